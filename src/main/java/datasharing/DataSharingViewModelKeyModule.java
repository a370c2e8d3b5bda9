/*
 * Supplies the DataSharingViewModel key as a Dagger-provided String from a static method, so no
 * module instance is needed.
 */
package datasharing;

import dagger.Module;
import dagger.Provides;

@Module
public final class DataSharingViewModelKeyModule {
  @Provides
  public static String provideViewModelName() {
    return "com.valrevo.datasharing.DataSharingViewModel";
  }

  private DataSharingViewModelKeyModule() {
  }
}
