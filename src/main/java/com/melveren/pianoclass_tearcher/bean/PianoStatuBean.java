/*
 * Plain holder for one piano's state: two ints, three booleans and a name string. None of the
 * setters checks its input. Until they are set, the numbers default to 0, the flags to false and
 * yinsename to null.
 */
package com.melveren.pianoclass_tearcher.bean;

public class PianoStatuBean {

    /**
     * bianhao : 0
     * isJinyin : false
     * isShitin : false
     * isliandong : false
     * yinse : 0
     */
    private int bianhao;
    private boolean isJinyin;
    private boolean isShitin;
    private boolean isliandong;
    private int yinse;
    /**
     * Not among the keys listed in the Javadoc above, so it stays null unless setYinsename is
     * called.
     */
    private String yinsename;

    public String getYinsename() {
        return yinsename;
    }

    public void setYinsename(String yinsename) {
        this.yinsename = yinsename;
    }

    public int getBianhao() {
        return bianhao;
    }

    public void setBianhao(int bianhao) {
        this.bianhao = bianhao;
    }

    public boolean isJinyin() {
        return isJinyin;
    }

    public void setJinyin(boolean jinyin) {
        isJinyin = jinyin;
    }

    public boolean isShitin() {
        return isShitin;
    }

    public void setShitin(boolean shitin) {
        isShitin = shitin;
    }

    public boolean isIsliandong() {
        return isliandong;
    }

    public void setIsliandong(boolean isliandong) {
        this.isliandong = isliandong;
    }

    public int getYinse() {
        return yinse;
    }

    public void setYinse(int yinse) {
        this.yinse = yinse;
    }
}
