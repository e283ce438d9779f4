package com.example.commonlib

import ysgq.yuehyf.com.communication.manager.APIManager

object H5Url {

    /** Full address of a page of the class feedback H5 app, e.g. build("/pages/feed-back/index"). */
    @JvmStatic
    fun build(path: String): String = "${APIManager.H5_HOST}classFeedbackAPPv2$path"
}
