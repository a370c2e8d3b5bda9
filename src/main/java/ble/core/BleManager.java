package ble.core;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Deque;
import java.util.UUID;

import ble.session.BleSession;

/**
 * Writes frames to the watch's write characteristic on the gatt of the current session
 * (BleSession), one at a time: the next write starts when the last one is acknowledged
 * (onWriteComplete, from the GattCallback).
 */
public class BleManager {
    public static final UUID SERVICE_UUID = UUID.fromString("0000feea-0000-1000-8000-00805f9b34fb");
    public static final UUID WRITE_UUID = UUID.fromString("0000fee2-0000-1000-8000-00805f9b34fb");
    public static final UUID NOTIFY_UUID = UUID.fromString("0000fee3-0000-1000-8000-00805f9b34fb");
    /** The payload of one write: the default ATT MTU (23) less its 3-byte header. */
    public static final int PACKET_SIZE = 20;

    private static final BleManager INSTANCE = new BleManager();

    private final Deque<byte[]> pending = new ArrayDeque<>();
    private boolean writing;

    public static BleManager getInstance() {
        return INSTANCE;
    }

    public synchronized void write(byte[] command) {
        pending.add(command);
        writeNext();
    }

    /**
     * A message can be longer than one write, so it goes out in packets of PACKET_SIZE.
     */
    public synchronized void writeMessage(byte[] message) {
        for (int start = 0; start < message.length; start += PACKET_SIZE) {
            pending.add(Arrays.copyOfRange(message, start, Math.min(message.length, start + PACKET_SIZE)));
        }
        writeNext();
    }

    public synchronized void onWriteComplete() {
        writing = false;
        writeNext();
    }

    /** The link is gone: nothing is in flight, and what was queued for it is dropped. */
    public synchronized void clear() {
        pending.clear();
        writing = false;
    }

    /**
     * With no connected watch the queued frames are dropped; a refused write stays queued until the
     * next one.
     */
    @SuppressLint("MissingPermission")
    private void writeNext() {
        if (writing || pending.isEmpty()) {
            return;
        }
        BluetoothGatt gatt = BleSession.getInstance().gatt();
        BluetoothGattService service = gatt == null ? null : gatt.getService(SERVICE_UUID);
        BluetoothGattCharacteristic characteristic = service == null ? null : service.getCharacteristic(WRITE_UUID);
        if (characteristic == null) {
            pending.clear();
            return;
        }
        byte[] frame = pending.poll();
        characteristic.setValue(frame);
        writing = true;
        if (!gatt.writeCharacteristic(characteristic)) {
            writing = false;
            pending.addFirst(frame);
        }
    }
}
