/*
 * Dagger module that puts DeviceListViewModel into a multibound Map<String, ViewModel>, reusing
 * that class's own binding through @Binds.
 */
package app.bind.devicelist;

import androidx.lifecycle.ViewModel;

import com.valrevo.bind.devicelist.DeviceListViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public abstract class DeviceListViewModelBindingModule {

  private DeviceListViewModelBindingModule() {
  }

  @Binds
  @IntoMap
  @StringKey("com.valrevo.bind.devicelist.DeviceListViewModel")
  public abstract ViewModel bindViewModel(DeviceListViewModel viewModel);
}
