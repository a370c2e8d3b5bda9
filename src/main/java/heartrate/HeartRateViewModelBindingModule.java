/*
 * Adds HeartRateViewModel to Dagger's multibound ViewModel map, keyed by its fully qualified class
 * name as a string.
 */
package heartrate;

import androidx.lifecycle.ViewModel;

import com.valrevo.device.heartrate.HeartRateViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public abstract class HeartRateViewModelBindingModule {
  private HeartRateViewModelBindingModule() {}

  /**
   * Binds only aliases the view model's own binding, so no instance is built in this module.
   */
  @Binds
  @IntoMap
  @StringKey("com.valrevo.device.heartrate.HeartRateViewModel")
  public abstract ViewModel bindViewModel(HeartRateViewModel viewModel);
}
