/*
 * Adds CameraXViewModel to Dagger's String-keyed ViewModel map under the same string that
 * CameraXViewModelKeyModule provides.
 */
package camerax;

import androidx.lifecycle.ViewModel;

import com.valrevo.camerax.CameraXViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@Module
public abstract class CameraXViewModelModule {
  @Binds
  @IntoMap
  @StringKey("com.valrevo.camerax.CameraXViewModel")
  public abstract ViewModel bindViewModel(CameraXViewModel viewModel);

  private CameraXViewModelModule() {
  }
}
