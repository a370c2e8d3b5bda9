/*
 * Dagger module that provides the fully qualified KeepAliveGuideViewModel class name as a String
 * binding.
 */
package app.bind.keepaliveguide;

import dagger.Provides;

@dagger.Module
public final class KeepAliveGuideViewModelNameModule {

  private KeepAliveGuideViewModelNameModule() {
  }

  /**
   * Static, so Dagger needs no instance of the module to call it.
   */
  @Provides
  public static String provideClassName() {
    return "com.valrevo.bind.permission.keepaliveguide.KeepAliveGuideViewModel";
  }
}
