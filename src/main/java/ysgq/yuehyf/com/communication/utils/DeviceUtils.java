package ysgq.yuehyf.com.communication.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

/**
 * A stable id of this device: the Android id, or a random id kept in the app's storage when the
 * system has none.
 */
public class DeviceUtils {

    private static Context context;
    private static String deviceId;

    public static void init(Context c) {
        context = c.getApplicationContext();
    }

    @SuppressLint("HardwareIds")
    public static synchronized String getUniqueDeviceId() {
        if (deviceId != null) return deviceId;
        if (context == null) return "";
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (TextUtils.isEmpty(id)) {
            SharedPreferences sp = context.getSharedPreferences("device_id", Context.MODE_PRIVATE);
            id = sp.getString("uuid", null);
            if (id == null) {
                id = UUID.randomUUID().toString().replace("-", "");
                sp.edit().putString("uuid", id).apply();
            }
        }
        deviceId = id;
        return id;
    }
}
