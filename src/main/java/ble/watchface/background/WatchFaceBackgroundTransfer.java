/*
 * Builds one buffer from a background picture and its optional thumbnail and sends it through the
 * inherited transfer, using the mode fixed at construction and the current flag; setBitmaps must
 * come before build.
 */
package ble.watchface.background;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

import ble.watchface.FileTransfer;

/**
 * Sends a watch-face background in one transfer of its mode: the thumbnail's length (4 bytes), the
 * thumbnail, then the picture, both as PNG.
 */
public class WatchFaceBackgroundTransfer extends FileTransfer {
    public final int mode;
    public Bitmap bitmap;
    public Bitmap thumbBitmap;
    public boolean flag;

    public WatchFaceBackgroundTransfer(int mode) {
        this.mode = mode;
    }

    public void setBitmaps(Bitmap bitmap, Bitmap thumbBitmap) {
        this.bitmap = bitmap;
        this.thumbBitmap = thumbBitmap;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public void build() {
        if (bitmap == null) {
            fail(ERROR_READ);
            return;
        }
        // A missing thumbnail becomes an empty part, so its length prefix is zero and the picture
        // follows right after it.
        byte[] thumb = thumbBitmap == null ? new byte[0] : png(thumbBitmap);
        byte[] picture = png(bitmap);
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        // write keeps only the low eight bits, so these four calls store the length big-endian: a
        // 300-byte thumbnail gives 00 00 01 2C.
        data.write(thumb.length >> 24);
        data.write(thumb.length >> 16);
        data.write(thumb.length >> 8);
        data.write(thumb.length);
        data.write(thumb, 0, thumb.length);
        data.write(picture, 0, picture.length);
        transfer(mode, flag, data.toByteArray());
    }

    private static byte[] png(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }
}
