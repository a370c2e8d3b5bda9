// Stand-in for the CRP watch SDK (com.crrepa.ble), which no registry serves: a watch-face file to install.
package com.crrepa.ble.conn.bean;

import java.io.File;

public class CRPCustomizeWatchFaceInfo {
    private final File file;

    public CRPCustomizeWatchFaceInfo(File file) {
        this.file = file;
    }

    public File getFile() {
        return file;
    }
}
