/*
 * Frames today's weather as command 0x35 and the forecast as command 0x36; each number keeps only
 * its low byte, so temperatures below zero go as two's-complement bytes.
 */
package ble.command;

import com.crrepa.ble.conn.bean.CRPFutureWeatherInfo;
import com.crrepa.ble.conn.bean.CRPTodayWeatherInfo;

import java.nio.charset.StandardCharsets;

/**
 * Today's weather (weather id, temperature, city in UTF-8) and the forecast (id, low and high
 * of each day).
 */
public final class WeatherCommand {
    private WeatherCommand() {
    }

    public static byte[] today(CRPTodayWeatherInfo info) {
        // A null city sends no name bytes, leaving a two-byte payload; no city length is written,
        // so the frame length alone bounds it.
        byte[] city = info.city == null ? new byte[0] : info.city.getBytes(StandardCharsets.UTF_8);
        byte[] payload = new byte[2 + city.length];
        payload[0] = (byte) info.weatherId;
        payload[1] = (byte) info.temperature;
        System.arraycopy(city, 0, payload, 2, city.length);
        return RawCommand.create(0x35, payload);
    }

    public static byte[] future(CRPFutureWeatherInfo info) {
        // Three bytes per day: an empty list gives an empty payload and a four-byte frame.
        byte[] payload = new byte[info.future.size() * 3];
        for (int i = 0; i < info.future.size(); i++) {
            CRPFutureWeatherInfo.FutureBean day = info.future.get(i);
            payload[i * 3] = (byte) day.weatherId;
            payload[i * 3 + 1] = (byte) day.lowTemperature;
            payload[i * 3 + 2] = (byte) day.highTemperature;
        }
        return RawCommand.create(0x36, payload);
    }
}
