/*
 * Wraps a response whose resultData is a ResultDataBean describing a piece of music. It holds
 * name, job and id strings, a gmn path, an electronic file string, a SingMusicFile, several
 * Integer flags, one MusicListBean list and seven MusicMp3ListBean lists. The outer class only
 * stores the nested object. Every nested field is reached through its own getter and setter, and
 * the electronic file id uses accessors named getMusicFileId and setMusicFileId. getIsAssistant is
 * the only getter with logic: it replaces null with 0.
 */
package ysgq.yuehyf.com.communication.bean;

import java.util.List;

import ysgq.yuehyf.com.communication.entry.MusicListBean;
import ysgq.yuehyf.com.communication.entry.MusicMp3ListBean;

public class GsonGetMusicFileListBean extends GsonBaseBean{

    /**
     * Null until set; getResultData hands back the same nested instance.
     */
    private ResultDataBean resultData;

    public ResultDataBean getResultData() {
        return resultData;
    }

    public void setResultData(ResultDataBean resultData) {
        this.resultData = resultData;
    }

    /**
     * Every field is private and reached only through its getter and setter, and the setters
     * assign without validation.
     */
    public static class ResultDataBean {

        private String name;
        private String job;
        private String electronicMusicFile;
        /**
         * Read and written through getMusicFileId and setMusicFileId, not accessors named after
         * this field. electronicMusicFile is a separate String with its own pair.
         */
        private String electronicMusicFileId;
        /**
         * SingMusicFile is used unqualified and without an import, so it resolves to a type in
         * this same package.
         */
        private SingMusicFile singMusicFile;
        private String gmnFilePath;
        private String musicId;
        private String musiclibraryId;
        /**
         * Boxed Integer fields start null; only isAssistant's getter substitutes 0.
         */
        private Integer isAssistant;
        private List<MusicListBean> musicItemList;
        /**
         * This list and the six after it, through teachingPlanFileList, hold MusicMp3ListBean
         * entries; musicItemList above uses MusicListBean instead.
         */
        private List<MusicMp3ListBean> audioAccompanyFileList;
        private List<MusicMp3ListBean> accompanyFileList;
        private List<MusicMp3ListBean> courseWareFileList;
        private List<MusicMp3ListBean> demonstrationFileList;
        private List<MusicMp3ListBean> interpretationFileList;
        private List<MusicMp3ListBean> smartFileList;
        private List<MusicMp3ListBean> teachingPlanFileList;
        /**
         * Unboxing classPlatform, teachingType or courseType to int while the value is still null
         * throws NullPointerException, unlike getIsAssistant.
         */
        private Integer classPlatform;

        public Integer getTeachingType() {
            return teachingType;
        }

        public void setTeachingType(Integer teachingType) {
            this.teachingType = teachingType;
        }

        private Integer teachingType;

        private Integer courseType;


        public Integer getCourseType() {
            return courseType;
        }

        public void setCourseType(Integer courseType) {
            this.courseType = courseType;
        }

        public Integer getClassPlatform() {
            return classPlatform;
        }

        public void setClassPlatform(Integer classPlatform) {
            this.classPlatform = classPlatform;
        }

        public String getGmnFilePath() {
            return gmnFilePath;
        }

        public void setGmnFilePath(String gmnFilePath) {
            this.gmnFilePath = gmnFilePath;
        }

        /**
         * Example: after setMusicFileId("a"), getElectronicMusicFile() is unaffected, since only
         * electronicMusicFileId changes.
         */
        public String getMusicFileId() {
            return electronicMusicFileId;
        }

        public void setMusicFileId(String electronicMusicFileId) {
            this.electronicMusicFileId = electronicMusicFileId;
        }

        public SingMusicFile getSingMusicFile() {
            return singMusicFile;
        }

        public void setSingMusicFile(SingMusicFile singMusicFile) {
            this.singMusicFile = singMusicFile;
        }

        public String getElectronicMusicFile() {
            return electronicMusicFile;
        }

        public void setElectronicMusicFile(String electronicMusicFile) {
            this.electronicMusicFile = electronicMusicFile;
        }

        public String getJob() {
            return job;
        }

        public void setJob(String job) {
            this.job = job;
        }


        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }


        public Integer getIsAssistant() {
            // When the field is null, each call returns a fresh Integer 0, so compare results with
            // equals or intValue rather than ==. A set value, including 0, is returned as stored.
            if(isAssistant==null){
                return new Integer(0);
            }
            return isAssistant;

        }

        /**
         * Passing null restores the getter's fallback to 0.
         */
        public void setIsAssistant(Integer isAssistant) {
            this.isAssistant = isAssistant;
        }

        public String getMusicId() {
            return musicId;
        }

        public void setMusicId(String musicId) {
            this.musicId = musicId;
        }

        public String getMusiclibraryId() {
            return musiclibraryId;
        }

        public void setMusiclibraryId(String musiclibraryId) {
            this.musiclibraryId = musiclibraryId;
        }

        /**
         * Lists are stored and returned by reference, so caller edits show through, and each list
         * is null until set.
         */
        public List<MusicListBean> getMusicItemList() {
            return musicItemList;
        }

        public void setMusicItemList(List<MusicListBean> musicItemList) {
            this.musicItemList = musicItemList;
        }

        public List<MusicMp3ListBean> getAudioAccompanyFileList() {
            return audioAccompanyFileList;
        }

        public void setAudioAccompanyFileList(List<MusicMp3ListBean> audioAccompanyFileList) {
            this.audioAccompanyFileList = audioAccompanyFileList;
        }

        public List<MusicMp3ListBean> getAccompanyFileList() {
            return accompanyFileList;
        }

        public void setAccompanyFileList(List<MusicMp3ListBean> accompanyFileList) {
            this.accompanyFileList = accompanyFileList;
        }

        public List<MusicMp3ListBean> getCourseWareFileList() {
            return courseWareFileList;
        }

        public void setCourseWareFileList(List<MusicMp3ListBean> courseWareFileList) {
            this.courseWareFileList = courseWareFileList;
        }

        public List<MusicMp3ListBean> getDemonstrationFileList() {
            return demonstrationFileList;
        }

        public void setDemonstrationFileList(List<MusicMp3ListBean> demonstrationFileList) {
            this.demonstrationFileList = demonstrationFileList;
        }

        public List<MusicMp3ListBean> getInterpretationFileList() {
            return interpretationFileList;
        }

        public void setInterpretationFileList(List<MusicMp3ListBean> interpretationFileList) {
            this.interpretationFileList = interpretationFileList;
        }

        public List<MusicMp3ListBean> getSmartFileList() {
            return smartFileList;
        }

        public void setSmartFileList(List<MusicMp3ListBean> smartFileList) {
            this.smartFileList = smartFileList;
        }

        public List<MusicMp3ListBean> getTeachingPlanFileList() {
            return teachingPlanFileList;
        }

        public void setTeachingPlanFileList(List<MusicMp3ListBean> teachingPlanFileList) {
            this.teachingPlanFileList = teachingPlanFileList;
        }
    }
}
