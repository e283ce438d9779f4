/*
 * Fakes camera hardware for Robolectric. install registers one back-facing camera with 720p and
 * 1080p recording profiles, and makes every media source report 10,000 ms of playback. The
 * Recorder shadow writes a small file at the output path whenever a recording stops, so code that
 * opens the take afterwards finds one.
 */
package com.melveren.pianoclass_tearcher.testsupport;

import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamcorderProfile;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * A phone with a built-in back camera and no USB camera: it records 720p and 1080p takes, each opens as a 10 s video.
 * Use with {@code @Config(shadows = BuiltInCamera.Recorder.class)}, which writes the take's file when it stops.
 */
public final class BuiltInCamera {
    public static void install() {
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        // Camera id 0 is also the id the two profiles below are registered under.
        ShadowCamera.addCameraInfo(0, back);
        profile(CamcorderProfile.QUALITY_720P, 1280, 720);
        profile(CamcorderProfile.QUALITY_1080P, 1920, 1080);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(10_000, 0));
    }

    private static void profile(int quality, int width, int height) {
        // Both profiles use 30 fps H.264 at 3,072,000 bit/s in MPEG-4 with stereo AAC at 44,100
        // Hz; only quality and frame size differ.
        ShadowCamcorderProfile.addProfile(0, quality, ShadowCamcorderProfile.createProfile(30, quality,
                MediaRecorder.OutputFormat.MPEG_4, MediaRecorder.VideoEncoder.H264, 3_072_000, 30, width, height,
                MediaRecorder.AudioEncoder.AAC, 96_000, 44_100, 2));
    }

    @Implements(MediaRecorder.class)
    public static class Recorder extends ShadowMediaRecorder {
        @Implementation
        @Override
        protected void stop() {
            super.stop();
            try {
                Files.write(Paths.get(getOutputPath()), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
            } catch (IOException e) {
                // The exception is rethrown unchecked because stop() declares none, so a failed
                // write fails the calling test.
                throw new IllegalStateException(e);
            }
        }
    }
}
