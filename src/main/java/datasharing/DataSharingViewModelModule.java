package datasharing;

import androidx.lifecycle.ViewModel;

import com.valrevo.datasharing.DataSharingViewModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class DataSharingViewModelModule {
  /**
   * Hands out DataSharingViewModel wherever this component needs a ViewModel.
   */
  @Binds
  public abstract ViewModel bindViewModel(DataSharingViewModel viewModel);

  private DataSharingViewModelModule() {
  }
}
