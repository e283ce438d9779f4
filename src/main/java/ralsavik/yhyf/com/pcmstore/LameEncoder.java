/*
 * Binds the native encode, encode_pice and destroy methods to the lame-encode library, which is
 * loaded once when the class initializes.
 */
package ralsavik.yhyf.com.pcmstore;

public class LameEncoder {
    static{
        System.loadLibrary("lame-encode");
    }
    public native void  encode(String input, String output, int sampleRate, int channels, int bitRate) ;
    public native void  encode_pice(short[] buffer_l, int length);
    public native void destroy ();
}
