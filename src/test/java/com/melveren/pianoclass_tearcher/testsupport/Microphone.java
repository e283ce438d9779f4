package com.melveren.pianoclass_tearcher.testsupport;

import org.robolectric.shadows.ShadowAudioRecord;

/**
 * The phone's microphone gives its samples as a device does: 44100 mono 16-bit samples a second, no faster
 * (Robolectric's AudioRecord answers as fast as it is read, filling an encoder's queue until the heap runs out).
 */
public final class Microphone {
    public static void install() {
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] audioData, int offsetInBytes, int sizeInBytes, boolean isBlocking) {
                try {
                    Thread.sleep(sizeInBytes * 1000L / 88200);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                return sizeInBytes;
            }
        });
    }

    /** An MPEG audio frame header: 11 sync bits set. */
    public static boolean isMpegFrame(byte[] b) {
        return b.length > 1 && (b[0] & 0xFF) == 0xFF && (b[1] & 0xE0) == 0xE0;
    }
}
