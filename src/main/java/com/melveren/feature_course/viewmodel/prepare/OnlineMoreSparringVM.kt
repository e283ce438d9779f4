/*
 * Loads one course's multi-student practice, keeps a teacher comment and an audio path per student
 * keyed by list position, and saves them back. courseId must be set before any call.
 * getOnlineMoreSparring fills commentMap and audioMap from the server, falling back to a Hawk
 * draft or a local mp3 path, then publishes the result. submitCourse reads that published result,
 * uploads any local audio files, and passes the list to endOffLineMore, which reports through
 * _ldSaveCourse.
 */
package com.melveren.feature_course.viewmodel.prepare

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.example.commonlib.httpRun
import com.example.commonlib.str
import com.example.commonlib.utils.FileUploader
import com.example.commonlib.utils.ToastUtil
import com.orhanobut.hawk.Hawk
import com.melveren.feature_course.R
import com.melveren.feature_course.bean.MoreSparringSubmitBean
import com.melveren.feature_course.http.CourseApiService
import com.melveren.feature_course.http.bean.GsonOfflineMoreSparringBean
import com.melveren.feature_course.http.bean.MoreSparringStudent
import com.melveren.feature_course.viewmodel.BaseCourseVM
import ysgq.yuehyf.com.communication.bean.HttpResult
import ysgq.yuehyf.com.communication.utils.FileUtils
import ysgq.yuehyf.com.communication.utils.GlobalUtils
import ysgq.yuehyf.com.communication.utils.RetrofitUtils

class OnlineMoreSparringVM : BaseCourseVM() {
    private val mCourseService: CourseApiService = RetrofitUtils.getInstance(CourseApiService::class.java)
    private val _classInfo: MutableLiveData<HttpResult<GsonOfflineMoreSparringBean>> by lazy {
        MutableLiveData<HttpResult<GsonOfflineMoreSparringBean>>()
    }
    val ldClassInfo: LiveData<HttpResult<GsonOfflineMoreSparringBean>>
        get() = _classInfo
    lateinit var courseId: String
    /**
     * Keys are indexes into studentList from the last fetch, so they only line up while that list
     * order is unchanged.
     */
    var commentMap:HashMap<Int,String> = HashMap()
    var audioMap = HashMap<Int,String>()
    internal var listStu: MutableList<MoreSparringSubmitBean>? = ArrayList()

    fun getOnlineMoreSparring(mp3Dir: String){
        mCourseService.teacherGetPracticeOnlineMore(courseId).httpRun({
            it.resultData?.studentList?.forEachIndexed { index, item ->
                commentMap[index] = if (TextUtils.isEmpty(item.teacherComment)){
                    // Draft key joins the parts with no separator, e.g. courseId "12" and student
                    // "7" give "t127"; the default is an empty comment.
                    Hawk.get("t" + courseId + item.studentUserId, "")
                }else{
                    item.teacherComment ?: ""
                }
                audioMap[index] = if (TextUtils.isEmpty(item.audioPath)){
                    // Plain concatenation adds no separator, so mp3Dir must end with one: "/rec/"
                    // + "12" + "7" gives "/rec/127.mp3".
                    mp3Dir + courseId + item.studentUserId + ".mp3"
                }else{
                    item.audioPath ?: ""
                }
            }
            // After the maps: the new list selects its first student, which reads commentMap.
            _classInfo.value = it
        })
    }

    fun submitCourse(): LiveData<Boolean>{
        val uploadPositions = mutableListOf<Int>()
        val map = HashMap<String, Any>()
        val audioList = mutableListOf<String?>()
        map["courseId"] = courseId
        map["userId"] = GlobalUtils.uid
        // Cleared on every submit so repeated submits do not append the same students again.
        listStu?.clear()
        _classInfo.value?.let {
            it.resultData?.studentList?.forEachIndexed { index, item ->
                val bean = MoreSparringSubmitBean()
                bean.studentUserId = item.studentUserId?: ""
                bean.teacherComment = commentMap[index].toString()
                val audioPath = audioMap[index]
                // Only a file present on disk is uploaded; otherwise the server path is kept and
                // audioMap is reset to it.
                if (FileUtils.exists(audioPath)){
                    uploadPositions.add(index)
                    audioList.add(audioPath ?: "")
                }else{
                    bean.audioPath = item.audioPath ?: ""
                    audioMap[index] = item.audioPath?:""
                }
                listStu?.add(bean)
            }
        }
        if (audioList.size != 0){
            // Uploads are matched by order: the nth success fills the student at
            // uploadPositions[n], and the save request is sent only after audioList.size
            // successes.
            var count = 0
            FileUploader {
                suffix = "mp3"
                onSuccess = {
                    listStu?.get(uploadPositions[count])?.audioPath = it
                    count++
                    if (count == audioList.size) {
                        map["studentList"] = listStu!!
                        endOffLineMore(map)
                    }
                }
                // An upload failure posts false and the save request is not sent.
                onError = {
                    ToastUtil.toast(str(R.string.audio_upload_failed))
                    _ldSaveCourse.postValue(false)
                }
            }.upload(audioList)
        }else{
            map["studentList"] = listStu!!
            endOffLineMore(map)
        }
        // Returns the same LiveData as get_ldSaveCourse; the outcome arrives later, from the
        // upload or the save callback.
        return _ldSaveCourse
    }

    private val _ldSaveCourse = MutableLiveData<Boolean>()

    fun get_ldSaveCourse(): MutableLiveData<Boolean>{
        return _ldSaveCourse
    }

    internal fun endOffLineMore(map:Map<String, Any>){
        mCourseService.teacherSavePracticeOnlineMore(RetrofitUtils.getGsonRequestBody(map)).httpRun({
            // Posts the server's success flag for the save.
            _ldSaveCourse.value = it.isSuccess
        }, { _, e ->
            e.message?.let {
                ToastUtil.toast(it)
            }
            _ldSaveCourse.value = false
        })
    }

    private val _ldDelete = MutableLiveData<String>()

    fun get_ldDelete(): MutableLiveData<String>{
        return _ldDelete
    }

    /**
     * On success posts the deleted id and reloads, which rebuilds both maps; on failure posts an
     * empty string.
     */
    fun delCourseVideo(mp3Dir: String, id: String) {
        mCourseService.deleteCourseVideo(courseId, id).httpRun({
            _ldDelete.value = id
            getOnlineMoreSparring(mp3Dir)
        },{_,_ ->
            _ldDelete.value = ""
        })
    }

}
