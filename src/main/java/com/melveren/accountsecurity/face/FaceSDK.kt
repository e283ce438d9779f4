/*
 * Configures and authorizes the Baidu face SDK for liveness detection. initLicense first calls
 * setFaceConfig, which copies thresholds read through QualityConfigManager into the SDK's face
 * config and adds fixed detection, liveness and crop settings. Only if that returns true is
 * FaceSDKManager.initialize called with the license id and file name, and its outcome is only
 * logged. Both steps work on the FaceSDKManager singleton, so the config is in place before
 * initialization starts.
 */
package com.melveren.accountsecurity.face

import android.content.Context
import android.util.Log
import com.baidu.idl.face.platform.FaceSDKManager
import com.baidu.idl.face.platform.LivenessTypeEnum
import com.baidu.idl.face.platform.listener.IInitCallback
import com.melveren.accountsecurity.face.manager.QualityConfigManager

object FaceSDK {

    internal const val TAG = "FaceSDK"

    /**
     * 初始化授权（SDK 鉴权）
     */
    fun initLicense(mContext: Context) {
        // If no quality config is read, initialize is never called and only an error is logged.
        // Nothing is returned, so callers cannot tell whether licensing succeeded.
        if (setFaceConfig(mContext)) {
            FaceSDKManager.getInstance().initialize(
                mContext,
                "cloudpianotea-face-android",
                "idl-license.face-android",
                object : IInitCallback {
                    override fun initSuccess() {
                        Log.e(TAG, "初始化成功")
                    }

                    override fun initFailure(errCode: Int, errMsg: String) {
                        Log.e(TAG, "初始化失败 = $errCode $errMsg")
                    }
                }
            )
        } else {
            Log.e(TAG, "初始化失败 = json配置文件解析出错")
        }
    }

    /**
     * 参数配置
     */
    private fun setFaceConfig(mContext: Context): Boolean {
        // Takes the SDK's current config object; the code below overwrites its values and then
        // assigns it back.
        val config = FaceSDKManager.getInstance().faceConfig
        // SDK初始化已经设置完默认参数（推荐参数），您也根据实际需求进行数值调整

        val manager = QualityConfigManager.getInstance()
        manager.readQualityFile(mContext, 0)
        // A null config after reading quality file index 0 makes this return false before any
        // config field is changed.
        val qualityConfig = manager.config ?: return false
        // 模糊度范围 (0-1) 推荐小于0.7
        config.blurnessValue = qualityConfig.blur
        // 光照范围 (0-1) 推荐大于40
        config.brightnessValue = qualityConfig.minIllum
        // 光照过亮 (0-255) 推荐小于255
        config.brightnessMaxValue = qualityConfig.maxIllum
        // 左眼遮挡范围 (0-1) 推荐小于0.2
        config.occlusionLeftEyeValue = qualityConfig.leftEyeOcclusion
        // 右眼遮挡范围 (0-1) 推荐小于0.2
        config.occlusionRightEyeValue = qualityConfig.rightEyeOcclusion
        // 鼻子遮挡范围 (0-1) 推荐小于0.1
        config.occlusionNoseValue = qualityConfig.noseOcclusion
        // 嘴巴遮挡范围 (0-1) 推荐小于0.2
        config.occlusionMouthValue = qualityConfig.mouseOcclusion
        // 左脸颊遮挡范围 (0-1) 推荐小于0.4
        config.occlusionLeftContourValue = qualityConfig.leftContourOcclusion
        // 右脸颊遮挡范围 (0-1) 推荐小于0.4
        config.occlusionRightContourValue = qualityConfig.rightContourOcclusion
        // 下巴遮挡范围 (0-1) 推荐小于0.4
        config.occlusionChinValue = qualityConfig.chinOcclusion
        // 头部姿态角度 (0-45度)推荐小于15度
        config.headPitchValue = qualityConfig.pitch

        // Yaw and roll limits come from the same quality config as pitch.
        config.headYawValue = qualityConfig.yaw
        config.headRollValue = qualityConfig.roll
        // 最小检测人脸(在图片人脸能够被检测到最小值80*80,越小越耗性能，推荐大于100*100)
        config.minFaceSize = 200

        // 可根据实际情况设置 范围 （0，1） 都为无人脸率值
        config.notFaceValue = 0.6f

        /**
         * 闭眼率阈值设置， 范围 （0，1）
         */
        config.eyeClosedValue = 0.7f
        // 图片缓存数量
        config.cacheImageNum = 5

        // 设置活体动作
        val livenessList: MutableList<LivenessTypeEnum> = ArrayList()
        // These three actions become the liveness list; randomness is turned off below.
        livenessList.add(LivenessTypeEnum.Eye)
        livenessList.add(LivenessTypeEnum.Mouth)
        livenessList.add(LivenessTypeEnum.HeadRight)
        config.livenessTypeList = livenessList
        // 设置动作活体是否随机
        config.isLivenessRandom = false
        // 设置开启提示音
        config.isSound = true
        // 安全系数
        config.scale = 1.0f
        // 抠图图片的高度（单位px）
        config.cropHeight = 640
        // 抠图图片的宽度（单位px）
        config.cropWidth = 480
        // 相对于原始人脸框的比例，用于抠图时扣取人脸周边的背景
        config.enlargeRatio = 1.5f
        // 设置图片加密类型
        config.secType = 0
        // 设置超时时间，毫秒
        config.timeDetectModule = 15000L
        // 设置远近
        config.faceFarRatio = 0.4f
        // 设置遮挡比例
        config.setFaceClosedRatio(1.0f)

        // Stores the modified config on the singleton. Returning true lets initLicense go on to
        // call initialize.
        FaceSDKManager.getInstance().faceConfig = config
        return true
    }

}
