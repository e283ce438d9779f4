package ysgq.yuehyf.com.communication.manager;

import android.text.TextUtils;

import ysgq.yuehyf.com.androidframework.SharedPreferencesUtils;

/**
 * Hosts of the API and of the H5 pages. Both come from the system property {@value #HOST_PROPERTY}
 * (default {@value #DEFAULT_HOST}); a server chosen in the switch dialog is kept in the cache and
 * wins over it.
 */
public class APIManager {

    public static final String HOST_PROPERTY = "app.api.host";
    private static final String DEFAULT_HOST = "http://127.0.0.1:8080/";
    private static final String CACHE_URL = "cache_url";
    private static final String CACHE_CUSTOM_URL = "cache_custom_url";
    private static final String CACHE_H5URL_TYPE = "cache_h5url_type";
    private static final String CACHE_CUSTOM_H5URL = "cache_custom_h5url";

    public static String CUSTOM_API_URL = host();
    public static String H5_HOST = host();

    private static String host() {
        String host = System.getProperty(HOST_PROPERTY, DEFAULT_HOST);
        return host.endsWith("/") ? host : host + "/";
    }

    /** The API base URL to use at start; also restores a custom H5 host. */
    public static String initApiUrl() {
        CUSTOM_API_URL = SharedPreferencesUtils.getString(CACHE_CUSTOM_URL, host());
        H5_HOST = SharedPreferencesUtils.getBoolean(CACHE_H5URL_TYPE, false)
                ? SharedPreferencesUtils.getString(CACHE_CUSTOM_H5URL, host()) : host();
        String url = SharedPreferencesUtils.getString(CACHE_URL, "");
        return TextUtils.isEmpty(url) ? host() : url;
    }

    public static void saveUrlTypeToCache(String url) {
        SharedPreferencesUtils.saveString(CACHE_URL, url);
        if (url != null && url.equals(CUSTOM_API_URL)) {
            SharedPreferencesUtils.saveString(CACHE_CUSTOM_URL, url);
        }
    }

    public static void saveH5UrlTypeToCache(String h5Host, boolean custom) {
        SharedPreferencesUtils.saveString(CACHE_CUSTOM_H5URL, h5Host);
        SharedPreferencesUtils.saveBoolean(CACHE_H5URL_TYPE, custom);
    }
}
