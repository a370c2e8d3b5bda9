/*
 * Adds RenvoTraViewModel to Dagger's multibound ViewModel map, keyed by its fully qualified class
 * name as a string.
 */
package renvotra;

import androidx.lifecycle.ViewModel;

import com.valrevo.device.dial.custom.zh.style.RenvoTraViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public abstract class RenvoTraViewModelBindingModule {
  private RenvoTraViewModelBindingModule() {}

  /**
   * Binds only aliases the view model's own binding, so no instance is built in this module; the
   * key must stay equal to the name module's string.
   */
  @Binds
  @IntoMap
  @StringKey("com.valrevo.device.dial.custom.zh.style.RenvoTraViewModel")
  public abstract ViewModel bindViewModel(RenvoTraViewModel viewModel);
}
