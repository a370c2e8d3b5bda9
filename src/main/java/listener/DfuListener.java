package listener;

/**
 * Follows a firmware update (DfuManager).
 */
public interface DfuListener {
    void onPrepare();

    /** Percent sent, and the share of the whole update it belongs to. */
    void onProgress(int progress, float scale);

    /** 17 bad firmware, 18 no MAC address, 23 transfer failed. */
    void onError(int code, String message);

    void onStarted();

    void onComplete();
}
