package com.example.commonlib.utils

import java.io.Serializable

/** A Bluetooth device as shown to the user: display name and address. */
class BleDevice(var name: String?, var address: String?) : Serializable
