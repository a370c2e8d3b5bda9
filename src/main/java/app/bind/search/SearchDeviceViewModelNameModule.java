/*
 * Dagger module that provides the fully qualified SearchDeviceViewModel class name as a String
 * binding.
 */
package app.bind.search;

import dagger.Provides;

@dagger.Module
public final class SearchDeviceViewModelNameModule {

  private SearchDeviceViewModelNameModule() {
  }

  @Provides
  public static String provideClassName() {
    return "com.valrevo.bind.search.SearchDeviceViewModel";
  }
}
