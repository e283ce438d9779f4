/*
 * Estimates loudness from raw 16-bit little-endian PCM: onRemoteAudioAvailable copies the callback
 * buffer into a byte array and passes it to doubleCalculateVolume.
 */
package com.melveren.pianoclass_tearcher.utils;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class AudioVolume {

    public static final double MAV_VOLUME = 39.11730073691797;
    /**
     * 裸音频原始数据回调
     * @param uid 发送原始数据用户的用户 ID
     * @param data 每一次返回的音频原始数据
     * @param length 返回的音频长度
     * @param sampleRate 采样率
     * @param channels 声道数
     * @param timestamp 时间戳
     */
    void onRemoteAudioAvailable(String uid, ByteBuffer data, int length, int sampleRate, int channels, int timestamp){
        byte[] mByteBuf = new byte[length];
        ((Buffer) data).rewind();
        data.get(mByteBuf, 0, length);
        doubleCalculateVolume(mByteBuf);
    }

    public static double doubleCalculateVolume(byte[] buf) {
        double volume = 0.0;
        double sum = 0.0;
        for (int i = 0; i < buf.length; i += 2) {
            int v1 = buf[i] & 0xFF;
            int v2 = buf[i + 1] & 0xFF;
            int sample = v1 + (v2 << 8);
            if (sample >= 0x8000) {
                sample = 0xffff - sample;
            }
            sum += Math.abs(sample);
        }
        // The sum is divided by the byte count and then by 2, and the +1 keeps log10 at or above
        // zero. For example, bytes {0x10,0x00,0xF0,0xFF} give 16 and 65535-65520=15, so the sum is
        // 31, aver is 31/4/2+1=4.875 and volume is about 6.88. An empty array gives NaN, and an
        // odd length reads past the end and throws.
        double aver = sum / buf.length/2 + 1;
        volume = 10*Math.log10(aver);

        return volume;
    }
}
