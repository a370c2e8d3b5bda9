// Stand-in for the CRP watch SDK (com.crrepa.ble), which no registry serves: the obfuscated class
// that picks the transfer for a watch-face background, under the name the code calls; only the two
// members called.
package com.crrepa.ble.d.h.e;

import ble.watchface.background.WatchFaceBackgroundTransfer;

public class d {
    /** The transfer mode for a background type. */
    public static int OooO00o(int type) {
        return type;
    }

    /** A background transfer in that mode. */
    public static WatchFaceBackgroundTransfer OooO0O0(int mode) {
        return new WatchFaceBackgroundTransfer(mode);
    }
}
