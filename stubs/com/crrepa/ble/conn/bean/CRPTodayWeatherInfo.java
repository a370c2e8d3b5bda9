// Stand-in for the CRP watch SDK (com.crrepa.ble), which no registry serves: today's weather.
package com.crrepa.ble.conn.bean;

public class CRPTodayWeatherInfo {
    public final String city;
    public final int weatherId;
    public final int temperature;

    public CRPTodayWeatherInfo(String city, int weatherId, int temperature) {
        this.city = city;
        this.weatherId = weatherId;
        this.temperature = temperature;
    }
}
