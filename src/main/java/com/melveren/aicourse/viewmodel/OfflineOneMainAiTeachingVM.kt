/*
 * Holds LiveData state for an AI teaching screen: mode, chosen hand, score setup, demo video,
 * music detail and reward count. getEleMusic runs two requests in sequence. It fetches the score
 * detail for a music id, then that score's phrase info, and merges both into an SVGInitParam for
 * the score view. reward and getRewards use mCourseId and mStudentUserId, so callers set those
 * first. A successful reward fires the animation and then reloads the reward count.
 */
package com.melveren.aicourse.viewmodel

import android.text.TextUtils

import androidx.lifecycle.MutableLiveData

import com.example.commonlib.base.BaseApplication.Companion.mApplication
import com.example.commonlib.base.BaseViewModel
import com.example.commonlib.execute
import com.example.commonlib.execute2
import com.example.commonlib.toRxJava
import com.example.commonlib.utils.ToastUtil
import com.melveren.svg.SVGInitParam

import io.reactivex.Observable

import ysgq.yuehyf.com.communication.bean.GsonGetMusicFileListBean
import ysgq.yuehyf.com.communication.bean.GsonSimpleBean
import ysgq.yuehyf.com.communication.entry.MusicMp3ListBean
import ysgq.yuehyf.com.communication.entry.PhraseInfo
import ysgq.yuehyf.com.communication.utils.RetrofitUtils

import com.melveren.feature_course.R

class OfflineOneMainAiTeachingVM : BaseViewModel() {

    companion object {
        const val HAND_RIGHT = 0//右手
        const val HAND_LEFT = 1 //左手
        const val HAND_ALL = 2//双手
    }

    val mCurrentModel: MutableLiveData<Int> = MutableLiveData(0)
    val mCurrentHand = MutableLiveData(HAND_ALL)
    val ldSVGInitParam = MutableLiveData<SVGInitParam>()
    val ldVideo = MutableLiveData<MusicMp3ListBean>()
    val ldEleMusicDetail = MutableLiveData<GsonGetMusicFileListBean.ResultDataBean>()
    val ldReward = MutableLiveData<Int>()
    val ldShowRewardAnim = MutableLiveData<Unit>()

    /**
     * Both ids start empty and are passed unchanged into the requests below; getEleMusic uses only
     * mCourseId.
     */
    var mStudentUserId: String? = ""
    var mCourseId: String? = ""

    fun getEleMusic(musicId: String?) {
        if (TextUtils.isEmpty(musicId)) {
            ToastUtil.showToast(mApplication.getString(R.string.get_pu_fail))
            return
        }
        val electronicMusicDetail =
            RetrofitUtils.getInstance().getElectronicMusicDetail(musicId, mCourseId)
        val concatWith = electronicMusicDetail
            .toRxJava()
            .concatMap { musicFileBean ->
                val musicPhraseInfo =
                    RetrofitUtils.getInstance().getMusicPhraseInfo(musicFileBean.resultData?.musicFileId)
                // zip pairs the phrase result with the already-fetched score bean.
                // onErrorReturnItem turns a failed phrase request into a default PhraseInfo, so
                // the whole chain still emits.
                Observable.zip(
                    musicPhraseInfo
                        .toRxJava()
                        .onErrorReturnItem(PhraseInfo()),
                    Observable.just(musicFileBean),
                    { t1: PhraseInfo, t2: GsonGetMusicFileListBean ->
                        ldEleMusicDetail.postValue(t2.resultData)
                        val resultData = t2.resultData

                        val size = resultData?.demonstrationFileList?.size ?: 0

                        // Only the first demonstration file becomes the video. A null or empty
                        // list gives size 0, and ldVideo keeps its previous value.
                        if (size > 0) {
                            ldVideo.postValue(t2.resultData?.demonstrationFileList?.get(0))
                        }

                        val param = SVGInitParam(resultData?.musicId, resultData?.electronicMusicFile)
                        param.smartFileList = resultData?.smartFileList
                        param.phraseInfo = t1.resultData
                        param
                    }
                )
            }
        // The error lambda is empty, so a failed score request leaves ldSVGInitParam unset and
        // shows nothing.
        execute2(concatWith, {
            ldSVGInitParam.value = it
        }, { code, msg ->
        })
    }

    /**
     * 奖励学生
     */
    fun reward() {
        RetrofitUtils.getInstance()
            .insertCourseRewardByClass(mCourseId, mStudentUserId).execute({
            if (it.isSuccess) {
                // The animation is triggered first; the count refresh is a separate request whose
                // result arrives later.
                ldShowRewardAnim.value = Unit
                getRewards()
            }
        })
    }

    fun getRewards() {
        RetrofitUtils.getInstance().getStudentRewardByCourseId(mCourseId, mStudentUserId).execute({
            if (it.isSuccess) {
                // The server's resultData is converted to Int before it is published as the reward
                // count.
                ldReward.value = it.resultData.toInt()
            }
        })
    }
}
