/*
 * Adds MotionModeViewModel to Dagger's multibound ViewModel map, keyed by its fully qualified
 * class name as a string.
 */
package motionmode;

import androidx.lifecycle.ViewModel;

import com.valrevo.device.motionmode.MotionModeViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public abstract class MotionModeViewModelBindingModule {
  private MotionModeViewModelBindingModule() {}

  /**
   * Binds only aliases the view model's own binding, so no instance is built in this module.
   */
  @Binds
  @IntoMap
  @StringKey("com.valrevo.device.motionmode.MotionModeViewModel")
  public abstract ViewModel bindViewModel(MotionModeViewModel viewModel);
}
