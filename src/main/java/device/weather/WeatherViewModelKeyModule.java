/*
 * Supplies the WeatherViewModel key as a Dagger-provided String from a static method, so no module
 * instance is needed.
 */
package device.weather;

import dagger.Module;
import dagger.Provides;

@Module
public final class WeatherViewModelKeyModule {
  @Provides
  public static String provideViewModelName() {
    return "com.valrevo.device.weather.WeatherViewModel";
  }

  private WeatherViewModelKeyModule() {
  }
}
