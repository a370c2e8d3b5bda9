/*
 * Dagger module that provides the fully qualified DeviceListViewModel class name as a String
 * binding.
 */
package app.bind.devicelist;

import dagger.Provides;

@dagger.Module
public final class DeviceListViewModelNameModule {

  private DeviceListViewModelNameModule() {
  }

  @Provides
  public static String provideClassName() {
    return "com.valrevo.bind.devicelist.DeviceListViewModel";
  }
}
