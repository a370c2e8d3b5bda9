/*
 * Adds DataSharingViewModel to Dagger's String-keyed ViewModel map under the same string that
 * DataSharingViewModelKeyModule provides.
 */
package datasharing;

import androidx.lifecycle.ViewModel;

import com.valrevo.datasharing.DataSharingViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;
import dagger.Module;

@Module
public abstract class DataSharingViewModelModule {
  @Binds
  @IntoMap
  @StringKey("com.valrevo.datasharing.DataSharingViewModel")
  public abstract ViewModel bindViewModel(DataSharingViewModel viewModel);

  private DataSharingViewModelModule() {
  }
}
