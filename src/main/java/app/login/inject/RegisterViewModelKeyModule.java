/*
 * Supplies the string key for the RegisterViewModel map binding.
 */
package app.login.inject;

import dagger.Module;
import dagger.Provides;

@Module
public final class RegisterViewModelKeyModule {
  private RegisterViewModelKeyModule() {
  }

  @Provides
  public static String provideKey() {
    // This must equal the @StringKey in RegisterViewModelModule.
    return "com.valrevo.login.RegisterViewModel";
  }
}
