package com.melveren.svg

import android.webkit.WebView
import com.example.commonlib.view.JiepaiDialog
import com.melveren.pianoclass_tearcher.utils.MediaPlayerHelp
import dramebex.ELEMusiceScoreHelper1
import ysgq.yuehyf.com.communication.bean.SingMusicFile
import ysgq.yuehyf.com.communication.entry.MusicMp3ListBean
import ysgq.yuehyf.com.communication.entry.phrase.MusicPhraseInfo

/** What a score sheet needs to start: the piece, its files and tracks, and the running state. */
class SVGInitParam(val musicId: String?, val eleFile: String?) {
    var webView: WebView? = null
    var dianziqupuHelper: ELEMusiceScoreHelper1? = null
    var phraseInfo: MusicPhraseInfo? = null
    var smartFileList: List<MusicMp3ListBean>? = null
    var playBean: MusicMp3ListBean? = null
    var playBeanl: MusicMp3ListBean? = null
    var playBeanr: MusicMp3ListBean? = null
    var playBeans: MusicMp3ListBean? = null
    var singMusicBean: SingMusicFile? = null
    var playerHelp: MediaPlayerHelp? = null
    var mJiepaiView: JiepaiDialog? = null
    var midipath: String? = null
    var speed = 90

    /** 0 phrase practice (step 1), 1 score following (step 2). */
    var currentMode = 0
    var isStart = false
    var isSing = false
    var isPause1 = false
    var register = false
}
