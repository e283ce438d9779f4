package ysgq.yuehyf.com.communication.utils;

import java.util.ArrayList;
import java.util.List;

import ysgq.yuehyf.com.communication.entry.MusicMp3ListBean;
import ysgq.yuehyf.com.communication.entry.UserInfo;

/**
 * App-wide state: the signed-in user, the API host, the language and the connected piano.
 */
public class GlobalUtils {

    /** Bluetooth name prefixes of the piano models. */
    public static final String CarodAI = "CarodAI";
    public static final String A2Piano = "A2Piano";
    public static final String A2PlusPiano = "A2PlusPiano";

    /** Broadcast sent when a MIDI file finished playing. */
    public static final String ACTION_Midi_COMPLETE = "ysgq.yuehyf.com.action.MIDI_COMPLETE";

    public static String baseUrl = "";
    public static String uid = "";
    public static String token = "";
    public static String branchId = "";
    public static String versioncode = "";
    public static String deviceID = "";
    public static String courseId = "";
    public static String url_extr = "";
    public static UserInfo userInfo;

    public static boolean isEnglish;
    public static boolean isFanti;

    public static boolean isConnetWifi;
    public static boolean isConnetBle;
    public static boolean isAIPiano;
    public static boolean isA1DengTiao;
    public static boolean isA1PlusDengTiao;
    public static boolean isDengTiao;
    public static boolean isClassicalPiano;
    public static boolean isCarodSound;
    public static boolean isOtherBluA2DP;
    public static boolean ismustconnectAudioBle = true;
    public static boolean usefluidsynth = true;
    public static boolean isSettingLidu;
    public static boolean isPersonOprate;

    public static boolean goLandscape;
    public static boolean isUpdate;
    public static boolean isDownLoad;

    public static List<MusicMp3ListBean> accompanyplayBeansList = new ArrayList<>();

    /** Language code sent to the API and the H5 pages. */
    public static String isFantiStr() {
        if (isEnglish) return "en";
        return isFanti ? "tc" : "zh";
    }
}
