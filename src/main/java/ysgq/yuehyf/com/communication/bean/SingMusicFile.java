/*
 * Packs an audio path, a MIDI path and an int speed into a Parcel and back. writeToParcel writes
 * the three fields in a fixed order, and the Parcel constructor, reached through CREATOR, reads
 * them back in that same order. Outside parcelling, the getters and setters read and write the
 * fields directly.
 */
package ysgq.yuehyf.com.communication.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The sing-along files of a score: its audio, its MIDI and their speed.
 */
public class SingMusicFile implements Parcelable {

    private String audioFilePath;
    private String midiFilePath;
    private int speed;

    public SingMusicFile() {
    }

    /**
     * Must read in exactly the order writeToParcel writes: string, string, int. Swapping the two
     * readString calls would put the MIDI path into audioFilePath.
     */
    protected SingMusicFile(Parcel in) {
        audioFilePath = in.readString();
        midiFilePath = in.readString();
        speed = in.readInt();
    }

    public static final Creator<SingMusicFile> CREATOR = new Creator<SingMusicFile>() {
        @Override
        public SingMusicFile createFromParcel(Parcel in) {
            return new SingMusicFile(in);
        }

        @Override
        public SingMusicFile[] newArray(int size) {
            return new SingMusicFile[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(audioFilePath);
        dest.writeString(midiFilePath);
        dest.writeInt(speed);
    }

    @Override
    public int describeContents() {
        // No flags are set, since the contents hold no file descriptors.
        return 0;
    }

    public String getAudioFilePath() {
        return audioFilePath;
    }

    public void setAudioFilePath(String audioFilePath) {
        this.audioFilePath = audioFilePath;
    }

    public String getMidiFilePath() {
        return midiFilePath;
    }

    public void setMidiFilePath(String midiFilePath) {
        this.midiFilePath = midiFilePath;
    }

    public int getSpeed() {
        return speed;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }
}
