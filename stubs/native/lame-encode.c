/*
 * Stand-in for the native MP3 encoder library lame-encode, which is not in the tree: the three
 * native methods of ralsavik.yhyf.com.pcmstore.LameEncoder, handing the encoding to Debian's LAME
 * (libmp3lame). encode opens the output file and the encoder, encode_pice encodes a block of
 * 16-bit samples into it, destroy flushes the last frames and closes both. Each LameEncoder object
 * has its own encoder, so a closing dialog's writer thread never touches the next dialog's one.
 * The app calls encode("", path, 44100, 1, 16000): sample rate, channels and bit rate in bit/s.
 */
#include <jni.h>
#include <pthread.h>
#include <stdio.h>
#include <stdlib.h>
#include <lame/lame.h>

struct encoder {
    jobject owner;
    lame_global_flags *lame;
    FILE *out;
    struct encoder *next;
};

static struct encoder *encoders;
static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;

/* The encoder of this LameEncoder object, unlinked from the list when remove is set. */
static struct encoder *find(JNIEnv *env, jobject self, int remove) {
    pthread_mutex_lock(&lock);
    struct encoder **p = &encoders;
    while (*p != NULL && !(*env)->IsSameObject(env, (*p)->owner, self)) p = &(*p)->next;
    struct encoder *e = *p;
    if (e != NULL && remove) *p = e->next;
    pthread_mutex_unlock(&lock);
    return e;
}

static void write_mp3(struct encoder *e, const unsigned char *mp3, int size) {
    if (e->out != NULL && size > 0) fwrite(mp3, 1, size, e->out);
}

JNIEXPORT void JNICALL Java_ralsavik_yhyf_com_pcmstore_LameEncoder_encode(JNIEnv *env, jobject self,
        jstring input, jstring output, jint sampleRate, jint channels, jint bitRate) {
    struct encoder *e = calloc(1, sizeof *e);
    const char *path = (*env)->GetStringUTFChars(env, output, NULL);
    e->out = fopen(path, "wb");
    (*env)->ReleaseStringUTFChars(env, output, path);
    e->lame = lame_init();
    lame_set_in_samplerate(e->lame, sampleRate);
    lame_set_num_channels(e->lame, channels);
    lame_set_mode(e->lame, channels == 1 ? MONO : JOINT_STEREO);
    lame_set_brate(e->lame, bitRate / 1000);
    lame_init_params(e->lame);
    e->owner = (*env)->NewGlobalRef(env, self);
    pthread_mutex_lock(&lock);
    e->next = encoders;
    encoders = e;
    pthread_mutex_unlock(&lock);
}

JNIEXPORT void JNICALL Java_ralsavik_yhyf_com_pcmstore_LameEncoder_encode_1pice(JNIEnv *env, jobject self,
        jshortArray buffer, jint length) {
    struct encoder *e = find(env, self, 0);
    if (e == NULL) return;
    jshort *pcm = (*env)->GetShortArrayElements(env, buffer, NULL);
    int size = length * 5 / 4 + 7200;
    unsigned char *mp3 = malloc(size);
    write_mp3(e, mp3, lame_encode_buffer(e->lame, pcm, pcm, length, mp3, size));
    free(mp3);
    (*env)->ReleaseShortArrayElements(env, buffer, pcm, JNI_ABORT);
}

JNIEXPORT void JNICALL Java_ralsavik_yhyf_com_pcmstore_LameEncoder_destroy(JNIEnv *env, jobject self) {
    struct encoder *e = find(env, self, 1);
    if (e == NULL) return;
    unsigned char mp3[7200];
    write_mp3(e, mp3, lame_encode_flush(e->lame, mp3, sizeof mp3));
    lame_close(e->lame);
    if (e->out != NULL) fclose(e->out);
    (*env)->DeleteGlobalRef(env, e->owner);
    free(e);
}
