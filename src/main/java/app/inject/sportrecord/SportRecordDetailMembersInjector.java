/*
 * Members injector that copies its own injected DeviceStateModel into the deviceStateModel field
 * of a SportRecordDetailActivity.
 */
package app.inject.sportrecord;

import androidx.annotation.NonNull;

import com.valrevo.device.DeviceStateModel;
import com.valrevo.sport.record.detail.SportRecordDetailActivity;

import javax.inject.Inject;

import dagger.MembersInjector;

public final class SportRecordDetailMembersInjector implements MembersInjector<SportRecordDetailActivity> {
  @Inject
  DeviceStateModel deviceStateModel;

  @Override
  public void injectMembers(@NonNull SportRecordDetailActivity instance) {
    // When this injector's own field is still null, the activity's field is left as it was rather
    // than overwritten with null.
    if (deviceStateModel != null)
    {
      injectDeviceStateModel(instance, deviceStateModel);
    }
  }

  /**
   * Static so it can be called without an injector instance; it writes the field directly, so that
   * field must be public to be reached from this package.
   */
  public static void injectDeviceStateModel(SportRecordDetailActivity instance,
      DeviceStateModel deviceStateModel) {
    instance.deviceStateModel = deviceStateModel;
  }
}
