/*
 * Process-wide map from tag to helper. Every access to the map goes through a synchronized method,
 * so worker and caller threads share it under one lock.
 */
package ysgq.yuehyf.com.communication.download;

import java.util.HashMap;
import java.util.Map;

/**
 * The running downloads by tag.
 */
public class AppDownLoadManager {

    private static final AppDownLoadManager INSTANCE = new AppDownLoadManager();
    private final Map<String, AppDownLoadHelper> helpers = new HashMap<>();

    public static AppDownLoadManager getInstance() {
        return INSTANCE;
    }

    public synchronized AppDownLoadHelper getHelperByTag(String tag) {
        return helpers.get(tag);
    }

    public void cancelHelperByTag(String tag) {
        // Removing first means the helper's own finish later finds no match for itself and leaves
        // the map alone.
        AppDownLoadHelper helper = remove(tag);
        if (helper != null) helper.cancel();
    }

    synchronized void add(String tag, AppDownLoadHelper helper) {
        helpers.put(tag, helper);
    }

    synchronized AppDownLoadHelper remove(String tag) {
        return helpers.remove(tag);
    }
}
