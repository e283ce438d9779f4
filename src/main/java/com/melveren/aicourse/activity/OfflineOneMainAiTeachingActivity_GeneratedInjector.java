package com.melveren.aicourse.activity;

/**
 * One method that receives the activity instance, no return value.
 */
public interface OfflineOneMainAiTeachingActivity_GeneratedInjector {
  void injectOfflineOneMainAiTeachingActivity(
      OfflineOneMainAiTeachingActivity offlineOneMainAiTeachingActivity);
}
