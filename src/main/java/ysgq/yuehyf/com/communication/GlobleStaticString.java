/*
 * Holds display texts as public static strings that code without a Context can read directly. Each
 * field starts as an empty string and keeps whatever was last assigned to it. The fields are
 * neither final nor volatile, so another thread can see the old text for a short time after a
 * reload.
 */
package ysgq.yuehyf.com.communication;

/**
 * Texts that code outside an Activity needs. Each field holds the string resource of the same
 * name in the current language; GJHHelper.reloadStrings fills them at start and on a language
 * change.
 */
public class GlobleStaticString {

    /**
     * The ceping_jianyi fields come in five numbered groups: groups 1, 2 and 5 have four items and
     * groups 3 and 4 have five. Code that builds these names from numbers must keep to those
     * counts.
     */
    public static String ceping_jianyi1_1 = "";
    public static String ceping_jianyi1_2 = "";
    public static String ceping_jianyi1_3 = "";
    public static String ceping_jianyi1_4 = "";
    public static String ceping_jianyi2_1 = "";
    public static String ceping_jianyi2_2 = "";
    public static String ceping_jianyi2_3 = "";
    public static String ceping_jianyi2_4 = "";
    public static String ceping_jianyi3_1 = "";
    public static String ceping_jianyi3_2 = "";
    public static String ceping_jianyi3_3 = "";
    public static String ceping_jianyi3_4 = "";
    public static String ceping_jianyi3_5 = "";
    public static String ceping_jianyi4_1 = "";
    public static String ceping_jianyi4_2 = "";
    public static String ceping_jianyi4_3 = "";
    public static String ceping_jianyi4_4 = "";
    public static String ceping_jianyi4_5 = "";
    public static String ceping_jianyi5_1 = "";
    public static String ceping_jianyi5_2 = "";
    public static String ceping_jianyi5_3 = "";
    public static String ceping_jianyi5_4 = "";
    /**
     * ceping_shiyin has three items with no group number, followed by four numbered groups of
     * three items each.
     */
    public static String ceping_shiyin_1 = "";
    public static String ceping_shiyin_2 = "";
    public static String ceping_shiyin_3 = "";
    public static String ceping_shiyin1_1 = "";
    public static String ceping_shiyin1_2 = "";
    public static String ceping_shiyin1_3 = "";
    public static String ceping_shiyin2_1 = "";
    public static String ceping_shiyin2_2 = "";
    public static String ceping_shiyin2_3 = "";
    public static String ceping_shiyin3_1 = "";
    public static String ceping_shiyin3_2 = "";
    public static String ceping_shiyin3_3 = "";
    public static String ceping_shiyin4_1 = "";
    public static String ceping_shiyin4_2 = "";
    public static String ceping_shiyin4_3 = "";
    /**
     * These fields keep their empty value until they are filled, so a screen that reads one too
     * early shows blank text and does not fail.
     */
    public static String feedback = "";
    public static String lianghao = "";
    public static String yiban = "";
    public static String jiaocha = "";
    public static String offline1 = "";
    public static String lqfxtitle = "";
    public static String lqsj_title = "";
    public static String lqyq_title = "";
    public static String piano_locked = "";
    public static String piano_locked1 = "";
    public static String recent_practice = "";
    public static String record_finish = "";
    public static String recording1 = "";
    public static String sucai_volume = "";
    public static String sucai_volume1 = "";
    public static String volume_switch = "";
    public static String ye = "";
    /**
     * The seven zhou fields form a single set. Code that picks one by position depends on the
     * order in which they are declared.
     */
    public static String zhouyi = "";
    public static String zhouer = "";
    public static String zhousa = "";
    public static String zhousi = "";
    public static String zhouwu = "";
    public static String zhouli = "";
    public static String zhouri = "";
}
