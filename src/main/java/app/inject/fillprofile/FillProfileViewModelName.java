/*
 * Dagger module that supplies the FillProfileViewModel class name as an unqualified String
 * binding.
 */
package app.inject.fillprofile;

import dagger.Module;
import dagger.Provides;

@Module
public final class FillProfileViewModelName {
  private FillProfileViewModelName() {
  }

  @Provides
  public static String provideClassName() {
    return "com.valrevo.user.fillprofile.FillProfileViewModel";
  }
}
