/*
 * Dagger module that puts BindDeviceViewModel into a multibound Map<String, ViewModel>, reusing
 * that class's own binding through @Binds.
 */
package app.bind.device;

import androidx.lifecycle.ViewModel;

import com.valrevo.bind.bind.BindDeviceViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public abstract class BindDeviceViewModelBindingModule {

  private BindDeviceViewModelBindingModule() {
  }

  @Binds
  @IntoMap
  @StringKey("com.valrevo.bind.bind.BindDeviceViewModel")
  public abstract ViewModel bindViewModel(BindDeviceViewModel viewModel);
}
