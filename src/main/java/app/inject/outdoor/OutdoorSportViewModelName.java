/*
 * Dagger module that supplies the OutdoorSportViewModel class name as an unqualified String
 * binding.
 */
package app.inject.outdoor;

import dagger.Module;
import dagger.Provides;

@Module
public final class OutdoorSportViewModelName {
  private OutdoorSportViewModelName() {
  }

  @Provides
  public static String provideClassName() {
    return "com.valrevo.sport.outdoor.OutdoorSportViewModel";
  }
}
