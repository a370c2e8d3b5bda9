package drinking;

import androidx.lifecycle.ViewModel;

import com.valrevo.device.drinking.DrinkingViewModel;

import dagger.Binds;

@dagger.Module
public abstract class DrinkingViewModelBindingModule {
  private DrinkingViewModelBindingModule() {}

  @Binds
  public abstract ViewModel bindViewModel(DrinkingViewModel viewModel);
}
