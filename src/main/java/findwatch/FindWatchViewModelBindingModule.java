/*
 * Adds FindWatchViewModel to Dagger's multibound ViewModel map, keyed by its fully qualified class
 * name as a string.
 */
package findwatch;

import androidx.lifecycle.ViewModel;

import com.valrevo.device.findwatch.FindWatchViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public abstract class FindWatchViewModelBindingModule {
  private FindWatchViewModelBindingModule() {}

  /**
   * Binds only aliases the view model's own binding, so no instance is built in this module.
   */
  @Binds
  @IntoMap
  @StringKey("com.valrevo.device.findwatch.FindWatchViewModel")
  public abstract ViewModel bindViewModel(FindWatchViewModel viewModel);
}
