/*
 * Supplies the string key for the LoginViewModel map binding.
 */
package app.login.inject;

import dagger.Module;
import dagger.Provides;

@Module
public final class LoginViewModelKeyModule {
  private LoginViewModelKeyModule() {
  }

  @Provides
  public static String provideKey() {
    // This must equal the @StringKey in LoginViewModelModule.
    return "com.valrevo.login.LoginViewModel";
  }
}
