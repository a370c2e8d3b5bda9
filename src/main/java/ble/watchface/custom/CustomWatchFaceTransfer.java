/*
 * Reads the whole file into memory and sends it through the inherited transfer as kind 0x10 with
 * the flag off; an I/O or runtime failure, such as a null file, reports ERROR_READ and sends
 * nothing.
 */
package ble.watchface.custom;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import ble.watchface.FileTransfer;

/**
 * Sends a watch-face file (kind 0x10). One instance serves every call.
 */
public class CustomWatchFaceTransfer extends FileTransfer {
    private static final CustomWatchFaceTransfer INSTANCE = new CustomWatchFaceTransfer();

    public static CustomWatchFaceTransfer getInstance() {
        return INSTANCE;
    }

    public void send(File file) {
        byte[] data;
        try {
            data = Files.readAllBytes(file.toPath());
        } catch (IOException | RuntimeException e) {
            fail(ERROR_READ);
            return;
        }
        transfer(0x10, false, data);
    }
}
