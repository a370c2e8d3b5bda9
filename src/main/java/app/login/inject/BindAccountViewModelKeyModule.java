/*
 * Supplies the string key for the BindAccountViewModel map binding.
 */
package app.login.inject;

import dagger.Module;
import dagger.Provides;

@Module
public final class BindAccountViewModelKeyModule {
  private BindAccountViewModelKeyModule() {
  }

  @Provides
  public static String provideKey() {
    // This must equal the @StringKey in BindAccountViewModelModule.
    return "com.valrevo.login.BindAccountViewModel";
  }
}
