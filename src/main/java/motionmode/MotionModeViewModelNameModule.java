/*
 * Provides a plain String binding that holds the same class name used as the map key.
 */
package motionmode;

import dagger.Provides;

@dagger.Module
public final class MotionModeViewModelNameModule {
  private MotionModeViewModelNameModule() {}

  @Provides
  public static String provideViewModelName() {
    return "com.valrevo.device.motionmode.MotionModeViewModel";
  }
}
