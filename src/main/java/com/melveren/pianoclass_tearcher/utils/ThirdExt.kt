/*
 * Sets up the X5 web core: it turns on the speedy class loader and dex loader service settings,
 * pre-initialises the core with a callback that logs, and allows downloading over networks other
 * than Wi-Fi. It logs download and install progress, and starts a core download only when
 * TbsDownloader says one is needed.
 */
package com.melveren.pianoclass_tearcher.utils

import android.content.Context
import android.util.Log
import com.tencent.smtt.sdk.QbSdk
import com.tencent.smtt.sdk.TbsDownloader
import com.tencent.smtt.sdk.TbsListener

/**
 * @Desc: 第三方工具类
 */

//预加载X5内核
fun Context.initX5() {
    val cb: QbSdk.PreInitCallback = object : QbSdk.PreInitCallback {
        override fun onViewInitFinished(arg0: Boolean) {
            //x5內核初始化完成的回调
            Log.e("ljx", " =========onViewInitFinished is $arg0")
        }

        override fun onCoreInitFinished() {}
    }
    val map: MutableMap<String, Any> = mutableMapOf()
    map["use_speedy_classloader"] = true
    map["use_dexloader_service"] = true
    QbSdk.initTbsSettings(map)
    QbSdk.preInit(this.applicationContext, cb)
    // Set before the download check below, so that download may also run over mobile data.
    QbSdk.setDownloadWithoutWifi(true);
    QbSdk.setTbsListener(object : TbsListener {
        override fun onDownloadFinish(code: Int) {
            Log.e("ljx", "onDownloadFinish:$code")
        }

        override fun onInstallFinish(code: Int) {
            Log.e("ljx", "onInstallFinish:$code")
        }

        override fun onDownloadProgress(progress: Int) {
            Log.e("ljx", "onDownloadProgress:$progress")
        }
    })

    // Progress from this download reaches the TbsListener registered above.
    if (TbsDownloader.needDownload(this, true)) {
        TbsDownloader.startDownload(this)
    }
}
