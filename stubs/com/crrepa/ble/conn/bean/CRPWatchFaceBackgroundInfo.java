// Stand-in for the CRP watch SDK (com.crrepa.ble), which no registry serves: a picture to set as the watch-face background.
package com.crrepa.ble.conn.bean;

import android.graphics.Bitmap;

public class CRPWatchFaceBackgroundInfo {
    private final Bitmap bitmap;
    private final Bitmap thumBitmap;
    private final int type;
    private final int timeout;

    public CRPWatchFaceBackgroundInfo(Bitmap bitmap, Bitmap thumBitmap, int type, int timeout) {
        this.bitmap = bitmap;
        this.thumBitmap = thumBitmap;
        this.type = type;
        this.timeout = timeout;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public Bitmap getThumBitmap() {
        return thumBitmap;
    }

    public int getType() {
        return type;
    }

    public int getTimeout() {
        return timeout;
    }
}
