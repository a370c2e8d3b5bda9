package device.weather;

import androidx.lifecycle.ViewModel;

import com.valrevo.device.weather.WeatherViewModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class WeatherViewModelModule {
  /**
   * Hands out WeatherViewModel wherever this component needs a ViewModel.
   */
  @Binds
  public abstract ViewModel bindViewModel(WeatherViewModel viewModel);

  private WeatherViewModelModule() {
  }
}
