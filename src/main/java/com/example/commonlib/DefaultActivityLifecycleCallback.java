/*
 * Gives all seven ActivityLifecycleCallbacks methods an empty default body, so an implementing
 * class overrides only the events it needs.
 */
package com.example.commonlib;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Lifecycle callbacks with empty defaults, so implementors override only what they need.
 */
public interface DefaultActivityLifecycleCallback extends Application.ActivityLifecycleCallbacks {

    /**
     * With no abstract method left, this interface cannot be implemented by a lambda; it needs a
     * class or an anonymous object.
     */
    @Override
    default void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    default void onActivityStarted(Activity activity) {
    }

    @Override
    default void onActivityResumed(Activity activity) {
    }

    @Override
    default void onActivityPaused(Activity activity) {
    }

    @Override
    default void onActivityStopped(Activity activity) {
    }

    @Override
    default void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    default void onActivityDestroyed(Activity activity) {
    }
}
