package com.melveren.feature_course.viewmodel;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.melveren.utils.RecordAudioHelp;

import java.io.File;
import java.io.IOException;
import java.util.Objects;

/**
 * The teacher's voice comment of a lesson (provider_teacher_comment_record): records to the path
 * given in init, plays a local or uploaded recording and deletes a local one. ldRecordFile holds
 * the recording, or null while there is none; an uploaded one keeps its "http:/…" path.
 */
public class RecordVM extends ViewModel {
    private final MutableLiveData<File> ldRecordFile = new MutableLiveData<>();
    public final ObservableBoolean ldRecording = new ObservableBoolean(false);
    public final ObservableBoolean ldPlaying = new ObservableBoolean(false);
    public final ObservableBoolean ldHasRecord = new ObservableBoolean(false);
    public final ObservableField<String> ldTime = new ObservableField<>("00:00");

    private RecordAudioHelp mRecordHelp;
    private MediaPlayer mPlayer;
    private String mPath = "";

    public LiveData<File> getLdRecordFile() {
        return ldRecordFile;
    }

    /**
     * Points the recorder at path. An existing local file or a remote path becomes the current
     * recording; otherwise there is none until one is made. The value is only posted when it
     * changes, so an observer may call init again from a null value.
     */
    public void init(@NonNull Context context, @NonNull String path) {
        stoplistenerDispatcher();
        mPath = path;
        if (mRecordHelp == null) {
            mRecordHelp = new RecordAudioHelp(context);
            mRecordHelp.setOnRecordAudioHelperListener(new RecordAudioHelp.RecordAudioHelperListener() {
                @Override
                public void onRecordStart() {
                    ldRecording.set(true);
                }

                @Override
                public void onRecordComplete(@NonNull File filePath) {
                    ldRecording.set(false);
                    setRecordFile(filePath);
                }

                @Override
                public void onRecording(@NonNull String timeFormat) {
                    ldTime.set(timeFormat);
                }
            });
        }
        File file = null;
        if (path.startsWith("http")) {
            file = new File(path);
        } else if (!path.isEmpty()) {
            mRecordHelp.setLocalPath(path);
            if (mRecordHelp.canPlay(path)) {
                file = new File(path);
            }
        }
        setRecordFile(file);
    }

    private void setRecordFile(File file) {
        ldHasRecord.set(file != null);
        if (!Objects.equals(ldRecordFile.getValue(), file)) {
            ldRecordFile.setValue(file);
        }
    }

    public boolean isRecording() {
        return mRecordHelp != null && mRecordHelp.getRecording();
    }

    /**
     * Stops recording and playback.
     */
    public void stoplistenerDispatcher() {
        if (isRecording()) {
            mRecordHelp.stopRecord();
            ldRecording.set(false);
        }
        stopPlay();
    }

    public void onRecord(View view) {
        if (mRecordHelp == null) {
            return;
        }
        stopPlay();
        if (isRecording()) {
            mRecordHelp.stopRecord();
            ldRecording.set(false);
        } else {
            ldTime.set("00:00");
            mRecordHelp.startRecord();
        }
    }

    public void onPlay(View view) {
        File file = ldRecordFile.getValue();
        if (file == null || isRecording()) {
            return;
        }
        if (ldPlaying.get() || mPlayer != null) {
            stopPlay();
            return;
        }
        String source = file.getPath().matches("^https?:/[^/].*")
                ? file.getPath().replaceFirst("^(https?):/", "$1://") : file.getPath();
        mPlayer = new MediaPlayer();
        try {
            mPlayer.setDataSource(source);
            mPlayer.setOnPreparedListener(mp -> {
                mp.start();
                ldPlaying.set(true);
            });
            mPlayer.setOnCompletionListener(mp -> stopPlay());
            mPlayer.setOnErrorListener((mp, what, extra) -> {
                stopPlay();
                return true;
            });
            mPlayer.prepareAsync();
        } catch (IOException | IllegalStateException e) {
            stopPlay();
        }
    }

    /**
     * Removes the local recording; an uploaded one is only dropped from this lesson.
     */
    public void onDelete(View view) {
        stoplistenerDispatcher();
        File file = ldRecordFile.getValue();
        if (file != null && !file.getPath().startsWith("http") && file.exists()) {
            file.delete();
        }
        ldTime.set("00:00");
        setRecordFile(null);
    }

    private void stopPlay() {
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
        ldPlaying.set(false);
    }

    @Override
    protected void onCleared() {
        stoplistenerDispatcher();
        super.onCleared();
    }
}
