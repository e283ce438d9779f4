package com.melveren.connect;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;

import java.util.UUID;

/**
 * Writes to a connected piano over BLE: MIDI data and stop messages go to the MIDI
 * characteristic, configuration commands to the configuration characteristic.
 */
@SuppressLint("MissingPermission")
public class BleWrapper {
    private static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    private final BluetoothGatt gatt;
    private final BluetoothGattCharacteristic midiCharacteristic;
    private final BluetoothGattCharacteristic configCharacteristic;
    private volatile boolean connected;

    public BleWrapper(BluetoothGatt gatt, BluetoothGattCharacteristic midiCharacteristic,
                      BluetoothGattCharacteristic configCharacteristic) {
        this.gatt = gatt;
        this.midiCharacteristic = midiCharacteristic;
        this.configCharacteristic = configCharacteristic != null ? configCharacteristic : midiCharacteristic;
    }

    /** Called from the GATT callback when the link comes up or goes down. */
    public void setConnected(boolean connected) {
        this.connected = connected;
    }

    public boolean isConnected() {
        return connected && gatt != null;
    }

    public void writeDataToCharacteristic(byte[] data) {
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
        gatt.setCharacteristicNotification(midiCharacteristic, enable);
        BluetoothGattDescriptor descriptor = midiCharacteristic.getDescriptor(CLIENT_CONFIG);
        if (descriptor != null) {
            descriptor.setValue(enable ? BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
                    : BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
            gatt.writeDescriptor(descriptor);
        }
    }

    private synchronized void write(BluetoothGattCharacteristic characteristic, byte[] data, int writeType) {
        if (!isConnected() || characteristic == null || data == null) return;
        characteristic.setWriteType(writeType);
        characteristic.setValue(data);
        gatt.writeCharacteristic(characteristic);
    }
}
