package ysgq.yuehyf.com.communication.entry;

/**
 * A recorded video with its MIDI, as the upload page reports it.
 */
public class VedioURL {

    public String title;
    public String content;
    public String video;
    public String videoCover;
    public String midiUrl;
}
