package com.melveren.aicourse.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.example.commonlib.router.jump
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import ysgq.yuehyf.com.communication.utils.GlobalUtils

/**
 * Base of the screens played on the connected piano: without a Bluetooth or Wi-Fi piano the
 * connect dialog opens first, and the piano's connection messages arrive in OnMainEvent.
 */
abstract class BaseBleAppCompatActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
        if (!GlobalUtils.isConnetBle && !GlobalUtils.isConnetWifi) {
            jump("/app/BleConnectDialogActivity")
        }
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun OnMainEvent(message: String?) {
    }
}
