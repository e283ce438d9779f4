/*
 * Times each remote user's billed stream and reports the totals. record opens one AiRoomFeeBean
 * per user id and stream type and starts its timer. reportAiRoomFee picks the matching open
 * records, stops them, and builds a request map for each, starting from getCommonRequestMap. It
 * then removes each record from feeRecordMap and passes the batch to AiRoomCompat. A record is
 * reported at most once; recording the same pair again later starts a fresh one.
 */
package com.melveren.pianoclass_tearcher.activity.one2moreai.fee

import android.text.TextUtils
import com.melveren.pianoclass_tearcher.activity.one2moreai.AiRoomCompat
import ysgq.yuehyf.com.communication.utils.GlobalUtils

class AiRoomFee(
    val serverType: Int,
    val ratio: String,
    val courseId: String? = "",
    val branchId: String? = "",
    val mAiRoomCompat: AiRoomCompat
) {

    companion object {
        const val TYPE_VIDEO = 3
        const val ALL = 0
        const val TYPE_CONNECT = 5
        const val TYPE_ONLY_AUDIO = 4
    }

    /**
     * Keyed by remote user id with the type number appended, so one user can hold a video and a
     * connect record at once; insertion order sets the report order.
     */
    private val feeRecordMap = LinkedHashMap<String, AiRoomFeeBean>()

    fun record(remoteUserId: String, type: Int = TYPE_VIDEO) {
        // A repeated call for a pair that is still open is ignored, keeping the first start time.
        if (!feeRecordMap.containsKey(remoteUserId + type)) {
            val feeBean = AiRoomFeeBean()
            feeBean.model = type
            // Connect records keep an empty ratio, so their articulation is 0; other types get
            // articulation 1 from 160x120.
            if (type == TYPE_CONNECT) feeBean.feeType = 99
            else feeBean.ratio = "160x120"
            feeRecordMap[remoteUserId + type] = feeBean
            feeBean.startRecord()
        }
    }

    fun reportAiRoomFee(userId: String = "", type: Int = ALL) {
        var recordMap: MutableMap<String, AiRoomFeeBean>? = null
        when (type) {
            // The copy lets entries be removed from feeRecordMap while this map is looped over.
            ALL -> recordMap = feeRecordMap.toMutableMap()
            TYPE_ONLY_AUDIO -> {
                recordMap = feeRecordMap.filter {
                    // An empty userId matches every user; a non-empty one matches any key
                    // containing it, so a short id can also match longer ids.
                    it.key.contains(userId).or(TextUtils.isEmpty(userId)) && it.value.model == TYPE_ONLY_AUDIO
                }.toMutableMap()
            }
            TYPE_VIDEO -> {
                recordMap = feeRecordMap.filter {
                    it.key.contains(userId).or(TextUtils.isEmpty(userId)) && it.value.model == TYPE_VIDEO
                }.toMutableMap()
            }

            // Connect reports ignore userId and take every connect record.
            TYPE_CONNECT -> recordMap =
                feeRecordMap.filter { it.value.model == TYPE_CONNECT }.toMutableMap()
        }
        val params = mutableListOf<MutableMap<String, Any>>()
        //先停止计时 再上传
        if (recordMap != null) {
            for (key in recordMap.keys) {
                val feeBean = recordMap[key] ?: continue
                feeBean.stopRecord()
                if (feeBean.model == TYPE_VIDEO)
                    feeBean.ratio = feeBean.ratio
                val param = getCommonRequestMap()//基本参数
                param["articulation"] = getArticulation(feeBean.ratio)
                param["duration"] = feeBean.duration
                param["feeType"] = feeBean.feeType
                param["model"] = feeBean.model
                param["ratio"] = feeBean.ratio
                param["courseId"] = courseId!!
                param["sysType"] = 1
                param["clientType"] = 1
                param["serviceType"] = serverType
                if (feeBean.model == TYPE_VIDEO) param["userId"] = key.subSequence(0, key.length - 2)
                params.add(param)
                // Removing the entry keeps a later report from sending the same duration again.
                feeRecordMap.remove(key)
            }
        }
        if (params.size > 0)
            // Nothing is sent when no record matched.
            mAiRoomCompat.reportAiRoomFee(params)
    }


    /**
     * 根据分辨率返回输出质量，分辨率为空时返回 0
     *
     * @param ratio 分辨率 （例如160x120）
     * @return 输出质量 1~3
     */
    private fun getArticulation(ratio: String): Int {

        if (ratio.isEmpty()) return 0
        // Only the text before the first space is parsed; for example 160x120 gives 19200 pixels,
        // which is at most 204800, so 1, while 1280x720 gives 921600, so 2.
        val strings = ratio.split(" ".toRegex()).toTypedArray()
        val dimensions = strings[0].split("x".toRegex()).toTypedArray()
        val pixels = dimensions[0].toInt() * dimensions[1].toInt()
        if (pixels <= 204800) return 1
        else if (pixels <= 921600) return 2
        else return 3
    }

    /**
     * 获取通用的请求参数
     */
    private fun getCommonRequestMap(): MutableMap<String, Any> {
        // reportAiRoomFee later overwrites several of these keys, including courseId and, for
        // video records, userId.
        val params = linkedMapOf<String, Any>()
        params["appVersion"] = "4.5.2"
        params["clientType"] = 1
        params["courseId"] = courseId ?: ""
        params["branchId"] = branchId ?: ""
        params["remarks"] = ""
        params["serviceType"] = serverType
        params["type"] = 2
        params["userId"] = GlobalUtils.uid
        params["sysType"] = 1
        return params
    }

}
