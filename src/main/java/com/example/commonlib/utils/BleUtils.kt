package com.example.commonlib.utils

import android.annotation.SuppressLint
import android.bluetooth.BluetoothA2dp
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothProfile
import android.content.Context
import ysgq.yuehyf.com.communication.utils.GlobalUtils

/**
 * Classic Bluetooth (A2DP audio) link of the piano. Each check reports the connected audio device,
 * or null, to the listener.
 */
@SuppressLint("MissingPermission")
class BleUtils private constructor() {

    fun interface Listener {
        fun onResult(device: BluetoothDevice?)
    }

    private var listener: Listener? = null

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    private fun withA2dp(context: Context, block: (BluetoothA2dp) -> Unit) {
        val adapter = BluetoothAdapter.getDefaultAdapter()
        if (adapter == null || !adapter.isEnabled) {
            listener?.onResult(null)
            return
        }
        adapter.getProfileProxy(context.applicationContext, object : BluetoothProfile.ServiceListener {
            override fun onServiceConnected(profile: Int, proxy: BluetoothProfile) {
                block(proxy as BluetoothA2dp)
                adapter.closeProfileProxy(BluetoothProfile.A2DP, proxy)
            }

            override fun onServiceDisconnected(profile: Int) {}
        }, BluetoothProfile.A2DP)
    }

    private fun isPiano(name: String?) =
        name != null && (name.startsWith(GlobalUtils.A2Piano) || name.startsWith(GlobalUtils.A2PlusPiano))

    /** Reports the connected audio device and records whether it is the piano or another one. */
    fun checkClassicBle(context: Context) = withA2dp(context) { a2dp ->
        val device = a2dp.connectedDevices.firstOrNull()
        if (device != null) {
            GlobalUtils.isCarodSound = isPiano(device.name)
            GlobalUtils.isOtherBluA2DP = !GlobalUtils.isCarodSound
        }
        listener?.onResult(device)
    }

    /**
     * Reports the audio device that belongs to the BLE piano [name]: its address ends with the
     * name's suffix after the model prefix.
     */
    fun isClassicBleConnected(context: Context, name: String, address: String) = withA2dp(context) { a2dp ->
        val suffix = name.replace(GlobalUtils.A2PlusPiano, "").replace(GlobalUtils.A2Piano, "")
        val device = a2dp.connectedDevices.firstOrNull {
            it.address == address || it.address.replace(":", "").endsWith(suffix)
        }
        listener?.onResult(device)
    }

    /** Drops the audio links through the hidden BluetoothA2dp.disconnect. */
    fun disconnect(context: Context) = withA2dp(context) { a2dp ->
        a2dp.connectedDevices.forEach {
            try {
                a2dp.javaClass.getMethod("disconnect", BluetoothDevice::class.java).invoke(a2dp, it)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    companion object {
        @Volatile
        private var instance: BleUtils? = null

        @JvmStatic
        fun getInstance(): BleUtils = instance ?: synchronized(BleUtils::class.java) {
            instance ?: BleUtils().also { instance = it }
        }
    }
}
