/*
 * Dagger module that supplies the StateViewModel class name as an unqualified String binding.
 */
package app.inject.state;

import dagger.Module;
import dagger.Provides;

@Module
public final class StateViewModelName {
  private StateViewModelName() {
  }

  @Provides
  public static String provideClassName() {
    return "com.valrevo.state.StateViewModel";
  }
}
