/*
 * Stand-in for the native MP3 encoder library lame-encode, which is not in the tree: the three
 * native methods of ralsavik.yhyf.com.pcmstore.LameEncoder, handing the encoding to Debian's LAME
 * (libmp3lame). encode opens the output file and the encoder, encode_pice encodes a block of
 * 16-bit samples into it, destroy flushes the last frames and closes both.
 * The app calls encode("", path, 44100, 1, 16000): sample rate, channels and bit rate in bit/s.
 */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>
#include <lame/lame.h>

static lame_global_flags *lame;
static FILE *out;

JNIEXPORT void JNICALL Java_ralsavik_yhyf_com_pcmstore_LameEncoder_encode(JNIEnv *env, jobject self,
        jstring input, jstring output, jint sampleRate, jint channels, jint bitRate) {
    const char *path = (*env)->GetStringUTFChars(env, output, NULL);
    out = fopen(path, "wb");
    (*env)->ReleaseStringUTFChars(env, output, path);
    lame = lame_init();
    lame_set_in_samplerate(lame, sampleRate);
    lame_set_num_channels(lame, channels);
    lame_set_mode(lame, channels == 1 ? MONO : JOINT_STEREO);
    lame_set_brate(lame, bitRate / 1000);
    lame_init_params(lame);
}

static void write_mp3(const unsigned char *mp3, int size) {
    if (out != NULL && size > 0) fwrite(mp3, 1, size, out);
}

JNIEXPORT void JNICALL Java_ralsavik_yhyf_com_pcmstore_LameEncoder_encode_1pice(JNIEnv *env, jobject self,
        jshortArray buffer, jint length) {
    if (lame == NULL) return;
    jshort *pcm = (*env)->GetShortArrayElements(env, buffer, NULL);
    int size = length * 5 / 4 + 7200;
    unsigned char *mp3 = malloc(size);
    write_mp3(mp3, lame_encode_buffer(lame, pcm, pcm, length, mp3, size));
    free(mp3);
    (*env)->ReleaseShortArrayElements(env, buffer, pcm, JNI_ABORT);
}

JNIEXPORT void JNICALL Java_ralsavik_yhyf_com_pcmstore_LameEncoder_destroy(JNIEnv *env, jobject self) {
    if (lame == NULL) return;
    unsigned char mp3[7200];
    write_mp3(mp3, lame_encode_flush(lame, mp3, sizeof mp3));
    lame_close(lame);
    lame = NULL;
    if (out != NULL) fclose(out);
    out = NULL;
}
