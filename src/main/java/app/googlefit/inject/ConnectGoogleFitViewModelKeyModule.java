/*
 * Supplies the string key under which the ConnectGoogleFitViewModel binding is stored.
 */
package app.googlefit.inject;

import dagger.Module;
import dagger.Provides;

@Module
public final class ConnectGoogleFitViewModelKeyModule {
  private ConnectGoogleFitViewModelKeyModule() {
  }

  @Provides
  public static String provideKey() {
    // This must equal the @StringKey in ConnectGoogleFitViewModelModule.
    return "com.valrevo.googlefit.ConnectGoogleFitViewModel";
  }
}
