/*
 * Fills a WeatherActivity's two model fields from providers supplied at construction. Each
 * injectMembers call pulls one value from each provider and hands it to a static setter, and the
 * same setters can also be called directly with values already in hand.
 */
package device.weather;

import com.valrevo.device.DeviceStateModel;
import com.valrevo.device.LocalConfigModel;
import com.valrevo.device.weather.WeatherActivity;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class WeatherActivityMembersInjector implements MembersInjector<WeatherActivity> {
  /**
   * Held rather than resolved, so no value is fetched until injectMembers runs.
   */
  private final Provider<LocalConfigModel> localConfigModelProvider;
  private final Provider<DeviceStateModel> deviceStateModelProvider;

  public WeatherActivityMembersInjector(
      Provider<LocalConfigModel> localConfigModelProvider,
      Provider<DeviceStateModel> deviceStateModelProvider) {
    this.localConfigModelProvider = localConfigModelProvider;
    this.deviceStateModelProvider = deviceStateModelProvider;
  }

  /**
   * Fetches a fresh value from each provider on every call, local config first and then device
   * state, so whether activities share instances depends only on how each provider is scoped.
   */
  @Override
  public void injectMembers(WeatherActivity instance) {
    injectLocalConfigModel(instance, localConfigModelProvider.get());
    injectDeviceStateModel(instance, deviceStateModelProvider.get());
  }

  /**
   * Being static, this needs no injector instance; it writes the field directly, so the field must
   * stay public because WeatherActivity is in another package.
   */
  public static void injectLocalConfigModel(WeatherActivity instance, LocalConfigModel localConfigModel) {
    instance.localConfigModel = localConfigModel;
  }

  /**
   * Same direct assignment as the local config setter; nothing checks for null, so a null value is
   * stored as it is.
   */
  public static void injectDeviceStateModel(WeatherActivity instance, DeviceStateModel deviceStateModel) {
    instance.deviceStateModel = deviceStateModel;
  }
}
