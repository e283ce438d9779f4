package com.melveren.feature_sheet_music

/**
 * Options of the sheet-music picker, set with a receiver block and made current by build():
 * `SheetMusicBuilder { enableCamera = false }.build()`.
 */
class SheetMusicBuilder(init: SheetMusicBuilder.() -> Unit) {
    /** Whether a sheet may be added by taking a photo. */
    var enableCamera = true

    /** Whether a sheet may be uploaded from local files. */
    var enableUpload = true

    init {
        init()
    }

    fun build(): SheetMusicBuilder {
        current = this
        return this
    }

    companion object {
        /** Options of the picker opened next; defaults until a screen builds its own. */
        @JvmStatic
        var current: SheetMusicBuilder = SheetMusicBuilder {}
            private set
    }
}
