package com.melveren.accountsecurity.face;

/**
 * One method that receives the activity instance, no return value.
 */
public interface FaceDetectActivity_GeneratedInjector {
  void injectFaceDetectActivity(FaceDetectActivity faceDetectActivity);
}
