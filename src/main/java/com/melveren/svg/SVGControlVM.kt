package com.melveren.svg

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** Tool-bar state shared by the teaching screen and its score sheet. */
class SVGControlVM : ViewModel() {
    val ldPlay = MutableLiveData<Boolean>()
    val ldHand = MutableLiveData(0)
    val ldSing = MutableLiveData(false)
    val ldAnim = MutableLiveData<Int>()
    val ldLoop = MutableLiveData(false)
    val ldJiepaiEnable = MutableLiveData(false)
    val ldSkip = MutableLiveData<Boolean>()
    var mCurrentMode = 0
}
