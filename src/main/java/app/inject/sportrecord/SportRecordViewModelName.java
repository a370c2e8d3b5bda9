/*
 * Dagger module that supplies the SportRecordViewModel class name as an unqualified String
 * binding.
 */
package app.inject.sportrecord;

import dagger.Module;
import dagger.Provides;

@Module
public final class SportRecordViewModelName {
  private SportRecordViewModelName() {
  }

  @Provides
  public static String provideClassName() {
    return "com.valrevo.sport.record.detail.SportRecordViewModel";
  }
}
