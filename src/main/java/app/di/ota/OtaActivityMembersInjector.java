/*
 * Dagger MembersInjector for OtaActivity. injectMembers takes a DeviceStateModel from the held
 * provider and passes it to the static injectModel, which writes it into the activity's
 * deviceStateModel field.
 */
package app.di.ota;

import com.valrevo.device.DeviceStateModel;
import com.valrevo.device.ota.OtaActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OtaActivityMembersInjector implements MembersInjector<OtaActivity> {

  private final Provider<DeviceStateModel> modelProvider;

  public OtaActivityMembersInjector(Provider<DeviceStateModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  /**
   * Static, so a caller that already has a model can set the field without a provider.
   */
  public static void injectModel(OtaActivity instance, DeviceStateModel model) {
    instance.deviceStateModel = model;
  }

  @Override
  public void injectMembers(OtaActivity instance) {
    // The provider is queried on every call, and this class caches nothing.
    injectModel(instance, modelProvider.get());
  }
}
