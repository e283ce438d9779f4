package com.melveren.accountsecurity.face.manager;

/**
 * Limits of one quality grade: occlusion and blur ratios 0-1, illumination 0-255, head angles in
 * degrees.
 */
public class QualityConfig {
    public float blur;
    public float minIllum;
    public float maxIllum;
    public float leftEyeOcclusion;
    public float rightEyeOcclusion;
    public float noseOcclusion;
    public float mouseOcclusion;
    public float leftContourOcclusion;
    public float rightContourOcclusion;
    public float chinOcclusion;
    public int pitch;
    public int yaw;
    public int roll;
}
