/*
 * Supplies the DialListViewModel key as a Dagger-provided String from a static method, so no
 * module instance is needed.
 */
package device.dial;

import dagger.Module;
import dagger.Provides;

@Module
public final class DialListViewModelKeyModule {
  @Provides
  public static String provideViewModelName() {
    return "com.valrevo.device.dial.DialListViewModel";
  }

  private DialListViewModelKeyModule() {
  }
}
