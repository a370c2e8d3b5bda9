/*
 * Supplies the CameraXViewModel key as a Dagger-provided String from a static method, so no module
 * instance is needed.
 */
package camerax;

import dagger.Module;
import dagger.Provides;

@Module
public final class CameraXViewModelKeyModule {
  @Provides
  public static String provideViewModelName() {
    return "com.valrevo.camerax.CameraXViewModel";
  }

  private CameraXViewModelKeyModule() {
  }
}
