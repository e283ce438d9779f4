package ysgq.yuehyf.com.communication.bean;

public class GsonYinYuanParamBean extends GsonBaseBean {

    private Data resultData;

    public Data getResultData() {
        return resultData;
    }

    public void setResultData(Data resultData) {
        this.resultData = resultData;
    }

    public static class Data {

        private String altoGain;
        private String altoMaxVoice;
        private String bassGain;
        private String bassMaxVoice;
        private String trebleGain;
        private String trebleMaxVoice;

        public String getAltoGain() {
            return altoGain;
        }

        public void setAltoGain(String altoGain) {
            this.altoGain = altoGain;
        }

        public String getAltoMaxVoice() {
            return altoMaxVoice;
        }

        public void setAltoMaxVoice(String altoMaxVoice) {
            this.altoMaxVoice = altoMaxVoice;
        }

        public String getBassGain() {
            return bassGain;
        }

        public void setBassGain(String bassGain) {
            this.bassGain = bassGain;
        }

        public String getBassMaxVoice() {
            return bassMaxVoice;
        }

        public void setBassMaxVoice(String bassMaxVoice) {
            this.bassMaxVoice = bassMaxVoice;
        }

        public String getTrebleGain() {
            return trebleGain;
        }

        public void setTrebleGain(String trebleGain) {
            this.trebleGain = trebleGain;
        }

        public String getTrebleMaxVoice() {
            return trebleMaxVoice;
        }

        public void setTrebleMaxVoice(String trebleMaxVoice) {
            this.trebleMaxVoice = trebleMaxVoice;
        }
    }
}
