/*
 * Carries 22 fields, 14 strings and 8 ints, as a Parcelable. writeToParcel and the Parcel
 * constructor behind CREATOR walk them in one shared order, so adding or moving a field means
 * changing both in step. Apart from that, and from getPreludeSection, which boxes its int into an
 * Integer, every member is a plain getter or setter.
 */
package ysgq.yuehyf.com.communication.entry;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A playable file of a score (MIDI, audio or video) with its playing settings; duration, allDate
 * and date are display texts set while playing.
 */
public class MusicMp3ListBean implements Parcelable {

    private String id;
    private String userId;
    private String name;
    private String filePath;
    private String relevanceMidPath;
    private String fileType;
    private String platformType;
    private int accompanyType;
    private int recordPianoType;
    /**
     * Stored as a String, so any numeric use needs parsing by the caller.
     */
    private String pianoVolumeGain;
    /**
     * beat is text while speed below is an int; BeatBean keeps the same pair of types.
     */
    private String beat;
    private int speed;
    /**
     * A separate int from speed. Setting one leaves the other untouched, and both travel through
     * the parcel.
     */
    private int playSpeed;
    private int playTimes;
    /**
     * An int here, unlike the nullable Integer hand of ElectronicTimeRangeData.FaultVO, so an
     * unset value reads as 0.
     */
    private int hand;
    private String mode;
    private int preludeSection;
    private int promptBeat;
    private String musicKeyId;
    /**
     * duration, allDate and date are strings, so they hold text exactly as set rather than a time
     * value, and they are parcelled like the rest.
     */
    private String duration;
    private String allDate;
    private String date;

    public MusicMp3ListBean() {
    }

    /**
     * Reads 7 strings, 2 ints, 2 strings, 4 ints, 1 string, 2 ints and 4 strings. Reading them in
     * any other order misreads every later field.
     */
    protected MusicMp3ListBean(Parcel in) {
        id = in.readString();
        userId = in.readString();
        name = in.readString();
        filePath = in.readString();
        relevanceMidPath = in.readString();
        fileType = in.readString();
        platformType = in.readString();
        accompanyType = in.readInt();
        recordPianoType = in.readInt();
        pianoVolumeGain = in.readString();
        beat = in.readString();
        speed = in.readInt();
        playSpeed = in.readInt();
        playTimes = in.readInt();
        // Read as an int in the same slot it was written. Turning hand into an Integer would need
        // a null-aware write and read in both methods.
        hand = in.readInt();
        mode = in.readString();
        preludeSection = in.readInt();
        promptBeat = in.readInt();
        musicKeyId = in.readString();
        duration = in.readString();
        allDate = in.readString();
        date = in.readString();
    }

    /**
     * Parcel uses createFromParcel to rebuild one bean and newArray to build arrays of them.
     */
    public static final Creator<MusicMp3ListBean> CREATOR = new Creator<MusicMp3ListBean>() {
        @Override
        public MusicMp3ListBean createFromParcel(Parcel in) {
            return new MusicMp3ListBean(in);
        }

        @Override
        public MusicMp3ListBean[] newArray(int size) {
            return new MusicMp3ListBean[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Uses the same order as the Parcel constructor. A field written here but not read there
        // would shift every later read.
        dest.writeString(id);
        dest.writeString(userId);
        dest.writeString(name);
        dest.writeString(filePath);
        dest.writeString(relevanceMidPath);
        dest.writeString(fileType);
        dest.writeString(platformType);
        dest.writeInt(accompanyType);
        dest.writeInt(recordPianoType);
        dest.writeString(pianoVolumeGain);
        dest.writeString(beat);
        dest.writeInt(speed);
        dest.writeInt(playSpeed);
        dest.writeInt(playTimes);
        dest.writeInt(hand);
        dest.writeString(mode);
        dest.writeInt(preludeSection);
        dest.writeInt(promptBeat);
        dest.writeString(musicKeyId);
        dest.writeString(duration);
        dest.writeString(allDate);
        dest.writeString(date);
    }

    @Override
    public int describeContents() {
        // Returns 0 because there are no file descriptors among the contents.
        return 0;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getRelevanceMidPath() {
        return relevanceMidPath;
    }

    public void setRelevanceMidPath(String relevanceMidPath) {
        this.relevanceMidPath = relevanceMidPath;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public String getPlatformType() {
        return platformType;
    }

    public void setPlatformType(String platformType) {
        this.platformType = platformType;
    }

    public int getAccompanyType() {
        return accompanyType;
    }

    public void setAccompanyType(int accompanyType) {
        this.accompanyType = accompanyType;
    }

    public int getRecordPianoType() {
        return recordPianoType;
    }

    public void setRecordPianoType(int recordPianoType) {
        this.recordPianoType = recordPianoType;
    }

    public String getPianoVolumeGain() {
        return pianoVolumeGain;
    }

    public void setPianoVolumeGain(String pianoVolumeGain) {
        this.pianoVolumeGain = pianoVolumeGain;
    }

    public String getBeat() {
        return beat;
    }

    public void setBeat(String beat) {
        this.beat = beat;
    }

    public int getSpeed() {
        return speed;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public int getPlaySpeed() {
        return playSpeed;
    }

    public void setPlaySpeed(int playSpeed) {
        this.playSpeed = playSpeed;
    }

    public int getPlayTimes() {
        return playTimes;
    }

    public void setPlayTimes(int playTimes) {
        this.playTimes = playTimes;
    }

    public int getHand() {
        return hand;
    }

    public void setHand(int hand) {
        this.hand = hand;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    /**
     * Returns an Integer while the field and setter use int, so the value is boxed and is never
     * null.
     */
    public Integer getPreludeSection() {
        return preludeSection;
    }

    public void setPreludeSection(int preludeSection) {
        this.preludeSection = preludeSection;
    }

    public int getPromptBeat() {
        return promptBeat;
    }

    /**
     * Plain setter; promptBeat is parcelled as an int between preludeSection and musicKeyId.
     */
    public void setPromptBeat(int promptBeat) {
        this.promptBeat = promptBeat;
    }

    public String getMusicKeyId() {
        return musicKeyId;
    }

    public void setMusicKeyId(String musicKeyId) {
        this.musicKeyId = musicKeyId;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getAllDate() {
        return allDate;
    }

    public void setAllDate(String allDate) {
        this.allDate = allDate;
    }

    public String getDate() {
        return date;
    }

    /**
     * Changes only this field; no other field is derived from it.
     */
    public void setDate(String date) {
        this.date = date;
    }
}
