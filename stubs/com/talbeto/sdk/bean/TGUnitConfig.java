// Stand-in for the TG watch SDK (com.talbeto.sdk, not served by any registry): a bean of the
// virtual watch, with only the members the project calls.
package com.talbeto.sdk.bean;

/** distance and weight 1 metric, 2 imperial; temp 1 Celsius, 2 Fahrenheit; timeMode 1 24-hour, 2 12-hour. */
public class TGUnitConfig {
    public int language, distance, weight, temp, timeMode;
}
