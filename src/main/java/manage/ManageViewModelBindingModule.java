/*
 * Adds ManageViewModel to Dagger's multibound ViewModel map, keyed by its fully qualified class
 * name as a string.
 */
package manage;

import androidx.lifecycle.ViewModel;

import com.valrevo.device.manage.ManageViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public abstract class ManageViewModelBindingModule {
  private ManageViewModelBindingModule() {}

  /**
   * Binds only aliases the view model's own binding, so no instance is built here.
   */
  @Binds
  @IntoMap
  @StringKey("com.valrevo.device.manage.ManageViewModel")
  public abstract ViewModel bindViewModel(ManageViewModel viewModel);
}
