/*
 * Puts a VideoView into the layout's video box, drives its controls, and plays a list of MIDI
 * events alongside it. setup loads the video and reads the MIDI file into three parallel arrays
 * sorted by time. Prepared() installs the listeners that mark the player ready and start it, and
 * start, pause, seekTo and stopPlay then change playback. While the video plays, mSync runs on the
 * main looper every 10 ms: it sends each event whose time the video has reached through the back
 * listener, and updates the seek bar, time labels, play-time counter and progress listener.
 * Prepared() must be called before anything can play, since only its prepared listener sets
 * mPrepared.
 */
package com.melveren.pianoclass_tearcher.view;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.dou361.ijkplayer.listener.OnPlayerBackListener;
import com.dou361.ijkplayer.listener.OnShowThumbnailListener;
import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.base.MyApplication;
import com.melveren.pianoclass_tearcher.service.MyPianoService;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import jp.kshoji.javax.sound.midi.MetaMessage;
import jp.kshoji.javax.sound.midi.MidiEvent;
import jp.kshoji.javax.sound.midi.Sequence;
import jp.kshoji.javax.sound.midi.Track;
import jp.kshoji.javax.sound.midi.io.StandardMidiFileReader;

/**
 * Video player in the player views (simple_player_view_player) that the screen's layout holds under
 * the given root: a VideoView in its video_view, with its thumbnail, title and control bar. The MIDI
 * file recorded with the video is played along: each MIDI event is handed to the back listener when
 * the video reaches its time, so a connected piano plays in step with the picture.
 */
public class PlayerView {
    /**
     * Callbacks for playback state; onProgress comes from the sync loop with the position in
     * milliseconds.
     */
    public interface OnPlayMsgListener {
        void playStart();

        void playPause();

        void playStop();

        void playOver();

        void onProgress(int position);
    }

    /**
     * Period of the sync loop in milliseconds, and so roughly how far a MIDI event can trail its
     * video time.
     */
    private static final int SYNC_MS = 10;
    private final Activity mActivity;
    private final ViewGroup mBox;
    private final ViewGroup mSurface;
    private final VideoView mVideoView;
    private final ImageView mThumbnail;
    private final ImageView mPlayIcon;
    private final ImageView mFullScreen;
    private final SeekBar mSeekBar;
    private final TextView mTime;
    private final TextView mEndTime;
    private final TextView mTitle;
    private final LinearLayout mBar;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private MediaPlayer mMediaPlayer;
    private OnPlayerBackListener mBackListener;
    private OnPlayMsgListener mPlayMsgListener;
    private String mMidiPath;
    private int mOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    private boolean mPrepared;
    private boolean mLoop;
    private boolean mForbidTouch;
    private boolean mForbidDoubleUp;
    private boolean mOnlyFullScreen;
    private boolean mDialog;
    private boolean mPianoSettings;
    /**
     * Volumes on a 0 to 100 scale, divided by 100 for MediaPlayer, so 50 becomes 0.5.
     */
    private float mLeftVol = 100;
    private float mRightVol = 100;
    /**
     * Summed from wall-clock gaps between sync runs. mLastTickAt is reset on each start, so paused
     * time is not counted.
     */
    private long mCountPlayTime;
    private long mLastTickAt;

    /**
     * Three parallel arrays of one length, sorted by time: event i has its video time in mEventMs,
     * its MIDI tick in mEventTicks and its raw bytes in mEventData.
     */
    private long[] mEventMs = new long[0];
    private long[] mEventTicks = new long[0];
    private byte[][] mEventData = new byte[0][];
    /**
     * Index of the next event to send; every event before it counts as sent.
     */
    private int mNextEvent;
    /**
     * Video position at the last sync run or seek, used to notice that playback jumped backwards.
     */
    private long mLastPosition;

    public PlayerView(Activity activity, View rootView) {
        mActivity = activity;
        mBox = rootView.findViewById(R.id.app_video_box);
        mSurface = mBox.findViewById(R.id.video_view);
        // Cleared so the new VideoView is the only child of the surface, even when the same layout
        // is bound again.
        mSurface.removeAllViews();
        mVideoView = new VideoView(activity);
        mSurface.addView(mVideoView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        mThumbnail = mBox.findViewById(R.id.iv_trumb);
        mTitle = mBox.findViewById(R.id.app_video_title);
        mBar = mBox.findViewById(R.id.ll_bottom_bar);
        mPlayIcon = mBox.findViewById(R.id.play_icon);
        mSeekBar = mBox.findViewById(R.id.app_video_seekBar);
        mTime = mBox.findViewById(R.id.app_video_currentTime);
        mEndTime = mBox.findViewById(R.id.app_video_endTime);
        mFullScreen = mBox.findViewById(R.id.app_video_fullscreen);

        mPlayIcon.setOnClickListener(v -> {
            if (isPlaying()) pause();
            else start();
        });
        mFullScreen.setOnClickListener(v -> {
            if (!mOnlyFullScreen) toggleProcessDurationOrientation();
        });
        GestureDetector gestures = new GestureDetector(activity, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true on down is what lets the detector go on to report taps and double
                // taps.
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (!mForbidTouch) mBar.setVisibility(mBar.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (mForbidTouch || mForbidDoubleUp) return false;
                if (isPlaying()) pause();
                else start();
                return true;
            }
        });
        mBox.setOnTouchListener((v, e) -> gestures.onTouchEvent(e));
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags seek; the sync loop's own setProgress calls arrive with fromUser
                // false.
                if (fromUser) seekTo(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    /* ---------------------------------------------------------------- setup (chained) */

    public PlayerView setTitle(String title) {
        mTitle.setText(title);
        return this;
    }

    /** Orientation used by the full-screen toggle; applied once the player is prepared. */
    public PlayerView setProcessDurationOrientation(int orientation) {
        mOrientation = orientation;
        // Before the player is prepared the value is only stored; the prepared listener applies
        // landscape at that point.
        if (mPrepared) {
            mActivity.setRequestedOrientation(orientation);
        }
        return this;
    }

    public int getScreenOrientation() {
        return mOrientation;
    }

    public PlayerView toggleProcessDurationOrientation() {
        return setProcessDurationOrientation(mOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /** 0 fits the picture inside the view, any other value lets it fill the view. */
    public PlayerView setScaleType(int scaleType) {
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mVideoView.getLayoutParams();
        lp.gravity = Gravity.CENTER;
        // 0 wraps the video view to its content, centred in the surface; any other value stretches
        // it to the surface.
        lp.width = scaleType == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = scaleType == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT;
        mVideoView.setLayoutParams(lp);
        return this;
    }

    public PlayerView forbidTouch(boolean forbid) {
        mForbidTouch = forbid;
        // Also disables the seek bar, so forbidding touch blocks taps, double taps and dragging
        // the bar.
        mSeekBar.setEnabled(!forbid);
        return this;
    }

    /** This player has a single stream, no stream menu, no charge tie and no extra menu. */
    public PlayerView hideSteam(boolean hide) {
        return this;
    }

    public PlayerView setHasSwitchStream(boolean has) {
        return this;
    }

    public PlayerView setChargeTie(boolean chargeTie, int seconds) {
        return this;
    }

    public PlayerView hideMenu(boolean hide) {
        return this;
    }

    public PlayerView showThumbnail(OnShowThumbnailListener listener) {
        if (listener != null) listener.onShowThumbnail(mThumbnail);
        return this;
    }

    /** thumbnail: optional local picture shown until the video starts. */
    public PlayerView setup(String videoPath, String midiPath, String thumbnail) {
        mMidiPath = midiPath;
        if (!TextUtils.isEmpty(thumbnail) && new File(thumbnail).exists()) {
            mThumbnail.setImageURI(android.net.Uri.fromFile(new File(thumbnail)));
        }
        if (!TextUtils.isEmpty(videoPath)) {
            mVideoView.setVideoPath(videoPath);
        }
        // loadMidi clears the event arrays first, so events from an earlier file do not play with
        // this video.
        loadMidi(midiPath);
        return this;
    }

    public PlayerView setPlayerBackListener(OnPlayerBackListener listener) {
        mBackListener = listener;
        return this;
    }

    /** Hides the volume controls of the video when set. */
    public PlayerView disablenovolumectrol(boolean disable) {
        mPianoSettings = mPianoSettings && !disable;
        return this;
    }

    /** Plays the video over and over. */
    public PlayerView setXunhuanShow(boolean loop) {
        mLoop = loop;
        return this;
    }

    /** Starts playing as soon as the video is ready. */
    public PlayerView Prepared() {
        mVideoView.setOnPreparedListener(mp -> {
            mMediaPlayer = mp;
            mp.setVolume(mLeftVol / 100f, mRightVol / 100f);
            // The seek bar's range is the duration in milliseconds, so its progress is a video
            // position.
            mSeekBar.setMax(mp.getDuration());
            mPrepared = true;
            // A full-screen tap made before this takes effect now; portrait, the start value, is left to the host.
            if (mOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) mActivity.setRequestedOrientation(mOrientation);
            // Playback therefore starts on its own as soon as the video is ready.
            start();
        });
        mVideoView.setOnCompletionListener(mp -> {
            // Stops the sync loop and the piano before the listener hears that playback is over.
            stopMidi();
            if (mPlayMsgListener != null) mPlayMsgListener.playOver();
            if (mLoop) {
                // A loop restarts at 0, and the seek puts the MIDI cursor back at the first event.
                seekTo(0);
                start();
            } else {
                mPlayIcon.setImageResource(android.R.drawable.ic_media_play);
            }
        });
        mVideoView.setOnErrorListener((mp, what, extra) -> {
            stopMidi();
            if (mPlayMsgListener != null) mPlayMsgListener.playStop();
            // Returning true marks the error as handled, so VideoView neither shows its error
            // dialog nor calls the completion listener.
            return true;
        });
        return this;
    }

    /** When set, the back listener is asked for the piano volume on each start. */
    public void SetPianoVSettings(boolean enable) {
        mPianoSettings = enable;
    }

    public void setOnPlayMsgListener(OnPlayMsgListener listener) {
        mPlayMsgListener = listener;
    }

    /* ---------------------------------------------------------------- control */

    public void setLefVol(float vol) {
        setVol(vol, mRightVol);
    }

    public void setVol(float left, float right) {
        mLeftVol = left;
        mRightVol = right;
        if (mMediaPlayer != null) {
            try {
                // The player may already be released, in which case setVolume throws
                // IllegalStateException and the volume is only stored.
                mMediaPlayer.setVolume(left / 100f, right / 100f);
            } catch (IllegalStateException ignored) {
            }
        }
    }

    public void setOnlyFullScreen(boolean only) {
        mOnlyFullScreen = only;
        if (only) {
            mOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
            mActivity.setRequestedOrientation(mOrientation);
        }
    }

    public View getFullScreenView() {
        return mFullScreen;
    }

    public void setForbidDoulbeUp(boolean forbid) {
        mForbidDoubleUp = forbid;
    }

    /** Shown inside a dialog: back closes only the player view. */
    public void setDialog(boolean dialog) {
        mDialog = dialog;
    }

    public boolean isPlaying() {
        return mVideoView.isPlaying();
    }

    public void start() {
        // Returns until the prepared listener has run, so a start before the video is ready does
        // nothing.
        if (!mPrepared) return;
        if (mPianoSettings && mBackListener != null) {
            mBackListener.onPianoVolSettingcallBack((byte) 0);
        }
        mThumbnail.setVisibility(View.GONE);
        mVideoView.start();
        mPlayIcon.setImageResource(android.R.drawable.ic_media_pause);
        mLastPosition = mVideoView.getCurrentPosition();
        // The cursor moves to the first event at or after the current position, so notes before it
        // are not replayed after a pause or seek.
        mNextEvent = indexAtOrAfter(mLastPosition);
        mLastTickAt = System.currentTimeMillis();
        // Removing first keeps a single sync loop running when start is called while the video is
        // already playing.
        mHandler.removeCallbacks(mSync);
        mHandler.post(mSync);
        if (mPlayMsgListener != null) mPlayMsgListener.playStart();
    }

    public void pause() {
        if (!isPlaying()) return;
        mVideoView.pause();
        stopMidi();
        mPlayIcon.setImageResource(android.R.drawable.ic_media_play);
        if (mPlayMsgListener != null) mPlayMsgListener.playPause();
    }

    public void stopPlay() {
        // playStop is reported only for a prepared player.
        boolean wasActive = mPrepared;
        mVideoView.pause();
        stopMidi();
        mPlayIcon.setImageResource(android.R.drawable.ic_media_play);
        if (wasActive && mPlayMsgListener != null) mPlayMsgListener.playStop();
    }

    public void seekTo(int positionMs) {
        if (!mPrepared) return;
        mVideoView.seekTo(positionMs);
        // Silences the piano, so notes held before the jump do not keep sounding.
        if (mBackListener != null) mBackListener.stopPianoWork();
        mLastPosition = positionMs;
        mNextEvent = indexAtOrAfter(positionMs);
    }

    /** Jumps to the video time of a MIDI tick of the MIDI file. */
    public void seekToByTick(int tick) {
        // Finds the first event whose tick is at or above the given tick. With ticks 0, 480 and
        // 960 at 0, 500 and 1000 ms, tick 500 gives 1000 ms. Past the last event that event's time
        // is used, and with no events the target is 0.
        int i = 0;
        while (i < mEventTicks.length && mEventTicks[i] < tick) i++;
        long ms = i < mEventMs.length ? mEventMs[i] : (mEventMs.length > 0 ? mEventMs[mEventMs.length - 1] : 0);
        seekTo((int) ms);
    }

    public long getDuration() {
        return mPrepared ? mVideoView.getDuration() : 0;
    }

    public long getCurrentPosition() {
        return mVideoView.getCurrentPosition();
    }

    /** Milliseconds the video has been playing, over all starts. */
    public long getCountPlayTime() {
        return mCountPlayTime;
    }

    public boolean onBackPressed() {
        // Back first leaves landscape full screen, unless the player is only full screen or sits
        // in a dialog; the next back stops playback and hands over to the back listener.
        if (!mOnlyFullScreen && !mDialog && mOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            toggleProcessDurationOrientation();
            return true;
        }
        if (mBackListener != null && !mDialog) {
            stopPlay();
            mBackListener.onPlayerBack();
            return true;
        }
        // false lets the host handle back itself.
        return false;
    }

    public boolean onBankeBackPressed() {
        if (mOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE && !mOnlyFullScreen) {
            toggleProcessDurationOrientation();
            return true;
        }
        return false;
    }

    public void onDestroy() {
        stopPlay();
        mHandler.removeCallbacksAndMessages(null);
        mVideoView.stopPlayback();
        mMediaPlayer = null;
        // Cleared so that later start and seekTo calls return at once.
        mPrepared = false;
        mSurface.removeView(mVideoView);
    }

    /* ---------------------------------------------------------------- MIDI sync */

    private final Runnable mSync = new Runnable() {
        @Override
        public void run() {
            // Ends the loop when playback is not running; start posts it again.
            if (!isPlaying()) return;
            long now = System.currentTimeMillis();
            mCountPlayTime += now - mLastTickAt;
            mLastTickAt = now;
            long position = mVideoView.getCurrentPosition();
            // On a backward jump, such as a loop restart, the cursor moves back to the new
            // position.
            if (position < mLastPosition) {
                mNextEvent = indexAtOrAfter(position);
            }
            // Sends every event whose time has been reached. With events at 0, 500 and 1000 ms and
            // the cursor at 0, position 520 sends the first two and leaves the cursor at 2.
            while (mNextEvent < mEventMs.length && mEventMs[mNextEvent] <= position) {
                sendMidi(mEventData[mNextEvent++]);
            }
            mLastPosition = position;
            mSeekBar.setProgress((int) position);
            mTime.setText(format(position));
            mEndTime.setText(format(getDuration()));
            if (mPlayMsgListener != null) mPlayMsgListener.onProgress((int) position);
            mHandler.postDelayed(this, SYNC_MS);
        }
    };

    private void sendMidi(byte[] data) {
        // Events are dropped, not queued, while no back listener is set or istranbyline returns
        // true.
        if (mBackListener == null || mBackListener.istranbyline()) return;
        mBackListener.sendMidiData(ByteBuffer.wrap(data));
    }

    private void stopMidi() {
        mHandler.removeCallbacks(mSync);
        // The piano is stopped only when MIDI events were loaded.
        if (mEventData.length > 0 && mBackListener != null) {
            mBackListener.stopPianoWork();
        }
    }

    private int indexAtOrAfter(long ms) {
        // A linear scan that returns the first index whose time is at or after ms, or the array
        // length when there is none.
        int i = 0;
        while (i < mEventMs.length && mEventMs[i] < ms) i++;
        return i;
    }

    private static String format(long ms) {
        // Minutes and seconds, truncated: 125999 ms gives "02:05".
        long seconds = ms / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /** Reads the channel events of the MIDI file with their times in milliseconds (tempo changes kept); one on the web is fetched first, as the piano service fetches MIDI. */
    private void loadMidi(String path) {
        // Cleared first, so a failed or skipped load leaves no events from a previous file.
        mEventMs = new long[0];
        mEventTicks = new long[0];
        mEventData = new byte[0][];
        MyPianoService service = MyApplication.getContext().getService();
        if (path != null && path.startsWith("http")) {
            // A web path returns at once with no events loaded. The service gets this method as
            // its callback, which loads again with the path the service passes; without a service
            // no MIDI is loaded.
            if (service != null) service.fetchMidi(path, this::loadMidi);
            return;
        }
        if (TextUtils.isEmpty(path) || !new File(path).exists()) return;
        try {
            Sequence sequence = new StandardMidiFileReader().getSequence(new File(path));
            // All tracks are merged into one, so tempo changes from any track apply to the events
            // of every track.
            Track track = Track.TrackUtils.mergeSequenceToTrack(sequence);
            // Ticks per quarter note, at least 1 so the division below is never by zero.
            int resolution = Math.max(1, sequence.getResolution());
            // The standard MIDI default of 500000 microseconds per quarter note, kept until a
            // tempo event says otherwise.
            long tempo = 500000;
            long lastTick = 0;
            double lastMs = 0;
            List<long[]> times = new ArrayList<>();
            List<byte[]> data = new ArrayList<>();
            for (int i = 0; i < track.size(); i++) {
                MidiEvent event = track.get(i);
                // Milliseconds build up gap by gap at the tempo in force before this event: 480
                // ticks at resolution 480 and tempo 500000 add 500 ms.
                lastMs += (event.getTick() - lastTick) * tempo / 1000.0 / resolution;
                lastTick = event.getTick();
                byte[] message = event.getMessage().getMessage();
                if (event.getMessage() instanceof MetaMessage) {
                    // A set-tempo meta event holds three bytes of microseconds per quarter note
                    // after its type and length bytes; the new tempo applies only to the gaps
                    // after this event.
                    if (((MetaMessage) event.getMessage()).getType() == 0x51 && message.length >= 6) {
                        tempo = ((message[3] & 0xFF) << 16) | ((message[4] & 0xFF) << 8) | (message[5] & 0xFF);
                    }
                } else if (message.length > 0 && (message[0] & 0xFF) < 0xF0) {
                    times.add(new long[]{(long) lastMs, lastTick});
                    data.add(message);
                }
            }
            mEventMs = new long[times.size()];
            mEventTicks = new long[times.size()];
            mEventData = data.toArray(new byte[0][]);
            for (int i = 0; i < times.size(); i++) {
                mEventMs[i] = times.get(i)[0];
                mEventTicks[i] = times.get(i)[1];
            }
            // Realigns the cursor with the current position, because a fetched file can finish
            // loading after playback has started.
            mNextEvent = indexAtOrAfter(mLastPosition);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
