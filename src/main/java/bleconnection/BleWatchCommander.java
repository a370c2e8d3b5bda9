/*
 * Declares the commands a client sends to a connected watch; BleConnectionManager.connect hands
 * out an instance. Every method returns void, so data the watch reports cannot come back as a
 * return value, and a few methods take callback types from app.device.callback or a
 * FileTransferListener instead. Arguments are CRP beans from the com.crrepa.ble library, settings
 * objects from ble.settings, or strings and primitives such as byte codes, ints and booleans.
 */
package bleconnection;

import com.crrepa.ble.conn.bean.CRPAlarmClockInfo;
import com.crrepa.ble.conn.bean.CRPCustomizeWatchFaceInfo;
import com.crrepa.ble.conn.bean.CRPDrinkWaterPeriodInfo;
import com.crrepa.ble.conn.bean.CRPFutureWeatherInfo;
import com.crrepa.ble.conn.bean.CRPMessageInfo;
import com.crrepa.ble.conn.bean.CRPPeriodTimeInfo;
import com.crrepa.ble.conn.bean.CRPPhysiologcalPeriodInfo;
import com.crrepa.ble.conn.bean.CRPSedentaryReminderPeriodInfo;
import com.crrepa.ble.conn.bean.CRPTodayWeatherInfo;
import com.crrepa.ble.conn.bean.CRPUserInfo;
import com.crrepa.ble.conn.bean.CRPWatchFaceBackgroundInfo;
import com.crrepa.ble.conn.bean.CRPWatchFaceLayoutInfo;
import com.crrepa.ble.conn.type.CRPHistoryDynamicRateType;

import ble.settings.HealthSettings;
import ble.settings.CallSettings;
import ble.settings.FactorySettings;
import ble.settings.SleepSettings;
import ble.settings.TemperatureSettings;
import ble.settings.Spo2Settings;
import ble.settings.AlarmSettings;
import ble.settings.AutoHeartRateSettings;
import ble.settings.HeartRateSettings;
import ble.settings.FileTransferListener;
import ble.settings.SleepReminderSettings;

import app.device.callback.AlarmClockListCallback;
import app.device.callback.SupportWatchFaceCallback;
import app.device.callback.WatchFaceLayoutCallback;
import app.device.callback.StringSettingCallback;
import app.device.callback.IntIdCallback;

public interface BleWatchCommander {

    void sendText(String text);

    void setCalorieGoal(int calorie);

    /**
     * Takes a FileTransferListener alongside the background info, the same listener type that
     * setCustomizeWatchFace uses.
     */
    void setWatchFaceBackground(CRPWatchFaceBackgroundInfo backgroundInfo, FileTransferListener callback);

    /**
     * Paired by name with stopPairing; an interface cannot enforce any start/stop order.
     */
    void startPairing();

    void setDrinkWaterPeriod(CRPDrinkWaterPeriodInfo periodInfo);

    void setWatchFaceLayout(CRPWatchFaceLayoutInfo watchFaceLayoutInfo);

    /**
     * Matched by stopMeasurement; nothing here tracks whether a measurement is running.
     */
    void startMeasurement();

    void syncTime();

    void startOtaUpgrade();

    void setAutoHeartRate(AutoHeartRateSettings autoHeartRate);

    /**
     * Returns void, so the battery value does not come back from this call.
     */
    void readBatteryLevel();

    void setSedentaryReminderPeriod(CRPSedentaryReminderPeriodInfo period);

    /**
     * Takes a SupportWatchFaceCallback rather than a settings object, so any result it yields can
     * only arrive through that callback.
     */
    void setCameraSettings(SupportWatchFaceCallback callback);

    void pushMessage(CRPMessageInfo messageInfo);

    /**
     * A raw byte; this interface fixes no range or mapping for its value.
     */
    void setLanguage(byte language);

    void setUnitSystem(byte unitSystem);

    void sendFutureWeather(CRPFutureWeatherInfo futureWeatherInfo);

    void setTemperatureSettings(TemperatureSettings settings);

    void setHistoryDynamicRateType(CRPHistoryDynamicRateType dynamicRateType);

    void setCallSettings(CallSettings callSettings);

    void setWristScreenEnabled(boolean onOff);

    void setSpo2Settings(Spo2Settings spo2Settings);

    void setRaiseToWake(boolean onOff);

    void setVibrationMode(byte mode);

    void stopPairing();

    /**
     * A single toggle method serves several features, chosen by the featureId byte.
     */
    void setFeatureToggle(byte featureId, boolean onOff);

    void setTimeFormat(byte timeFormat);

    void setWaterGoal(int ml);

    void reset();

    void stopMeasurement();

    void setAlarmClock(CRPAlarmClockInfo alarmClockInfo);

    void setHealthSettings(HealthSettings healthSettings);

    void setUserInfo(CRPUserInfo userInfo);

    void sendTodayWeather(CRPTodayWeatherInfo weatherInfo);

    /**
     * Has the same signature as setSedentaryGoal, so callers can swap the two without a compile
     * error.
     */
    void setSedentaryLimit(int goal);

    void setAppSettings(StringSettingCallback callback);

    void setNotificationSettings(WatchFaceLayoutCallback callback);

    void setDisplayMode(byte format);

    /**
     * Separate from BleConnectionManager.disconnect, and neither signature says which to call
     * first.
     */
    void close();

    void setMusicSettings(IntIdCallback callback);

    void setSleepSettings(SleepSettings sleepSettings);

    void readActivityData();

    void setPeriodReminder(CRPPeriodTimeInfo periodTimeInfo);

    void setSleepReminder(SleepReminderSettings sleepReminder);

    void setStepGoal(int goal);

    void setSedentaryGoal(int goal);

    void startFindDevice();

    void startSync();

    void readDrinkWaterPeriod();

    void setMenuStyle(byte menu);

    void setPeriodTime(CRPPeriodTimeInfo periodTimeInfo);

    /**
     * The int timeout travels with the listener, and the signature does not state its unit.
     */
    void setCustomizeWatchFace(CRPCustomizeWatchFaceInfo watchFaceInfo, FileTransferListener callback, int timeout);

    void setAlarmSettings(AlarmSettings alarmSettings);

    void setBloodOxygenSettings(AlarmClockListCallback callback);

    void setDeviceName(String name);

    void setHeartRateSettings(HeartRateSettings heartRate);

    void setPhysiologicalPeriod(CRPPhysiologcalPeriodInfo period);

    void setFactorySettings(FactorySettings factorySettings);
}
