// Stand-in for ZlwAudioRecorder, which no registry serves: the listener told of a finished recording file.
package com.zlw.main.recorderlib.recorder.listener;

import java.io.File;

public interface RecordResultListener {
    void onResult(File result);
}
