/*
 * Turns each BleWatchCommander call into a byte command from a builder class and writes it through
 * send, which passes it to writer. Calls that expect data back first register a callback or
 * settings object, mostly on requests, and then write the query. Several settings calls only
 * register and write nothing here. Watch-face files go through separate transfer objects,
 * pushMessage uses writeMessage instead of send, and close shuts the GATT held by BleSession.
 * initialize must run before any call that touches commands, requests or gattCallback, because
 * those fields stay null until then; BleConnector.connect calls it right after opening the GATT
 * connection.
 */
package app.ble;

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
import com.crrepa.ble.d.h.e.d;

import ble.settings.AlarmSettings;
import ble.settings.FileTransferListener;
import ble.settings.AutoHeartRateSettings;
import ble.settings.CallSettings;
import ble.settings.FactorySettings;
import ble.settings.HeartRateSettings;
import ble.settings.HealthSettings;
import ble.settings.SleepReminderSettings;
import ble.settings.SleepSettings;
import ble.settings.Spo2Settings;
import ble.settings.TemperatureSettings;

import bleconnection.BleWatchCommander;

import app.device.callback.AlarmClockListCallback;
import app.device.callback.IntIdCallback;
import app.device.callback.StringSettingCallback;
import app.device.callback.SupportWatchFaceCallback;
import app.device.callback.WatchFaceLayoutCallback;

import ble.core.BleManager;
import ble.core.BleManagerUtil;
import ble.core.CommandSet;
import ble.core.RequestQueue;

import ble.command.AlarmCommand;
import ble.command.CalorieCommand;
import ble.command.CameraCommand;
import ble.command.CommandBuilder;
import ble.command.ConfigMapper;
import ble.command.DataReadCommand;
import ble.command.DeviceNameCommand;
import ble.command.DisplayModeCommand;
import ble.command.DrinkWaterCommand;
import ble.command.FeatureToggleCommand;
import ble.command.LanguageCommand;
import ble.command.MeasurementCommand;
import ble.command.MenuCommand;
import ble.command.UserInfoCommand;
import ble.command.PeriodReminderCommand;
import ble.command.PeriodTimeCommand;
import ble.command.PhysiologicalPeriodCommand;
import ble.command.RaiseToWakeCommand;
import ble.command.RawCommand;
import ble.command.SedentaryGoalCommand;
import ble.command.SedentaryReminderCommand;
import ble.command.SettingsCommand;
import ble.command.SyncCommand;
import ble.command.TimeFormatCommand;
import ble.command.UnitSystemCommand;
import ble.command.WeatherCommand;
import ble.command.WristScreenCommand;
import ble.command.AppSettingsCommand;

import ble.appsettings.AppSettingsManager;
import ble.holder.SessionHolder;
import ble.message.MessageEncoder;
import ble.session.BleSession;
import ble.sleep.SleepSettingsManager;
import ble.watchface.background.WatchFaceBackgroundTransfer;
import ble.watchface.custom.CustomWatchFaceTransfer;

/**
 * 通过BLE发送手表配置指令
 */
public class BleCommandSender implements BleWatchCommander {
    /**
     * Taken from the GATT callback in initialize; startFindDevice, setHeartRateSettings and
     * setAppSettings call into it directly.
     */
    public CommandSet commands;
    /**
     * Assigned when the object is built, so methods that only call send work even before
     * initialize has run.
     */
    public BleManager writer = BleManager.getInstance();
    /**
     * Queue taken from the GATT callback; reply-driven calls add their callback or settings object
     * here.
     */
    public RequestQueue requests;
    /**
     * Kept mainly for setCallSettings, the one call that registers on the callback itself instead
     * of on requests.
     */
    public GattCallback gattCallback;

    /**
     * 调用此方法初始化
     */
    public void initialize(GattCallback gattCallback) {
        this.gattCallback = gattCallback;
        commands = gattCallback.getCommands();
        // Reads the field assigned two lines up, so that assignment has to stay first.
        requests = this.gattCallback.getRequests();
        // Hands the same CommandSet to SessionHolder as well; each initialize call sets it again
        // from the new callback.
        SessionHolder.getInstance().setCommands(commands);
    }

    /**
     * Single write path for plain commands; the bytes go out exactly as the builder produced them.
     */
    public final void send(byte[] command) {
        writer.write(command);
    }

    @Override
    public void setUnitSystem(byte unitSystem) {
        send(UnitSystemCommand.create(unitSystem));
    }

    @Override
    public void setTimeFormat(byte timeFormat) {
        send(TimeFormatCommand.create(timeFormat));
    }

    @Override
    public void setLanguage(byte language) {
        send(LanguageCommand.create(language));
    }

    @Override
    public void readActivityData() {
        send(DataReadCommand.activityData());
    }

    @Override
    public void readBatteryLevel() {
        send(DataReadCommand.batteryLevel());
    }

    @Override
    public void syncTime() {
        send(MenuCommand.syncTime());
    }

    @Override
    public void startSync() {
        send(SyncCommand.sync());
    }

    @Override
    public void setStepGoal(int goal) {
        // A goal of 0 or less sends nothing, so setStepGoal(0) returns at once while
        // setStepGoal(8000) sends SyncCommand.byValue(8000).
        if (goal <= 0)
            return;

        send(SyncCommand.byValue(goal));
    }

    @Override
    public void setWaterGoal(int goal) {
        // Only goals 1 and 2 map to a command. Any other value sends nothing.
        byte[] command = null;
        if (goal == 1) {
            command = SyncCommand.byMode((byte) 0);
        } else if (goal == 2) {
            command = SyncCommand.byFlag((byte) 0);
        }

        if (command != null)
            send(command);
    }

    @Override
    public void setSedentaryGoal(int goal) {
        // The int goal is narrowed to a byte: values from -128 to 127 pass unchanged, while 200,
        // for example, is sent as -56.
        send(SedentaryGoalCommand.create((byte) goal));
    }

    @Override
    public void setCalorieGoal(int goal) {
        send(CalorieCommand.create(goal));
    }

    @Override
    public void readDrinkWaterPeriod() {
        send(DrinkWaterCommand.read());
    }

    @Override
    public void reset() {
        byte DEVICE_RESET = 2;
        // Unlike the other setters, this builds the command with RawCommand from an explicit code
        // and a one-byte payload array.
        send(RawCommand.create(81,
                new byte[]{DEVICE_RESET}));
    }

    @Override
    public void startOtaUpgrade() {
        // Uses the same builder as setStepGoal. Because setStepGoal rejects values of 0 or less, a
        // step goal can never produce this -1 command.
        send(SyncCommand.byValue(-1));
    }


    @Override
    public void setDeviceName(String deviceName) {
        send(DeviceNameCommand.create(deviceName));
    }

    @Override
    public void setDisplayMode(byte mode) {
        send(DisplayModeCommand.create(mode));
    }

    @Override
    public void setMenuStyle(byte menuStyle) {
        send(MenuCommand.menuStyle(menuStyle));
    }

    @Override
    public void setVibrationMode(byte mode) {
        send(MeasurementCommand.vibration(mode));
    }

    @Override
    public void setWatchFaceLayout(CRPWatchFaceLayoutInfo layoutInfo) {
        // A null layout sends nothing.
        if (layoutInfo == null) {
            return;
        }

        send(ConfigMapper.layout(layoutInfo));
    }

    @Override
    public void setWatchFaceBackground(CRPWatchFaceBackgroundInfo backgroundInfo, FileTransferListener listener) {
        // The background transfer bypasses send(). Bitmaps, flag, timeout and listener must all be set
        // before build() runs it.
        WatchFaceBackgroundTransfer transfer = d.OooO0O0(d.OooO00o(backgroundInfo.getType()));
        transfer.setBitmaps(backgroundInfo.getBitmap(), backgroundInfo.getThumBitmap());
        transfer.setFlag(false);
        transfer.setTimeout(backgroundInfo.getTimeout());
        transfer.setListener(listener);
        transfer.build();
    }

    @Override
    public void setCustomizeWatchFace(CRPCustomizeWatchFaceInfo watchFaceInfo, FileTransferListener listener, int timeout) {
        // This is a shared instance, so the listener and timeout set here replace those from any
        // earlier call before the file is sent.
        CustomWatchFaceTransfer transfer = CustomWatchFaceTransfer.getInstance();
        transfer.setListener(listener);
        transfer.setTimeout(timeout);
        transfer.send(watchFaceInfo.getFile());
    }

    @Override
    public void setFeatureToggle(byte feature, boolean on) {
        send(FeatureToggleCommand.create(feature, on));
    }

    @Override
    public void setWristScreenEnabled(boolean on) {
        send(WristScreenCommand.create(on));
    }

    @Override
    public void setAlarmClock(CRPAlarmClockInfo alarmClockInfo) {
        // A null alarm sends nothing.
        if (alarmClockInfo == null) {
            return;
        }

        send(AlarmCommand.create(alarmClockInfo));
    }

    @Override
    public void sendText(String text) {
        send(CommandBuilder.text((byte) 0, text));
    }

    @Override
    public void setNotificationSettings(WatchFaceLayoutCallback settingCallback) {
        // The callback is queued before the request is written; setBloodOxygenSettings,
        // setCameraSettings and setMusicSettings keep the same order.
        requests.addWatchFaceLayoutCallback(settingCallback);
        send(ConfigMapper.notifications());
    }

    @Override
    public void sendTodayWeather(CRPTodayWeatherInfo weatherInfo) {
        // A null forecast sends nothing; sendFutureWeather below guards the same way.
        if (weatherInfo == null) {
            return;
        }

        send(WeatherCommand.today(weatherInfo));
    }

    @Override
    public void sendFutureWeather(CRPFutureWeatherInfo weatherInfo) {
        if (weatherInfo == null) {
            return;
        }

        send(WeatherCommand.future(weatherInfo));
    }

    @Override
    public void setUserInfo(CRPUserInfo userInfo) {
        send(UserInfoCommand.create(userInfo));
    }

    @Override
    public void setRaiseToWake(boolean on) {
        send(RaiseToWakeCommand.create(on));
    }

    @Override
    public void setDrinkWaterPeriod(CRPDrinkWaterPeriodInfo drinkWaterPeriodInfo) {
        send(DrinkWaterCommand.create(drinkWaterPeriodInfo));
    }

    @Override
    public void setSedentaryReminderPeriod(CRPSedentaryReminderPeriodInfo sedentaryReminderPeriodInfo) {
        send(SedentaryReminderCommand.create(sedentaryReminderPeriodInfo));
    }

    @Override
    public void setPeriodTime(CRPPeriodTimeInfo periodTimeInfo) {
        // setPeriodReminder takes the same info type but builds its bytes with
        // PeriodReminderCommand; each call returns early on null.
        if (periodTimeInfo == null) {
            return;
        }

        send(PeriodTimeCommand.create(periodTimeInfo));
    }

    @Override
    public void setPeriodReminder(CRPPeriodTimeInfo periodReminderInfo) {
        if (periodReminderInfo == null) {
            return;
        }

        send(PeriodReminderCommand.create(periodReminderInfo));
    }

    @Override
    public void setPhysiologicalPeriod(CRPPhysiologcalPeriodInfo physiologcalPeriodInfo) {
        send(PhysiologicalPeriodCommand.create(physiologcalPeriodInfo));
    }

    @Override
    public void setAutoHeartRate(AutoHeartRateSettings autoHeartRateSettings) {
        // Only registers the settings on the queue; nothing is written from this method.
        // setAlarmSettings, setFactorySettings, setHealthSettings, setSleepReminder,
        // setTemperatureSettings and setSpo2Settings follow the same pattern.
        requests.addAutoHeartRate(autoHeartRateSettings);
    }

    @Override
    public void setSedentaryLimit(int limit) {
        send(SettingsCommand.sedentaryLimit(limit));
    }

    @Override
    public void startMeasurement() {
        send(CommandBuilder.startMeasurement());
    }

    @Override
    public void stopMeasurement() {
        send(MeasurementCommand.stop());
    }

    @Override
    public void startFindDevice() {
        // Delegates to the CommandSet, so calling this before initialize throws a
        // NullPointerException.
        commands.findDevice();
    }

    @Override
    public void setHeartRateSettings(HeartRateSettings heartRateSettings) {
        // Registers the settings on the queue and also passes them to the CommandSet; no bytes are
        // written through send.
        requests.addHeartRateSettings(heartRateSettings);
        commands.setHeartRateSettings(heartRateSettings);
    }

    @Override
    public void setBloodOxygenSettings(AlarmClockListCallback bloodOxygenSettings) {
        requests.addBloodOxygenSettings(bloodOxygenSettings);
        // The parameter is an AlarmClockListCallback. It is queued through addBloodOxygenSettings,
        // and the query bytes come from AlarmCommand.bloodOxygen.
        send(AlarmCommand.bloodOxygen());
    }

    @Override
    public void setHistoryDynamicRateType(CRPHistoryDynamicRateType historyDynamicRateType) {
        send(SyncCommand.historyRate(historyDynamicRateType.getValue()));
    }

    @Override
    public void setCameraSettings(SupportWatchFaceCallback cameraSettings) {
        // Queues the SupportWatchFaceCallback through addSupportWatchFace before writing the
        // camera command.
        requests.addSupportWatchFace(cameraSettings);
        send(CameraCommand.create());
    }

    @Override
    public void setAlarmSettings(AlarmSettings alarmSettings) {
        requests.addAlarmSettings(alarmSettings);
    }

    @Override
    public void setAppSettings(StringSettingCallback appSettings) {
        // The callback goes to AppSettingsManager rather than the queue. The CommandSet flag is
        // set before the command is written.
        AppSettingsManager.getInstance().setCallback(appSettings);
        commands.setAppSettingsFlag();
        send(AppSettingsCommand.create());
    }

    @Override
    public void setMusicSettings(IntIdCallback musicSettings) {
        requests.addIntIdCallback(musicSettings);
        send(SettingsCommand.music());
    }

    @Override
    public void setCallSettings(CallSettings callSettings) {
        // Registered on the GATT callback directly rather than on requests.
        gattCallback.addCallSettings(callSettings);
    }

    @Override
    public void setFactorySettings(FactorySettings factorySettings) {
        requests.addFactorySettings(factorySettings);
    }

    @Override
    public void setHealthSettings(HealthSettings healthSettings) {
        requests.addHealthSettings(healthSettings);
    }

    @Override
    public void setSleepReminder(SleepReminderSettings sleepReminderSettings) {
        requests.addSleepReminderSettings(sleepReminderSettings);
    }

    @Override
    public void setSleepSettings(SleepSettings sleepSettings) {
        // Stored on SleepSettingsManager; nothing is queued or written.
        SleepSettingsManager.getInstance().setSleepSettings(sleepSettings);
    }

    @Override
    public void setTemperatureSettings(TemperatureSettings temperatureSettings) {
        requests.addTemperatureSettings(temperatureSettings);
    }

    @Override
    public void setSpo2Settings(Spo2Settings spo2Settings) {
        requests.addSpo2Settings(spo2Settings);
    }

    @Override
    public void startPairing() {
        // Uses the same SyncCommand.byMode builder as setWaterGoal, with mode 4 instead of 0.
        send(SyncCommand.byMode((byte) 4));
    }

    @Override
    public void stopPairing() {
        send(MessageEncoder.stopPairing());
    }

    @Override
    public void pushMessage(CRPMessageInfo messageInfo) {
        byte[] command = MessageEncoder.encode(messageInfo);
        // Message bytes go through writeMessage rather than send.
        writer.writeMessage(command);
    }

    @Override
    public void close() {
        // Closes the GATT that BleConnector.connect stored in BleSession; this class keeps no GATT
        // reference of its own.
        BleManagerUtil.close(BleSession.getInstance().gatt());
    }
}
