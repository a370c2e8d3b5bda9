/*
 * Supplies the WatchDialViewModel key as a Dagger-provided String from a static method, so no
 * module instance is needed.
 */
package device.dial;

import dagger.Module;
import dagger.Provides;

@Module
public final class WatchDialViewModelKeyModule {
  @Provides
  public static String provideViewModelName() {
    return "com.valrevo.device.dial.WatchDialViewModel";
  }

  private WatchDialViewModelKeyModule() {
  }
}
