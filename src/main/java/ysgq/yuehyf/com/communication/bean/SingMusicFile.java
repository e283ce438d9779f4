package ysgq.yuehyf.com.communication.bean;

public class SingMusicFile {

    private String audioFilePath;
    private String midiFilePath;
    private int speed;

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
