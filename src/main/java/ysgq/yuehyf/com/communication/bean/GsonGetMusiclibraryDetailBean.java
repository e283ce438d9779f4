package ysgq.yuehyf.com.communication.bean;

import java.util.List;
import ysgq.yuehyf.com.communication.entry.EduMusiclibraryBean;
import ysgq.yuehyf.com.communication.entry.MusicListInfo;

public class GsonGetMusiclibraryDetailBean extends GsonBaseBean {

    private ResultDataBean resultData;

    public ResultDataBean getResultData() {
        return resultData;
    }

    public void setResultData(ResultDataBean resultData) {
        this.resultData = resultData;
    }

    public static class ResultDataBean {

        private EduMusiclibraryBean eduMusiclibrary;
        private List<MusicListInfo> musicList;

        public EduMusiclibraryBean getEduMusiclibrary() {
            return eduMusiclibrary;
        }

        public void setEduMusiclibrary(EduMusiclibraryBean eduMusiclibrary) {
            this.eduMusiclibrary = eduMusiclibrary;
        }

        public List<MusicListInfo> getMusicList() {
            return musicList;
        }

        public void setMusicList(List<MusicListInfo> musicList) {
            this.musicList = musicList;
        }
    }
}
