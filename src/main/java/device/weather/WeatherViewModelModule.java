/*
 * Adds WeatherViewModel to Dagger's String-keyed ViewModel map under the same string that
 * WeatherViewModelKeyModule provides.
 */
package device.weather;

import androidx.lifecycle.ViewModel;

import com.valrevo.device.weather.WeatherViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@Module
public abstract class WeatherViewModelModule {
  @Binds
  @IntoMap
  @StringKey("com.valrevo.device.weather.WeatherViewModel")
  public abstract ViewModel bindViewModel(WeatherViewModel viewModel);

  private WeatherViewModelModule() {
  }
}
