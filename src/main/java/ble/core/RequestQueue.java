/*
 * Collects per-connection objects in two lists: callbacks takes each waiting reply handler, and
 * settings takes each settings object, each appended in call order. Every adder is synchronized on
 * the instance, so concurrent adds do not interleave inside a list; the lists themselves are
 * public, so code reading them directly bypasses that lock.
 */
package ble.core;

import java.util.ArrayList;
import java.util.List;

import app.device.callback.AlarmClockListCallback;
import app.device.callback.IntIdCallback;
import app.device.callback.SupportWatchFaceCallback;
import app.device.callback.WatchFaceLayoutCallback;
import ble.settings.AlarmSettings;
import ble.settings.AutoHeartRateSettings;
import ble.settings.FactorySettings;
import ble.settings.HealthSettings;
import ble.settings.HeartRateSettings;
import ble.settings.SleepReminderSettings;
import ble.settings.Spo2Settings;
import ble.settings.TemperatureSettings;

/**
 * What one connection keeps for the watch's replies: the callbacks waiting for an answer, in the
 * order their requests were sent, and the settings handed over for the session.
 */
public class RequestQueue {
    /**
     * Mixed callback types are held as Object, so a reader has to check each entry's type;
     * duplicates are kept, one entry per add.
     */
    public final List<Object> callbacks = new ArrayList<>();
    /**
     * Settings of every kind share this one list in order of arrival; adding a second object of
     * the same kind keeps both.
     */
    public final List<Object> settings = new ArrayList<>();

    public synchronized void addWatchFaceLayoutCallback(WatchFaceLayoutCallback callback) {
        callbacks.add(callback);
    }

    /**
     * Takes an AlarmClockListCallback and, like the other callback adders, appends it to callbacks
     * rather than settings.
     */
    public synchronized void addBloodOxygenSettings(AlarmClockListCallback callback) {
        callbacks.add(callback);
    }

    public synchronized void addSupportWatchFace(SupportWatchFaceCallback callback) {
        callbacks.add(callback);
    }

    public synchronized void addIntIdCallback(IntIdCallback callback) {
        callbacks.add(callback);
    }

    public synchronized void addAutoHeartRate(AutoHeartRateSettings autoHeartRate) {
        settings.add(autoHeartRate);
    }

    public synchronized void addHeartRateSettings(HeartRateSettings heartRate) {
        settings.add(heartRate);
    }

    public synchronized void addAlarmSettings(AlarmSettings alarm) {
        settings.add(alarm);
    }

    public synchronized void addFactorySettings(FactorySettings factory) {
        settings.add(factory);
    }

    public synchronized void addHealthSettings(HealthSettings health) {
        settings.add(health);
    }

    public synchronized void addSleepReminderSettings(SleepReminderSettings sleepReminder) {
        settings.add(sleepReminder);
    }

    public synchronized void addTemperatureSettings(TemperatureSettings temperature) {
        settings.add(temperature);
    }

    public synchronized void addSpo2Settings(Spo2Settings spo2) {
        settings.add(spo2);
    }
}
