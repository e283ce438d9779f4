/*
 * Hilt entry point installed in the activity component. The component implements this interface,
 * and its single method fills the injected members of the activity it is given.
 */
package com.melveren.aicourse.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * One method that receives the activity instance, no return value.
 */
@OriginatingElement(
    topLevelClass = OfflineOneMainAiTeachingActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface OfflineOneMainAiTeachingActivity_GeneratedInjector {
  /**
   * Takes the concrete activity type, so a caller holding a base type must cast before calling it.
   */
  void injectOfflineOneMainAiTeachingActivity(
      OfflineOneMainAiTeachingActivity offlineOneMainAiTeachingActivity);
}
