// Stand-in for the Realtek DFU SDK (com.realsil.sdk), which no registry serves: the progress of an OTA run (an obfuscated name, as the code calls it).
package com.realsil.sdk.dfu.t;

public class d {
    private final int progress;

    public d(int progress) {
        this.progress = progress;
    }

    /** Percent sent. */
    public int OooOOOo() {
        return progress;
    }
}
