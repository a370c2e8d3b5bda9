/*
 * Dagger module that supplies the SetTargetViewModel class name as an unqualified String binding.
 */
package app.inject.target;

import dagger.Module;
import dagger.Provides;

@Module
public final class SetTargetViewModelName {
  private SetTargetViewModelName() {
  }

  @Provides
  public static String provideClassName() {
    return "com.valrevo.sport.target.SetTargetViewModel";
  }
}
