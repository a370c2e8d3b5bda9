/*
 * Declares the one method through which a WeatherService receives its injected dependencies.
 */
package device.weather;

import com.valrevo.device.weather.WeatherService;

public interface WeatherServiceInjector {
  void inject(WeatherService service);
}
