package heartrate;

import androidx.lifecycle.ViewModel;

import com.valrevo.device.heartrate.HeartRateViewModel;

import dagger.Binds;

@dagger.Module
public abstract class HeartRateViewModelBindingModule {
  private HeartRateViewModelBindingModule() {}

  @Binds
  public abstract ViewModel bindViewModel(HeartRateViewModel viewModel);
}
