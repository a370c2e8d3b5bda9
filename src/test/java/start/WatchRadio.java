package start;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.talbeto.sdk.VirtualWatch;

import org.robolectric.RuntimeEnvironment;

import java.util.UUID;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBluetoothAdapter;

import static org.robolectric.Shadows.shadowOf;

/**
 * The watches' side of a BLE scan (robolectric.properties): while a scan runs, the virtual watch
 * and the watches nearby (VirtualWatch.advertisements) are heard, each once, right after it starts.
 * Turning Bluetooth on is announced, as the phone does.
 */
@Implements(BluetoothAdapter.class)
public class WatchRadio extends ShadowBluetoothAdapter {
    @Implementation
    @Override
    protected boolean enable() {
        super.enable();
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
                .putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON));
        return true;
    }

    @Implementation
    @Override
    protected boolean startLeScan(UUID[] serviceUuids, BluetoothAdapter.LeScanCallback callback) {
        boolean started = super.startLeScan(serviceUuids, callback);
        if (started) {
            new Handler(Looper.getMainLooper()).post(() -> {
                for (VirtualWatch.Advertisement ad : VirtualWatch.INSTANCE.advertisements()) {
                    if (!getLeScanCallbacks().contains(callback)) return;
                    BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(ad.getAddress());
                    shadowOf(device).setName(ad.getName());
                    callback.onLeScan(device, -60, ad.scanRecord());
                }
            });
        }
        return started;
    }
}
