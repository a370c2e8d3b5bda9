/*
 * Dagger module that provides the fully qualified PermissionGuideViewModel class name as a String
 * binding.
 */
package app.bind.permission;

import dagger.Provides;

@dagger.Module
public final class PermissionGuideViewModelNameModule {

  private PermissionGuideViewModelNameModule() {
  }

  /**
   * Static, so Dagger needs no module instance.
   */
  @Provides
  public static String provideClassName() {
    return "com.valrevo.bind.permission.PermissionGuideViewModel";
  }
}
