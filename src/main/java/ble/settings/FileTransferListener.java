package ble.settings;

/**
 * Follows a file transfer to the watch (a watch-face background or a watch-face file).
 */
public interface FileTransferListener {
    /** Percent sent, 0..100. */
    void onProgress(int percent);

    void onComplete();

    /** The file could not be read, or the watch is not connected. */
    void onError(int code);
}
