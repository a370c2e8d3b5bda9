/*
 * Declares the one method through which a WeatherActivity receives its injected dependencies.
 */
package device.weather;

import com.valrevo.device.weather.WeatherActivity;

public interface WeatherInjector {
  void inject(WeatherActivity activity);
}
