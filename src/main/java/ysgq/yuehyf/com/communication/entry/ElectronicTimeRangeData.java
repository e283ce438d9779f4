/*
 * Extends GsonBaseBean with a list of ResultDTO entries, each holding an int start and end, an int
 * isHave and a FaultVO that may be null. FaultVO bundles xmlFile and gmnFilePath strings, a
 * nullable Integer hand and two lists whose element types are nested in
 * ElectronicUserFaultBean.ResultDataDTO. This file therefore depends on those nested classes
 * keeping their names.
 */
package ysgq.yuehyf.com.communication.entry;

import java.util.List;

/**
 * The base class is named in full rather than imported, because GsonBaseBean lives in the bean
 * package.
 */
public class ElectronicTimeRangeData extends ysgq.yuehyf.com.communication.bean.GsonBaseBean {

    private List<ResultDTO> resultData;

    public List<ResultDTO> getResultData() {
        return resultData;
    }

    public void setResultData(List<ResultDTO> resultData) {
        this.resultData = resultData;
    }

    public static class ResultDTO {

        private int start;
        private int end;
        /**
         * An int flag, not a boolean; it reads 0 when never set.
         */
        private int isHave;
        private FaultVO faultVO;

        public int getStart() {
            return start;
        }

        public void setStart(int start) {
            this.start = start;
        }

        public int getEnd() {
            return end;
        }

        public void setEnd(int end) {
            this.end = end;
        }

        public int getIsHave() {
            return isHave;
        }

        public void setIsHave(int isHave) {
            this.isHave = isHave;
        }

        public FaultVO getFaultVO() {
            return faultVO;
        }

        public void setFaultVO(FaultVO faultVO) {
            this.faultVO = faultVO;
        }
    }

    public static class FaultVO {

        private String xmlFile;
        private String gmnFilePath;
        /**
         * An Integer, unlike the int hand of MusicMp3ListBean, so it can be null, and unboxing it
         * without a check throws NullPointerException.
         */
        private Integer hand;
        private List<ElectronicUserFaultBean.ResultDataDTO.FaultDetailDTOs> faultDetailDTOs;
        /**
         * Named unfamiliarDTOS but typed as UnskilledRegions, while the list above uses
         * FaultDetailDTOs.
         */
        private List<ElectronicUserFaultBean.ResultDataDTO.UnskilledRegions> unfamiliarDTOS;

        public String getXmlFile() {
            return xmlFile;
        }

        public void setXmlFile(String xmlFile) {
            this.xmlFile = xmlFile;
        }

        public String getGmnFilePath() {
            return gmnFilePath;
        }

        public void setGmnFilePath(String gmnFilePath) {
            this.gmnFilePath = gmnFilePath;
        }

        public Integer getHand() {
            return hand;
        }

        public void setHand(Integer hand) {
            this.hand = hand;
        }

        public List<ElectronicUserFaultBean.ResultDataDTO.FaultDetailDTOs> getFaultDetailDTOs() {
            return faultDetailDTOs;
        }

        public void setFaultDetailDTOs(List<ElectronicUserFaultBean.ResultDataDTO.FaultDetailDTOs> faultDetailDTOs) {
            this.faultDetailDTOs = faultDetailDTOs;
        }

        public List<ElectronicUserFaultBean.ResultDataDTO.UnskilledRegions> getUnfamiliarDTOS() {
            return unfamiliarDTOS;
        }

        public void setUnfamiliarDTOS(List<ElectronicUserFaultBean.ResultDataDTO.UnskilledRegions> unfamiliarDTOS) {
            this.unfamiliarDTOS = unfamiliarDTOS;
        }
    }
}
