/*
 * Holds one GATT connection to a piano and keeps the discovery steps away from callers. connect
 * starts the link, and the callback then discovers services and picks the characteristics. Only
 * after that does it mark the link connected and call onConnected, so every write or notification
 * change made before then is dropped. A disconnect at any stage closes that GATT and reports
 * onDisconnected. The three write methods differ only in target and write type, and all go through
 * one synchronized writer.
 */
package com.melveren.connect;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;

import java.util.UUID;

/**
 * BLE link to a piano: connects by address, finds the MIDI characteristic (BLE-MIDI service) and a
 * separate writable configuration characteristic when the piano has one. MIDI data and stop
 * messages go to the MIDI characteristic, configuration commands to the configuration one;
 * notifications come back through the listener.
 */
@SuppressLint("MissingPermission")
public class BleWrapper {
    public interface Listener {
        void onConnected();

        void onDisconnected();

        void onReceive(byte[] data);
    }

    private static final UUID MIDI_SERVICE = UUID.fromString("03b80e5a-ede8-4b33-a751-6ce34ec4c700");
    private static final UUID MIDI_CHARACTERISTIC = UUID.fromString("7772e5db-3868-4112-a1a9-f2669d106bf3");
    private static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    private final Context context;
    private final Listener listener;
    private BluetoothGatt gatt;
    private BluetoothGattCharacteristic midiCharacteristic;
    private BluetoothGattCharacteristic configCharacteristic;
    /**
     * Set only once a usable MIDI characteristic is found, and cleared on close or any disconnect.
     * It is volatile because the GATT callback writes it while callers read it.
     */
    private volatile boolean connected;

    public BleWrapper(Context context, Listener listener) {
        // Only the application context is kept, so the wrapper does not hold an activity alive.
        this.context = context.getApplicationContext();
        this.listener = listener;
    }

    public void connect(String address) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // A missing adapter, null address or malformed address is reported as a disconnect at
        // once, and no GATT is created.
        if (adapter == null || address == null || !BluetoothAdapter.checkBluetoothAddress(address)) {
            listener.onDisconnected();
            return;
        }
        BluetoothDevice device = adapter.getRemoteDevice(address);
        // autoConnect false asks for a direct connection now, instead of waiting for the device to
        // appear.
        gatt = device.connectGatt(context, false, callback);
        if (gatt == null) {
            listener.onDisconnected();
        }
    }

    public void close() {
        // Cleared before the GATT is released so that writes racing with close are refused.
        connected = false;
        if (gatt != null) {
            gatt.disconnect();
            gatt.close();
            gatt = null;
        }
    }

    public boolean isConnected() {
        return connected && gatt != null;
    }

    public void writeDataToCharacteristic(byte[] data) {
        // Play data uses write-without-response, so the piano sends no acknowledgement. Stop
        // messages and configuration commands use the default acknowledged write.
        write(midiCharacteristic, data, BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);
    }

    public void writeStopToCharacteristic(byte[] data) {
        write(midiCharacteristic, data, BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT);
    }

    public void writeConfigToCharacteristic(byte[] data) {
        write(configCharacteristic, data, BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT);
    }

    public void setNotificationForCharacteristic(boolean enable) {
        if (!isConnected() || midiCharacteristic == null) return;
        // Both steps are needed: the local flag routes notifications to onCharacteristicChanged,
        // and the client configuration descriptor write tells the piano to send them.
        gatt.setCharacteristicNotification(midiCharacteristic, enable);
        BluetoothGattDescriptor descriptor = midiCharacteristic.getDescriptor(CLIENT_CONFIG);
        if (descriptor != null) {
            descriptor.setValue(enable ? BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
                    : BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
            gatt.writeDescriptor(descriptor);
        }
    }

    /**
     * Synchronized because the write type and value are set on a shared characteristic object
     * before writing. Without the lock, two callers could send one caller's bytes with the other's
     * write type.
     */
    private synchronized void write(BluetoothGattCharacteristic characteristic, byte[] data, int writeType) {
        if (!isConnected() || characteristic == null || data == null) return;
        characteristic.setWriteType(writeType);
        characteristic.setValue(data);
        gatt.writeCharacteristic(characteristic);
    }

    private void findCharacteristics(BluetoothGatt g) {
        BluetoothGattService midi = g.getService(MIDI_SERVICE);
        // If the MIDI service is absent, the loop below makes the first writable characteristic
        // found in any service the MIDI one.
        midiCharacteristic = midi != null ? midi.getCharacteristic(MIDI_CHARACTERISTIC) : null;
        configCharacteristic = null;
        for (BluetoothGattService service : g.getServices()) {
            for (BluetoothGattCharacteristic c : service.getCharacteristics()) {
                boolean writable = (c.getProperties() & (BluetoothGattCharacteristic.PROPERTY_WRITE
                        | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE)) != 0;
                if (!writable) continue;
                // Config is the first later writable characteristic, other than the MIDI one,
                // whose service UUID string does not start with 00001. For example, with no MIDI
                // service and one such service holding writable c1 then c2, c1 becomes MIDI and c2
                // becomes config.
                if (midiCharacteristic == null) {
                    midiCharacteristic = c;
                } else if (configCharacteristic == null && c != midiCharacteristic
                        && !service.getUuid().toString().startsWith("00001")) {
                    configCharacteristic = c;
                }
            }
        }
        // With no separate characteristic found, configuration commands go to the MIDI
        // characteristic.
        if (configCharacteristic == null) {
            configCharacteristic = midiCharacteristic;
        }
    }

    private final BluetoothGattCallback callback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                // Connected at link level only; the wrapper reports itself usable only after
                // discovery succeeds.
                g.discoverServices();
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                connected = false;
                g.close();
                // Once connect has replaced the field, the disconnect of an older GATT must not
                // clear it.
                if (g == gatt) {
                    gatt = null;
                }
                listener.onDisconnected();
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            if (status != BluetoothGatt.GATT_SUCCESS) {
                // Failed discovery or a missing MIDI characteristic ends in a disconnect, whose
                // state change then closes the GATT and reports onDisconnected.
                g.disconnect();
                return;
            }
            findCharacteristics(g);
            if (midiCharacteristic == null) {
                g.disconnect();
                return;
            }
            connected = true;
            listener.onConnected();
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic characteristic) {
            // A notification with a null value is dropped instead of being passed to the listener.
            byte[] value = characteristic.getValue();
            if (value != null) {
                listener.onReceive(value);
            }
        }
    };
}
