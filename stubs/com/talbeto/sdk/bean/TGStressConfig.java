// Stand-in for the TG watch SDK (com.talbeto.sdk, not served by any registry): a bean of the
// virtual watch, with only the members the project calls.
package com.talbeto.sdk.bean;

/** mode 0x88: all-day measuring on, 0x00: off. */
public class TGStressConfig {
    public int interval, mode;
    public boolean hasRange;
}
