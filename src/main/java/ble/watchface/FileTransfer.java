package ble.watchface;

import ble.command.RawCommand;
import ble.core.BleManager;
import ble.session.BleSession;
import ble.settings.FileTransferListener;

/**
 * Sends a file to the watch: a start frame (kind, flag, timeout in seconds, size), the data in
 * frames of DATA_SIZE bytes with the progress reported after each, then an end frame.
 */
public class FileTransfer {
    public static final int DATA_SIZE = 240;
    /** Error codes given to FileTransferListener.onError. */
    public static final int ERROR_NOT_CONNECTED = 1;
    public static final int ERROR_READ = 2;

    public FileTransferListener listener;
    public int timeout;

    public void setListener(FileTransferListener listener) {
        this.listener = listener;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    protected final void transfer(int kind, boolean flag, byte[] data) {
        if (BleSession.getInstance().gatt() == null) {
            fail(ERROR_NOT_CONNECTED);
            return;
        }
        BleManager writer = BleManager.getInstance();
        writer.write(RawCommand.create(0x60, new byte[]{(byte) kind, (byte) (flag ? 1 : 0), (byte) timeout,
                (byte) (data.length >> 24), (byte) (data.length >> 16), (byte) (data.length >> 8), (byte) data.length}));
        for (int start = 0; start < data.length; start += DATA_SIZE) {
            int end = Math.min(data.length, start + DATA_SIZE);
            byte[] chunk = new byte[end - start];
            System.arraycopy(data, start, chunk, 0, chunk.length);
            writer.writeMessage(RawCommand.create(0x61, chunk));
            if (listener != null) {
                listener.onProgress(end * 100 / data.length);
            }
        }
        writer.write(RawCommand.create(0x62, new byte[0]));
        if (listener != null) {
            listener.onComplete();
        }
    }

    protected final void fail(int code) {
        if (listener != null) {
            listener.onError(code);
        }
    }
}
