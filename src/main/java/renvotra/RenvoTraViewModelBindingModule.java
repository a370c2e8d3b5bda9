package renvotra;

import androidx.lifecycle.ViewModel;

import com.valrevo.device.dial.custom.zh.style.RenvoTraViewModel;

import dagger.Binds;

@dagger.Module
public abstract class RenvoTraViewModelBindingModule {
  private RenvoTraViewModelBindingModule() {}

  @Binds
  public abstract ViewModel bindViewModel(RenvoTraViewModel viewModel);
}
