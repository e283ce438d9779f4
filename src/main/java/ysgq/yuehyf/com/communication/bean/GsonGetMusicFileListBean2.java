/*
 * Wraps a response whose resultData is a ResultDataBean describing one score. It holds a name, a
 * library id, gmn and easy XML paths, an electronic file string, phrase info, sing-divide entries,
 * three MusicMp3ListBean lists, a drum audio object and an isPlay int. It shares several fields
 * with GsonGetMusicFileListBean's payload but is a separate type, so an object of one cannot be
 * passed where the other is expected.
 */
package ysgq.yuehyf.com.communication.bean;

import java.util.List;

import ysgq.yuehyf.com.communication.entry.DrumAudio;
import ysgq.yuehyf.com.communication.entry.MusicMp3ListBean;
import ysgq.yuehyf.com.communication.entry.SingDivideBean;
import ysgq.yuehyf.com.communication.entry.phrase.MusicPhraseInfo;

public class GsonGetMusicFileListBean2 extends GsonBaseBean{

    private ResultDataBean resultData;

    public ResultDataBean getResultData() {
        return resultData;
    }

    public void setResultData(ResultDataBean resultData) {
        this.resultData = resultData;
    }

    /**
     * Static nested class, so instances exist without an outer GsonGetMusicFileListBean2.
     */
    public static class ResultDataBean {

        /**
         * SingMusicFile is named without an import, so it is the same package type that
         * GsonGetMusicFileListBean uses.
         */
        private SingMusicFile singMusicFile;
        private String musiclibraryId;
        private String name;
        private String gmnFilePath;
        /**
         * Holds MusicPhraseInfo from the phrase subpackage, read and written through
         * getMusicPhraseInfoVO and setMusicPhraseInfoVO.
         */
        private MusicPhraseInfo musicPhraseInfoVO;
        private String electronicMusicFile;
        private String easyXmlFilePath;
        private List<SingDivideBean> singDivideList;
        /**
         * accompanyFileList, smartFileList and audioAccompanyFileList all hold MusicMp3ListBean
         * entries, are returned by reference and are null until set.
         */
        private List<MusicMp3ListBean> accompanyFileList;
        private List<MusicMp3ListBean> smartFileList;
        private List<MusicMp3ListBean> audioAccompanyFileList;
        private DrumAudio drumAudio;
        /**
         * Set explicitly to 0, which is also the int default, so getIsPlay returns 0 until
         * setIsPlay is called.
         */
        private int isPlay = 0;

        /**
         * Returns the stored list itself, so changes made through it alter this bean.
         */
        public List<SingDivideBean> getSingDivideList() {
            return singDivideList;
        }

        /**
         * Returns null unless drumAudio has been assigned.
         */
        public DrumAudio getDrumAudio() {
            return drumAudio;
        }

        public void setDrumAudio(DrumAudio drumAudio) {
        }

        public void setSingDivideList(List<SingDivideBean> singDivideList) {
            this.singDivideList = singDivideList;
        }

        public MusicPhraseInfo getMusicPhraseInfoVO() {
            return musicPhraseInfoVO;
        }

        public void setMusicPhraseInfoVO(MusicPhraseInfo musicPhraseInfoVO) {
            this.musicPhraseInfoVO = musicPhraseInfoVO;
        }

        public String getGmnFilePath() {
            return gmnFilePath;
        }

        public void setGmnFilePath(String gmnFilePath) {
            this.gmnFilePath = gmnFilePath;
        }

        public SingMusicFile getSingMusicFile() {
            return singMusicFile;
        }

        public void setSingMusicFile(SingMusicFile singMusicFile) {
            this.singMusicFile = singMusicFile;
        }

        /**
         * Path strings are stored as given, with no check for null or format.
         */
        public String getEasyXmlFilePath() {
            return easyXmlFilePath;
        }

        public void setEasyXmlFilePath(String easyXmlFilePath) {
            this.easyXmlFilePath = easyXmlFilePath;
        }

        public String getElectronicMusicFile() {
            return electronicMusicFile;
        }

        public void setElectronicMusicFile(String electronicMusicFile) {
            this.electronicMusicFile = electronicMusicFile;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }


        public List<MusicMp3ListBean> getAudioAccompanyFileList() {
            return audioAccompanyFileList;
        }

        public void setAudioAccompanyFileList(List<MusicMp3ListBean> audioAccompanyFileList) {
            this.audioAccompanyFileList = audioAccompanyFileList;
        }

        public String getMusiclibraryId() {
            return musiclibraryId;
        }

        public void setMusiclibraryId(String musiclibraryId) {
            this.musiclibraryId = musiclibraryId;
        }

        public List<MusicMp3ListBean> getAccompanyFileList() {
            return accompanyFileList;
        }

        public void setAccompanyFileList(List<MusicMp3ListBean> accompanyFileList) {
            this.accompanyFileList = accompanyFileList;
        }

        public List<MusicMp3ListBean> getSmartFileList() {
            return smartFileList;
        }

        public void setSmartFileList(List<MusicMp3ListBean> smartFileList) {
            this.smartFileList = smartFileList;
        }

        public int getIsPlay() {
            return isPlay;
        }

        public void setIsPlay(int isPlay) {
            this.isPlay = isPlay;
        }
    }
}
