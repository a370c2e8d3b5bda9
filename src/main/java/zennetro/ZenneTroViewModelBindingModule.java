/*
 * Adds ZenneTroViewModel to Dagger's multibound ViewModel map, keyed by its fully qualified class
 * name as a string.
 */
package zennetro;

import androidx.lifecycle.ViewModel;

import com.valrevo.device.zennetro.ZenneTroViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public abstract class ZenneTroViewModelBindingModule {
  private ZenneTroViewModelBindingModule() {}

  /**
   * Binds only aliases the view model's own binding, so no instance is built in this module.
   */
  @Binds
  @IntoMap
  @StringKey("com.valrevo.device.zennetro.ZenneTroViewModel")
  public abstract ViewModel bindViewModel(ZenneTroViewModel viewModel);
}
