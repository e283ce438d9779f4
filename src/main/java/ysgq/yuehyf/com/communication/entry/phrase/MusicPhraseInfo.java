/*
 * Holds the phrase and beat layout of a piece: three flags, two layout ints, a section count, a
 * speed and beat positions kept as strings, and four lists of nested records. It is Parcelable,
 * and writeToParcel writes the scalars and then the four lists in a fixed order. Both the
 * protected constructor, used by CREATOR, and readFromParcel read that same order back;
 * readFromParcel refills an existing instance. Booleans travel as single bytes, and each list is
 * read into a new ArrayList, so an unparcelled instance never keeps list objects it held before.
 */
package ysgq.yuehyf.com.communication.entry.phrase;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class MusicPhraseInfo implements Parcelable {

    /**
     * isChangeBeat : true
     * isSpeed : true
     * isWeakStart : true
     * layoutForce : 0
     * layoutSpring : 0
     * sectionList : [{"measureNum":0,"endBeat":"3,4","beatAccords":0,"cadenceType":0,"sentenceType":0,"serialNum":0,"startBeat":"1,1"}]
     * sectionNum : 0
     * speed : 45
     * startBeat : 1,1
     * weakStartBeat : 4,4
     */

    boolean isChangeBeat;
    boolean isSpeed;
    boolean isWeakStart;
    int layoutForce;
    int layoutSpring;
    int sectionNum;
    /**
     * Kept as a string such as "45". The flag isSpeed is a separate field with its own overloaded
     * setter.
     */
    String speed;
    /**
     * Beat positions are text pairs such as "1,1", and this class never parses them.
     */
    String startBeat;
    String weakStartBeat;
    /**
     * All four lists are null on an instance built with the no-arg constructor until a setter or a
     * Parcel read assigns them.
     */
    List<PhraseList> phraseList;
    List<SectionList> sectionList;
    List<BeatList> beatList;
    List<SpeedList> speedList;

    public List<PhraseList> getPhraseList() {
        return phraseList;
    }

    public void setPhraseList(List<PhraseList> phraseList) {
        this.phraseList = phraseList;
    }

    public List<SectionList> getSectionList() {
        return sectionList;
    }

    public void setSectionList(List<SectionList> sectionList) {
        this.sectionList = sectionList;
    }



    public List<BeatList> getBeatList() {
        return beatList;
    }

    public void setBeatList(List<BeatList> beatList) {
        this.beatList = beatList;
    }

    public List<SpeedList> getSpeedList() {
        return speedList;
    }

    public void setSpeedList(List<SpeedList> speedList) {
        this.speedList = speedList;
    }

    public boolean isChangeBeat() {
        return isChangeBeat;
    }

    public void setChangeBeat(boolean changeBeat) {
        isChangeBeat = changeBeat;
    }

    public boolean isSpeed() {
        return isSpeed;
    }

    /**
     * This overload takes a boolean and sets isSpeed, while setSpeed(String) below sets the speed
     * text, so the argument type picks which field changes.
     */
    public void setSpeed(boolean speed) {
        isSpeed = speed;
    }

    public boolean isWeakStart() {
        return isWeakStart;
    }

    public void setWeakStart(boolean weakStart) {
        isWeakStart = weakStart;
    }

    public int getLayoutForce() {
        return layoutForce;
    }

    public void setLayoutForce(int layoutForce) {
        this.layoutForce = layoutForce;
    }

    public int getLayoutSpring() {
        return layoutSpring;
    }

    public void setLayoutSpring(int layoutSpring) {
        this.layoutSpring = layoutSpring;
    }

    public String getStartBeat() {
        return startBeat;
    }

    public void setStartBeat(String startBeat) {
        this.startBeat = startBeat;
    }

    public String getWeakStartBeat() {
        return weakStartBeat;
    }

    public void setWeakStartBeat(String weakStartBeat) {
        this.weakStartBeat = weakStartBeat;
    }

    public int getSectionNum() {
        return sectionNum;
    }

    public void setSectionNum(int sectionNum) {
        this.sectionNum = sectionNum;
    }

    public String getSpeed() {
        return speed;
    }

    /**
     * Sets the speed text only; the isSpeed flag is left as it was.
     */
    public void setSpeed(String speed) {
        this.speed = speed;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each boolean is written as one byte, 1 or 0, and the readers turn any nonzero byte back
        // into true.
        dest.writeByte(this.isChangeBeat ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isSpeed ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isWeakStart ? (byte) 1 : (byte) 0);
        dest.writeInt(this.layoutForce);
        dest.writeInt(this.layoutSpring);
        dest.writeString(this.startBeat);
        dest.writeString(this.weakStartBeat);
        dest.writeInt(this.sectionNum);
        dest.writeString(this.speed);
        // The lists go last and in this order. Each element is written with Parcel's generic value
        // writer, so element types must be ones it can write, such as Parcelable or Serializable.
        dest.writeList(this.phraseList);
        dest.writeList(this.sectionList);
        dest.writeList(this.beatList);
        dest.writeList(this.speedList);
    }

    /**
     * Refills this existing object in the order writeToParcel uses, and the protected constructor
     * repeats the same steps. Both readers must change together with the writer.
     */
    public void readFromParcel(Parcel source) {
        this.isChangeBeat = source.readByte() != 0;
        this.isSpeed = source.readByte() != 0;
        this.isWeakStart = source.readByte() != 0;
        this.layoutForce = source.readInt();
        this.layoutSpring = source.readInt();
        this.startBeat = source.readString();
        this.weakStartBeat = source.readString();
        this.sectionNum = source.readInt();
        this.speed = source.readString();
        // A fresh list is created first because readList adds elements into the list it is given.
        // The element class's loader lets the Parcel find the classes it unmarshals.
        this.phraseList = new ArrayList<PhraseList>();
        source.readList(this.phraseList, PhraseList.class.getClassLoader());
        this.sectionList = new ArrayList<SectionList>();
        source.readList(this.sectionList, SectionList.class.getClassLoader());
        this.beatList = new ArrayList<BeatList>();
        source.readList(this.beatList, BeatList.class.getClassLoader());
        this.speedList = new ArrayList<SpeedList>();
        source.readList(this.speedList, SpeedList.class.getClassLoader());
    }

    /**
     * Leaves the flags false, the ints 0, and the strings and lists null.
     */
    public MusicPhraseInfo() {
    }

    protected MusicPhraseInfo(Parcel in) {
        this.isChangeBeat = in.readByte() != 0;
        this.isSpeed = in.readByte() != 0;
        this.isWeakStart = in.readByte() != 0;
        this.layoutForce = in.readInt();
        this.layoutSpring = in.readInt();
        this.startBeat = in.readString();
        this.weakStartBeat = in.readString();
        this.sectionNum = in.readInt();
        this.speed = in.readString();
        this.phraseList = new ArrayList<PhraseList>();
        in.readList(this.phraseList, PhraseList.class.getClassLoader());
        this.sectionList = new ArrayList<SectionList>();
        in.readList(this.sectionList, SectionList.class.getClassLoader());
        this.beatList = new ArrayList<BeatList>();
        in.readList(this.beatList, BeatList.class.getClassLoader());
        this.speedList = new ArrayList<SpeedList>();
        in.readList(this.speedList, SpeedList.class.getClassLoader());
    }

    /**
     * Android finds this static CREATOR field when rebuilding the object from a Parcel.
     */
    public static final Parcelable.Creator<MusicPhraseInfo> CREATOR = new Parcelable.Creator<MusicPhraseInfo>() {
        @Override
        public MusicPhraseInfo createFromParcel(Parcel source) {
            return new MusicPhraseInfo(source);
        }

        @Override
        public MusicPhraseInfo[] newArray(int size) {
            // Every slot of the new array is null.
            return new MusicPhraseInfo[size];
        }
    };
}
