/*
 * Adds DialListViewModel to Dagger's String-keyed ViewModel map under the same string that
 * DialListViewModelKeyModule provides.
 */
package device.dial;

import androidx.lifecycle.ViewModel;

import com.valrevo.device.dial.DialListViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@Module
public abstract class DialListViewModelModule {
  @Binds
  @IntoMap
  @StringKey("com.valrevo.device.dial.DialListViewModel")
  public abstract ViewModel bindViewModel(DialListViewModel viewModel);

  private DialListViewModelModule() {
  }
}
