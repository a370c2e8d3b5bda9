/*
 * Supplies the string key for the ForgetPasswordViewModel map binding.
 */
package app.login.inject;

import dagger.Module;
import dagger.Provides;

@Module
public final class ForgetPasswordViewModelKeyModule {
  private ForgetPasswordViewModelKeyModule() {
  }

  @Provides
  public static String provideKey() {
    // This must equal the @StringKey in ForgetPasswordViewModelModule.
    return "com.valrevo.login.ForgetPasswordViewModel";
  }
}
