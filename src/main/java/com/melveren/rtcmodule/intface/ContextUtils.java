package com.melveren.rtcmodule.intface;

/**
 * What the RTC helpers need from the application: the engine instance for a service type and
 * stored settings.
 */
public interface ContextUtils {
    Object getRTCInstance(int type);

    int getSharedPreferencesInt(String key, int... defaultVlaue);

    String getSharedPreferencesString(String key, String... defaultVlaue);
}
