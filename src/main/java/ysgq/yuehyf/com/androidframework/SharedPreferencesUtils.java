/*
 * Stores string, int and boolean values under keys in a single SharedPreferences file; every call
 * goes through the one static handle that init sets.
 */
package ysgq.yuehyf.com.androidframework;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * One named SharedPreferences file for the whole app, opened by init(). Before init the getters
 * return their defaults and the setters do nothing.
 */
public class SharedPreferencesUtils {

    private static SharedPreferences sp;

    public static void init(Context context, String name) {
        // Calling init again replaces the handle, so every later read and write goes to the newly
        // named file.
        sp = context.getApplicationContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static void saveString(String key, String value) {
        // apply updates memory at once and writes to disk in the background, so a read right after
        // sees the new value but a failed write is not reported.
        if (sp != null) sp.edit().putString(key, value).apply();
    }

    public static String getString(String key) {
        // A missing key reads as an empty string here; the short getInt gives 0 and the short
        // getBoolean gives false.
        return getString(key, "");
    }

    public static String getString(String key, String defValue) {
        return sp == null ? defValue : sp.getString(key, defValue);
    }

    public static void saveInt(String key, int value) {
        if (sp != null) sp.edit().putInt(key, value).apply();
    }

    public static int getInt(String key) {
        return getInt(key, 0);
    }

    public static int getInt(String key, int defValue) {
        return sp == null ? defValue : sp.getInt(key, defValue);
    }

    public static void saveBoolean(String key, boolean value) {
        if (sp != null) sp.edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return sp == null ? defValue : sp.getBoolean(key, defValue);
    }

    public static void remove(String key) {
        if (sp != null) sp.edit().remove(key).apply();
    }

    public static void clean() {
        // clear removes every key in the file, including keys that were not written through this
        // class.
        if (sp != null) sp.edit().clear().apply();
    }
}
