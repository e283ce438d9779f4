/*
 * Holds one course's fee and timing record, with all fields kept as strings except the
 * epoch-second timestamp updatetime. Play time accumulates in duration, counted in seconds.
 * addTime adds a fixed 30-second step and restamps updatetime. getTotalTime adds the seconds
 * elapsed since the last stamp, as long as that gap is at most 30, and also restamps. getCountTime
 * only reads the gap. comparedRatio checks whether two space-separated token lists hold the same
 * tokens.
 */
package com.melveren.pianoclass_tearcher.bean;

import android.text.TextUtils;

public class EduCourseFeeVo {
    /**
     * Stamped in epoch seconds when the object is created, so timing starts from construction
     * until addTime or getTotalTime resets it.
     */
    private long updatetime = System.currentTimeMillis() / 1000;
    private String articulation = "";//演奏风格(以空格分隔)
    private String clientType = "";//组件名称(以逗号分隔)
    private String courseId = "";//课程Id
    /**
     * Kept as a numeric string so Integer.valueOf can parse it. Any non-numeric value makes the
     * timing methods skip their updates.
     */
    private String duration="0";//上课时间
    private String feeType = "";//计费方式
    private String model = "";//对课模式
    private String ratio = "";//加密策略
    private String sysType = "";//机器型号
    private String serviceType = "1";//0一带一，1一带多

    public long getUpdatetime() {
        return updatetime;
    }

    public void setUpdatetime(long updatetime) {
        this.updatetime = updatetime;
    }

    public String getArticulation() {
        return articulation;
    }

    public void setArticulation(String articulation) {
        this.articulation = articulation;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public String getClientType() {
        return clientType;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getFeeType() {
        return feeType;
    }

    public void setFeeType(String feeType) {
        this.feeType = feeType;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getRatio() {
        return ratio;
    }

    public void setRatio(String ratio) {
        this.ratio = ratio;
    }

    public String getSysType() {
        return sysType;
    }

    public void setSysType(String sysType) {
        this.sysType = sysType;
    }

    /**
     * If duration does not parse, the exception is thrown before either assignment, so duration
     * and updatetime both stay unchanged. Returns this so calls can be chained.
     */
    public EduCourseFeeVo addTime() {
        try {
            duration = (Integer.valueOf(duration) + 30) + "";
            updatetime = System.currentTimeMillis() / 1000;
        } catch (Exception e) {
        }
        return this;
    }
    /**
     * Example: with duration "60" and a last stamp 20 s ago this returns 80. With a stamp 45 s ago
     * it returns 60, because the gap is dropped. In both cases updatetime is reset, so an
     * immediate second call adds about 0. If duration fails to parse, the result is 0 and
     * updatetime is not touched.
     */
    public int getTotalTime() { //先转换成30秒周期的时间
        int dur = 0;
        try {
            dur = Integer.valueOf(duration);
            long orgTime = updatetime;
            updatetime = System.currentTimeMillis() / 1000;
            if (updatetime - orgTime <= 30) dur += (int) (updatetime - orgTime);
        } catch (Exception e) {
        }
        return dur;
    }

    /**
     * Read-only, unlike getTotalTime: it reports the seconds since the last stamp without
     * resetting it.
     */
    public int getCountTime() {
        return (int) ((System.currentTimeMillis() / 1000) - updatetime);
    }

    /**
     * Returns true when both strings are null or empty, and false when only one of them is.
     * Otherwise both are split on single spaces, and the result is true only when the token counts
     * match and each token of ratio occurs somewhere in tar. For example, "a b" against "b a"
     * gives true, and "a b" against "a" gives false.
     */
    public boolean comparedRatio(String tar) {
        boolean ratioEmpty = TextUtils.isEmpty(ratio);
        boolean tarEmpty = TextUtils.isEmpty(tar);
        if (ratioEmpty && tarEmpty) return true;
        else if(!ratioEmpty&&!tarEmpty){
            String rs[] = ratio.split(" ");
            String ts[] = tar.split(" ");
            if (rs.length == ts.length) {
                for(String r:rs){

                    boolean contain = false;
                    for (String j : ts) {
                        if (r.equals(j)) {
                            contain = true;
                            break;
                        }
                    }
                    if(!contain) return false;
                }
                return true;
            }
        }
        return false;
    }
}
