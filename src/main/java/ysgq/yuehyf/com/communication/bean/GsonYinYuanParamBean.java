/*
 * Holds per-range parameters in resultData: a float gain and an int max voice for each of three
 * ranges, alto, bass and treble, over the GsonBaseBean fields.
 */
package ysgq.yuehyf.com.communication.bean;

public class GsonYinYuanParamBean extends GsonBaseBean {

    private Data resultData;

    public Data getResultData() {
        return resultData;
    }

    public void setResultData(Data resultData) {
        this.resultData = resultData;
    }

    /**
     * Six primitives, so a missing value reads 0 or 0.0f rather than null; a reply that omits
     * bassGain leaves a gain of 0.0f, which cannot be told from a real zero.
     */
    public static class Data {

        /**
         * Each range pairs a float gain with an int max voice; alto, bass and treble follow the
         * same pattern.
         */
        private float altoGain;
        private int altoMaxVoice;
        private float bassGain;
        private int bassMaxVoice;
        private float trebleGain;
        private int trebleMaxVoice;

        public float getAltoGain() {
            return altoGain;
        }

        public void setAltoGain(float altoGain) {
            this.altoGain = altoGain;
        }

        public int getAltoMaxVoice() {
            return altoMaxVoice;
        }

        public void setAltoMaxVoice(int altoMaxVoice) {
            this.altoMaxVoice = altoMaxVoice;
        }

        public float getBassGain() {
            return bassGain;
        }

        public void setBassGain(float bassGain) {
            this.bassGain = bassGain;
        }

        public int getBassMaxVoice() {
            return bassMaxVoice;
        }

        public void setBassMaxVoice(int bassMaxVoice) {
            this.bassMaxVoice = bassMaxVoice;
        }

        public float getTrebleGain() {
            return trebleGain;
        }

        public void setTrebleGain(float trebleGain) {
            this.trebleGain = trebleGain;
        }

        public int getTrebleMaxVoice() {
            return trebleMaxVoice;
        }

        public void setTrebleMaxVoice(int trebleMaxVoice) {
            this.trebleMaxVoice = trebleMaxVoice;
        }
    }
}
