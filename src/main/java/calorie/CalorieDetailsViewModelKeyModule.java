/*
 * Supplies the CalorieDetailsViewModel key as a Dagger-provided String from a static method, so no
 * module instance is ever needed.
 */
package calorie;

import dagger.Module;
import dagger.Provides;

@Module
public final class CalorieDetailsViewModelKeyModule {
  @Provides
  public static String provideViewModelName() {
    return "com.valrevo.calorie.CalorieDetailsViewModel";
  }

  private CalorieDetailsViewModelKeyModule() {
  }
}
