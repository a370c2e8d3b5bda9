package zennetro;

import androidx.lifecycle.ViewModel;

import com.valrevo.device.zennetro.ZenneTroViewModel;

import dagger.Binds;

@dagger.Module
public abstract class ZenneTroViewModelBindingModule {
  private ZenneTroViewModelBindingModule() {}

  @Binds
  public abstract ViewModel bindViewModel(ZenneTroViewModel viewModel);
}
