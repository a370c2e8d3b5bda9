// Stand-in for the Realtek DFU SDK, which no registry serves, under the package name the code
// imports: the DFU client, here one virtual watch that takes a firmware image and reports the
// SDK's states, progress and errors on the main thread.
package adapter;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.realsil.sdk.dfu.t.c;
import com.realsil.sdk.dfu.t.d;
import com.realsil.sdk.dfu.t.g;
import com.realsil.sdk.dfu.t.i;

import java.io.File;

public class DfuClient {
    public static final int STATE_INIT_OK = 258;
    public static final int STATE_READY = 1024;
    public static final int STATE_OTA_STARTED = 4097;
    public static final int PROCESS_COMPLETED = 258;
    public static final int ERROR_TYPE_CONNECTION = 1;
    public static final int ERROR_TYPE_OTA = 2;
    /** Bytes sent between two progress reports. */
    public static final int CHUNK = 4096;

    private static DfuClient instance;

    private DfuProfile.Callback callback;
    private String address;
    /** The virtual watch: its firmware version goes up by one with each update. */
    public int appVersion = 1;
    public int batteryLevel = 80;

    public static synchronized DfuClient getInstance(Context context) {
        if (instance == null) {
            instance = new DfuClient();
        }
        return instance;
    }

    public boolean initialize(DfuProfile.Callback callback) {
        this.callback = callback;
        post(() -> callback.onStateChanged(STATE_INIT_OK));
        return true;
    }

    public boolean connectDevice(ConnectParams params) {
        if (!BluetoothAdapter.checkBluetoothAddress(params.address)) {
            post(() -> callback.onError(ERROR_TYPE_CONNECTION, 0));
            return false;
        }
        address = params.address;
        post(() -> callback.onStateChanged(STATE_READY));
        return true;
    }

    public g getOtaDeviceInfo() {
        byte[] mac = new byte[6];
        String[] parts = address.split(":");
        for (int n = 0; n < mac.length; n++) {
            mac[n] = (byte) Integer.parseInt(parts[n], 16);
        }
        return new g(appVersion, batteryLevel, mac);
    }

    public boolean startOtaProcedure(c params) {
        File file = new File(params.filePath);
        long size = file.length();
        if (!params.address.equals(address) || size == 0) {
            post(() -> callback.onError(ERROR_TYPE_OTA, 0));
            return false;
        }
        post(() -> callback.onStateChanged(STATE_OTA_STARTED));
        for (long sent = Math.min(CHUNK, size); ; sent = Math.min(sent + CHUNK, size)) {
            int progress = (int) (sent * 100 / size);
            post(() -> callback.onProgressChanged(new d(progress)));
            if (sent == size) {
                break;
            }
        }
        post(() -> {
            appVersion++;
            callback.onProcessStateChanged(PROCESS_COMPLETED, new i());
        });
        return true;
    }

    private static void post(Runnable event) {
        new Handler(Looper.getMainLooper()).post(event);
    }
}
