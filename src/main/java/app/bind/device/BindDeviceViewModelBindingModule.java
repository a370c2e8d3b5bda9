package app.bind.device;

import androidx.lifecycle.ViewModel;

import com.valrevo.bind.bind.BindDeviceViewModel;

import dagger.Binds;

@dagger.Module
public abstract class BindDeviceViewModelBindingModule {

  private BindDeviceViewModelBindingModule() {
  }

  /**
   * Exposes BindDeviceViewModel as ViewModel; the method is abstract, so the module is never
   * instantiated.
   */
  @Binds
  public abstract ViewModel bindViewModel(BindDeviceViewModel viewModel);
}
