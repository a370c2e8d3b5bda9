/*
 * Adds WatchDialViewModel to Dagger's String-keyed ViewModel map under the same string that
 * WatchDialViewModelKeyModule provides.
 */
package device.dial;

import androidx.lifecycle.ViewModel;

import com.valrevo.device.dial.WatchDialViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@Module
public abstract class WatchDialViewModelModule {
  @Binds
  @IntoMap
  @StringKey("com.valrevo.device.dial.WatchDialViewModel")
  public abstract ViewModel bindViewModel(WatchDialViewModel viewModel);

  private WatchDialViewModelModule() {
  }
}
