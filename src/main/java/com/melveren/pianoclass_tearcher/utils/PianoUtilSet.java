/*
 * Builds four-byte command frames for a connected piano and sends them through the abstract write,
 * which a subclass provides for its transport. Every frame is command, function, value, extra. The
 * first byte picks one of two command groups, -16 or -15. The function byte picks a feature, and
 * the value or extra byte carries a sub-command or level. The get methods only send request
 * frames; any reply handling lives in the subclass.
 */
package com.melveren.pianoclass_tearcher.utils;

public abstract class PianoUtilSet {

    /**
     * The subclass sends these four bytes as one command. Every public method here ends up calling
     * this.
     */
    public abstract void write(byte command, byte function, byte value, byte extra);

    /**
     * The three-byte form always pads extra with 0, so single-value commands still send a full
     * four-byte frame.
     */
    private void write(byte command, byte function, byte value) {
        write(command, function, value, (byte) 0);
    }

    /**
     * 音量调节
     */
    public void setVoice(int level) {
        // The int is narrowed to a byte, so values above 127 wrap: setVoice(200) sends -56, and
        // setVoice(256) sends 0.
        write((byte) -16, (byte) 2, (byte) level);
    }

    /**
     * 灵敏度
     */
    public void setHandCalibration(byte level) {
        write((byte) -16, (byte) 4, level);
    }

    /**
     * 调试位置,上一个
     */
    public void setLastKey() {
        // Function 5 is the calibration-step group: value 1 is previous key, 2 next, 3 confirm, 4
        // max, 5 min, and setDebugSelf uses 126.
        write((byte) -16, (byte) 5, (byte) 1);
    }

    public void setNextKey() {
        write((byte) -16, (byte) 5, (byte) 2);
    }

    public void setDebugSure() {
        write((byte) -16, (byte) 5, (byte) 3);
    }

    public void setDebugMax() {
        write((byte) -16, (byte) 5, (byte) 4);
    }

    public void setDebugMin() {
        write((byte) -16, (byte) 5, (byte) 5);
    }

    /**
     * 跑马灯灯闪的时间
     */
    public void setFlashTime(byte fastTime, byte endTime) {
        // One of the few commands that fills both value and extra with caller data: fastTime goes
        // in value and endTime in extra.
        write((byte) -16, (byte) 6, fastTime, endTime);
    }

    /**
     * 进行自标定
     */
    public void setDebugSelf() {
        write((byte) -16, (byte) 5, (byte) 126);
    }

    /**
     * 保存力度时间设置(88键)
     */
    public void setSaveLidu(byte lidu) {
        write((byte) -16, (byte) 10, lidu);
    }

    /**
     * 播放力度设置88键
     */
    public void setPlayLidu(byte lidu) {
        write((byte) -16, (byte) 11, lidu);
    }

    /**
     * 静音控制
     */
    public void setMuteAdd() {
        // In function 12, values 2, 3, 7 and 17 to 20 are plain actions with extra 0. Values 32 to
        // 41 below select a setting and carry its level in extra.
        write((byte) -16, (byte) 12, (byte) 2);
    }

    public void setMuteJian() {
        write((byte) -16, (byte) 12, (byte) 3);
    }

    public void setMuteReback() {
        write((byte) -16, (byte) 12, (byte) 7);
    }

    public void setSilenceOpen() {
        write((byte) -16, (byte) 12, (byte) 17);
    }

    public void setSilenceClose() {
        write((byte) -16, (byte) 12, (byte) 18);
    }

    public void setUnMuteAdd() {
        write((byte) -16, (byte) 12, (byte) 19);
    }

    public void setUnMuteJian() {
        write((byte) -16, (byte) 12, (byte) 20);
    }

    public void setPianoVolume(byte level) {
        write((byte) -16, (byte) 12, (byte) 32, level);
    }

    public void setPianoLiangdu(byte level) {
        write((byte) -16, (byte) 12, (byte) 33, level);
    }

    /**
     * 选择混响特效
     */
    public void choceReverberationEffect(byte level) {
        write((byte) -16, (byte) 12, (byte) 34, level);
    }

    /**
     * 设置混响特效力度
     */
    public void setReverberationEffectPower(byte level) {
        write((byte) -16, (byte) 12, (byte) 35, level);
    }

    /**
     * 设置和弦特效
     */
    public void setHechangEffectPower(byte level) {
        write((byte) -16, (byte) 12, (byte) 36, level);
    }

    /**
     * 设置音色选择
     */
    public void choseTone(byte level) {
        write((byte) -16, (byte) 12, (byte) 37, level);
    }

    /**
     * EQ低
     */
    public void choceEQLow(byte level) {
        write((byte) -16, (byte) 12, (byte) 38, level);
    }

    /**
     * EQ中低
     */
    public void choceEQMiddleLow(byte level) {
        write((byte) -16, (byte) 12, (byte) 39, level);
    }

    /**
     * EQ中高
     */
    public void choceEQMiddleHight(byte level) {
        write((byte) -16, (byte) 12, (byte) 40, level);
    }

    /**
     * EQ高
     */
    public void choceEQHight(byte level) {
        write((byte) -16, (byte) 12, (byte) 41, level);
    }

    public void setTcpMode(byte mode) {
        write((byte) -16, (byte) 13, mode);
    }

    public void setPianoNumber(int level) {
        // Narrowed like setVoice, so piano numbers above 255 wrap around (256 sends 0).
        write((byte) -16, (byte) 14, (byte) level);
    }

    public void getPianoCode() {
        // Function 15 in group -16 is the query group, and the value byte selects what to read,
        // from 1 to 9 here.
        write((byte) -16, (byte) 15, (byte) 1);
    }

    public void getPianoVersion() {
        write((byte) -16, (byte) 15, (byte) 2);
    }

    public void getPianoId() {
        write((byte) -16, (byte) 15, (byte) 3);
    }

    public void getBootVersion() {
        write((byte) -16, (byte) 15, (byte) 4);
    }

    public void getWifiState() {
        write((byte) -16, (byte) 15, (byte) 5);
    }

    public void getWifiMsg() {
        write((byte) -16, (byte) 15, (byte) 6);
    }

    public void getUserID() {
        write((byte) -16, (byte) 15, (byte) 7);
    }

    public void getSilenceMsg() {
        write((byte) -16, (byte) 15, (byte) 8);
    }

    public void recordStart() {
        write((byte) -16, (byte) 15, (byte) 9);
    }

    /**
     * 松霍检测
     */
    public void setSoundHuozhi(byte level) {
        // Function 16 puts a sub-selector in value (1, 2 or 3) and the setting in extra.
        write((byte) -16, (byte) 16, (byte) 1, level);
    }

    /**
     * 松霍检测
     */
    public void setSoundBuchang(byte level) {
        write((byte) -16, (byte) 16, (byte) 2, level);
    }

    public void setLiduBuchang(byte level) {
        write((byte) -16, (byte) 16, level);
    }

    public void setPianoTypeLishi() {
        write((byte) -16, (byte) 16, (byte) 3, (byte) 1);
    }

    public void setPianoTypeSanjiao() {
        write((byte) -16, (byte) 16, (byte) 3, (byte) 2);
    }

    public void lockPiano() {
        // Function 31: value 1 locks and 0 unlocks, and the no-argument forms send extra 0.
        write((byte) -16, (byte) 31, (byte) 1, (byte) 0);
    }

    public void unlockPiano() {
        write((byte) -16, (byte) 31, (byte) 0, (byte) 0);
    }

    public void lockPiano(boolean mode) {
        // This overload sends extra 1 instead of 0, so it is a different frame from lockPiano()
        // and unlockPiano() even with the same lock value.
        write((byte) -16, (byte) 31, mode ? (byte) 1 : (byte) 0, (byte) 1);
    }

    public void sendScore2Dengtiao(byte level) {
        write((byte) -16, (byte) 1, level);
    }

    public void sendRainBowSwitch(byte level) {
        // Commands from here use the -15 group, whose function numbers do not match the meanings
        // in group -16.
        write((byte) -15, (byte) 3, level);
    }

    public void sendRainBowPlayMode(byte level) {
        write((byte) -15, (byte) 9, level);
    }

    public void setSensitivity(boolean isFront) {
        // Booleans map to 2 for true and 1 for false here, not to 1 and 0.
        write((byte) -15, (byte) 1, isFront ? (byte) 2 : (byte) 1);
    }

    public void getSensitivity() {
        write((byte) -15, (byte) 15, (byte) 4);
    }

    public void getPianoType() {
        write((byte) -15, (byte) 15, (byte) 3);
    }

    public void setPianoType(boolean mode) {
        // Note the reversed mapping: true sends 1 and false sends 2.
        write((byte) -15, (byte) 2, mode ? (byte) 1 : (byte) 2);
    }

    public void getLightFenwei() {
        write((byte) -15, (byte) 15, (byte) 2);
    }

    public void getLight() {
        write((byte) -15, (byte) 15, (byte) 2);
    }

    public void getLight2() {
        write((byte) -15, (byte) 15, (byte) 6);
    }

    public void setLight(byte level) {
        write((byte) -15, (byte) 5, level);
    }

    public void setLightFenwei(byte level) {
        write((byte) -15, (byte) 8, level);
    }

    public void getLightOpen() {
        write((byte) -15, (byte) 15, (byte) 1);
    }

    public void setLightFwMode(boolean mode) {
        write((byte) -15, (byte) 10, mode ? (byte) 1 : (byte) 0);
    }

    public void setLightKaiGuan(boolean mode, boolean isOpen) {
        // mode picks the target in value (2 for true, 1 for false), and isOpen puts 1 or 0 in
        // extra.
        write((byte) -15, (byte) 6, mode ? (byte) 2 : (byte) 1, isOpen ? (byte) 1 : (byte) 0);
    }

    public void setLightSaoguang(boolean mode) {
        write((byte) -15, (byte) 11, mode ? (byte) 1 : (byte) 0);
    }

    public void getYanyin() {
        write((byte) -16, (byte) 15, (byte) 5);
    }

    public void setYanyin(boolean mode) {
        write((byte) -16, (byte) 4, mode ? (byte) 1 : (byte) 0);
    }

    public void getYidiao() {
        write((byte) -16, (byte) 15, (byte) 8);
    }

    public void setYidiao(byte level) {
        write((byte) -16, (byte) 3, level);
    }
}
