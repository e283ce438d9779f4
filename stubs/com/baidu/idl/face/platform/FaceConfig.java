// Stand-in for the Baidu face liveness SDK, which no registry serves: the detection settings, only held.
package com.baidu.idl.face.platform;

import java.util.List;

public class FaceConfig {
    public float blurnessValue;
    public float brightnessValue;
    public float brightnessMaxValue;
    public float occlusionLeftEyeValue;
    public float occlusionRightEyeValue;
    public float occlusionNoseValue;
    public float occlusionMouthValue;
    public float occlusionLeftContourValue;
    public float occlusionRightContourValue;
    public float occlusionChinValue;
    public int headPitchValue;
    public int headYawValue;
    public int headRollValue;
    public int minFaceSize;
    public float notFaceValue;
    public float eyeClosedValue;
    public int cacheImageNum;
    public List<LivenessTypeEnum> livenessTypeList;
    public boolean isLivenessRandom;
    public boolean isSound;
    public float scale;
    public int cropHeight;
    public int cropWidth;
    public float enlargeRatio;
    public int secType;
    public long timeDetectModule;
    public float faceFarRatio;
    private float faceClosedRatio;

    public void setFaceClosedRatio(float faceClosedRatio) {
        this.faceClosedRatio = faceClosedRatio;
    }
}
