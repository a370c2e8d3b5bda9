package manage;

import androidx.lifecycle.ViewModel;

import com.valrevo.device.manage.ManageViewModel;

import dagger.Binds;

@dagger.Module
public abstract class ManageViewModelBindingModule {
  private ManageViewModelBindingModule() {}

  @Binds
  public abstract ViewModel bindViewModel(ManageViewModel viewModel);
}
