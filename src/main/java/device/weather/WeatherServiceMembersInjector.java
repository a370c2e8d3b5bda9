/*
 * Fills a WeatherService's five model fields, covering local config, selected city, device state,
 * user and weather, from providers given at construction. injectMembers fetches one value from
 * each provider and passes it to the matching static setter, which assigns the field directly. The
 * setters can also be used on their own when the values are already resolved, and nothing else is
 * shared between calls.
 */
package device.weather;

import com.valrevo.device.DeviceStateModel;
import com.valrevo.device.LocalConfigModel;
import com.valrevo.device.weather.WeatherModel;
import com.valrevo.device.weather.WeatherService;
import com.valrevo.device.weather.city.SelectCityModel;
import com.valrevo.user.UserModel;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Keeps no state beyond the five providers, so one injector can serve any number of services.
 */
public final class WeatherServiceMembersInjector implements MembersInjector<WeatherService> {
  /**
   * Each provider is kept unresolved until injectMembers runs, so building the injector triggers
   * no model creation.
   */
  private final Provider<LocalConfigModel> localConfigModelProvider;
  private final Provider<SelectCityModel> selectCityModelProvider;
  private final Provider<DeviceStateModel> deviceStateModelProvider;
  private final Provider<UserModel> userModelProvider;
  private final Provider<WeatherModel> weatherModelProvider;

  /**
   * Stores the providers in the order they are listed; nothing here checks for null, so a null
   * provider only fails later, when injectMembers calls get on it.
   */
  public WeatherServiceMembersInjector(
      Provider<LocalConfigModel> localConfigModelProvider, Provider<SelectCityModel> selectCityModelProvider,
      Provider<DeviceStateModel> deviceStateModelProvider, Provider<UserModel> userModelProvider,
      Provider<WeatherModel> weatherModelProvider) {
    this.localConfigModelProvider = localConfigModelProvider;
    this.selectCityModelProvider = selectCityModelProvider;
    this.deviceStateModelProvider = deviceStateModelProvider;
    this.userModelProvider = userModelProvider;
    this.weatherModelProvider = weatherModelProvider;
  }

  /**
   * Resolves and assigns in a fixed order: local config, selected city, device state, user, then
   * weather. A provider that throws stops the sequence, leaving earlier fields set and later ones
   * untouched.
   */
  @Override
  public void injectMembers(WeatherService instance) {
    injectLocalConfigModel(instance, localConfigModelProvider.get());
    injectSelectCityModel(instance, selectCityModelProvider.get());
    injectDeviceStateModel(instance, deviceStateModelProvider.get());
    injectUserModel(instance, userModelProvider.get());
    injectWeatherModel(instance, weatherModelProvider.get());
  }

  /**
   * Static so a caller with an already-resolved value can set the field without an injector; the
   * field must be public because WeatherService lives in another package.
   */
  public static void injectLocalConfigModel(WeatherService instance, LocalConfigModel localConfigModel) {
    instance.localConfigModel = localConfigModel;
  }

  /**
   * Writes the selected city model straight into the service, with no null check.
   */
  public static void injectSelectCityModel(WeatherService instance, SelectCityModel selectCityModel) {
    instance.selectCityModel = selectCityModel;
  }

  /**
   * Writes the device state model straight into the service, with no null check.
   */
  public static void injectDeviceStateModel(WeatherService instance, DeviceStateModel deviceStateModel) {
    instance.deviceStateModel = deviceStateModel;
  }

  /**
   * Writes the user model straight into the service, with no null check.
   */
  public static void injectUserModel(WeatherService instance, UserModel userModel) {
    instance.userModel = userModel;
  }

  /**
   * Called last by injectMembers, so when it runs, every other field has already been assigned.
   */
  public static void injectWeatherModel(WeatherService instance, WeatherModel weatherModel) {
    instance.weatherModel = weatherModel;
  }
}
