/*
 * Adds DrinkingViewModel to Dagger's multibound ViewModel map, keyed by its fully qualified class
 * name as a string.
 */
package drinking;

import androidx.lifecycle.ViewModel;

import com.valrevo.device.drinking.DrinkingViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public abstract class DrinkingViewModelBindingModule {
  private DrinkingViewModelBindingModule() {}

  /**
   * Binds only aliases the view model's own binding, so no instance is built in this module.
   */
  @Binds
  @IntoMap
  @StringKey("com.valrevo.device.drinking.DrinkingViewModel")
  public abstract ViewModel bindViewModel(DrinkingViewModel viewModel);
}
