package com.example.commonlib.audio

typealias MediaPlayerHelp = com.melveren.pianoclass_tearcher.utils.MediaPlayerHelp
