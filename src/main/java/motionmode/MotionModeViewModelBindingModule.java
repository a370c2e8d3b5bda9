package motionmode;

import androidx.lifecycle.ViewModel;

import com.valrevo.device.motionmode.MotionModeViewModel;

import dagger.Binds;

@dagger.Module
public abstract class MotionModeViewModelBindingModule {
  private MotionModeViewModelBindingModule() {}

  @Binds
  public abstract ViewModel bindViewModel(MotionModeViewModel viewModel);
}
