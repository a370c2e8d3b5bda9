/*
 * Dagger module that provides the fully qualified BindDeviceViewModel class name as a String
 * binding.
 */
package app.bind.device;

import dagger.Provides;

@dagger.Module
public final class BindDeviceNameModule {

  private BindDeviceNameModule() {
  }

  @Provides
  public static String provideClassName() {
    return "com.valrevo.bind.bind.BindDeviceViewModel";
  }
}
