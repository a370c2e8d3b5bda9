package camerax;

import androidx.lifecycle.ViewModel;

import com.valrevo.camerax.CameraXViewModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class CameraXViewModelModule {
  /**
   * Hands out CameraXViewModel wherever this component needs a ViewModel.
   */
  @Binds
  public abstract ViewModel bindViewModel(CameraXViewModel viewModel);

  private CameraXViewModelModule() {
  }
}
