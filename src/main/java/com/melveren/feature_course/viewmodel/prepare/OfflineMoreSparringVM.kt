/*
 * Backs a multi-student offline practice course screen: it loads the course and per-student
 * details into LiveData, and it keeps teacher comments and audio paths for each student. Those
 * comments and paths are keyed by the student's position in the loaded list.
 * getOfflineMoreSparring1 has to run before submitCourse, because it fills commentMap and audioMap
 * and stores the student list that submitCourse walks by index. Saving and ending both upload
 * local mp3 files through FileUploader first, then hand the request body to endOffLineMore, which
 * posts the outcome to _ldSaveCourse or _ldEndCourse. courseId is lateinit and must be set before
 * any request.
 */
package com.melveren.feature_course.viewmodel.prepare

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.example.commonlib.httpRun
import com.example.commonlib.utils.FileUploader
import com.example.commonlib.utils.ToastUtil
import com.orhanobut.hawk.Hawk
import com.melveren.feature_course.bean.MoreSparringSubmitBean
import com.melveren.feature_course.http.CourseApiService
import com.melveren.feature_course.http.bean.GsonOfflineMoreSparringBean
import com.melveren.feature_course.http.bean.MoreSparringDetailCourseInfo
import com.melveren.feature_course.viewmodel.BaseCourseVM
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ysgq.yuehyf.com.communication.bean.GsonSimpleBean
import ysgq.yuehyf.com.communication.bean.HttpResult
import ysgq.yuehyf.com.communication.entry.CourseMusicBox
import ysgq.yuehyf.com.communication.utils.FileUtils
import ysgq.yuehyf.com.communication.utils.GlobalUtils
import ysgq.yuehyf.com.communication.utils.RetrofitUtils

class OfflineMoreSparringVM : BaseCourseVM() {
    /**
     * Holds the whole course response. endCourse and submitCourse read its student list, so they
     * include no students until a load has set it.
     */
    private val _classInfo: MutableLiveData<HttpResult<GsonOfflineMoreSparringBean>> by lazy {
        MutableLiveData<HttpResult<GsonOfflineMoreSparringBean>>()
    }
    val ldClassInfo: LiveData<HttpResult<GsonOfflineMoreSparringBean>> = _classInfo

    private val _studentClassInfo: MutableLiveData<MoreSparringDetailCourseInfo> by lazy {
        MutableLiveData<MoreSparringDetailCourseInfo>()
    }
    /**结束课程   */
    val _ldEndCourse = MutableLiveData<Boolean>()

    val studentClassInfo: LiveData<MoreSparringDetailCourseInfo> = _studentClassInfo

    private val mCourseService =
        RetrofitUtils.getInstance(
            CourseApiService::class.java
        )
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, so every
     * request method depends on it being set first.
     */
    lateinit var courseId: String

    /**
     * Keyed by position in the loaded student list, not by user id. A reload overwrites entries by
     * index, and entries beyond a shorter new list remain.
     */
    var commentMap: HashMap<Int, String> = hashMapOf()
    var audioMap: HashMap<Int, String> = hashMapOf()
    var listStu: MutableList<MoreSparringSubmitBean>? = arrayListOf()

    /**保存课程  */
    val _ldSaveCourse = MutableLiveData<Boolean>()


    /**删除回放  */
    val _ldDelete = MutableLiveData<String>()


    fun getOfflineMoreSparring() {
        mCourseService.getOfflineMoreSparring(courseId).httpRun({ _classInfo.value = it })
    }
    fun getOfflineMoreSparring1(mp3Dir: String) {
        mCourseService.teacherGetPracticeOfflineMore(courseId).httpRun({
            it.resultData?.let { resultData ->
                resultData.studentList?.forEachIndexed { index, studentBean ->
                    commentMap.put(
                        index,
                        if (TextUtils.isEmpty(studentBean.teacherComment)) {
                            // With no server comment, it falls back to a Hawk value stored under
                            // "t" + courseId + studentUserId, or an empty string. For example,
                            // course "12" and student "7" read key "t127".
                            Hawk.get("t${courseId}${studentBean.studentUserId}", "")
                        } else {
                            studentBean.teacherComment ?: ""
                        }
                    )
                    // Uses the server path if there is one, otherwise the expected local recording
                    // path mp3Dir + courseId + studentUserId + ".mp3", whether or not that file
                    // exists. submitCourse checks existence later.
                    audioMap.put(
                        index,
                        if (TextUtils.isEmpty(studentBean.audioPath)) {
                            "$mp3Dir${courseId}${studentBean.studentUserId}.mp3"
                        } else {
                            studentBean.audioPath ?: ""
                        }
                    )
                }
            }
            // Posted after both maps are filled, so observers reacting to it see the maps for this
            // list.
            _classInfo.value = it
        })
    }

    /**
     * Reloads that student's detail from both callbacks, so the view refreshes whatever the
     * removal's outcome or response content.
     */
    fun delCourseQupu(musicbox: CourseMusicBox, studentId: String) {
        RetrofitUtils.getInstance()
            .removeCourseMusicBox(musicbox.eduCourseMusicId, musicbox.courseId)
            .enqueue(object : Callback<GsonSimpleBean> {
                override fun onFailure(call: Call<GsonSimpleBean>, t: Throwable) {
                    t.message?.let { ToastUtil.toast(it) }
                    getOfflineMoreSparringOfStudent(studentId)
                }

                override fun onResponse(
                    call: Call<GsonSimpleBean>,
                    response: Response<GsonSimpleBean>
                ) {
                    getOfflineMoreSparringOfStudent(studentId)
                }
            })
    }

    fun getOfflineMoreSparringOfStudent(studentUserId: String) {
        mCourseService.getOfflineMoreSparringOfStudent(
            courseId,
            studentUserId
        ).httpRun({ _studentClassInfo.value = it.resultData })
    }

    /**
     * Finds recordings only by the naming convention mp3Dir + courseId + studentUserId + ".mp3",
     * not through audioMap. Only students with an existing file get an audioRequests entry.
     */
    fun endCourse(mp3Dir: String): LiveData<Boolean> {
        val resultMap = mutableMapOf<String, Any>()
        val listStuAudio = arrayListOf<MutableMap<String, Any?>>()
        val listAudio = arrayListOf<String>()


        resultMap["courseId"] = courseId
        resultMap["userId"] = GlobalUtils.uid

        _classInfo.value?.resultData?.studentList?.forEach { studentBean ->
            val audio = "${mp3Dir}${courseId}${studentBean.studentUserId ?: ""}.mp3"
            if (FileUtils.exists(audio)) {
                val listStubean = mutableMapOf<String, Any?>()
                listStubean["studentUserId"] = studentBean.studentUserId ?: ""
                listStuAudio.add(listStubean)
                listAudio.add(audio)
            }
        }
        if (listStuAudio.size != 0) {
            var onsuccessCount = 0
            FileUploader {
                setSuffix("mp3")
                setOnSuccess {
                    // Each success fills the next entry by count, so paths are matched in callback
                    // order. With files for students A and C, the first path goes to A and the
                    // second to C, and then the end request is sent.
                    listStuAudio[onsuccessCount]["audioPath"] = it
                    resultMap["audioRequests"] = listStuAudio
                    onsuccessCount++
                    if (onsuccessCount == listStuAudio.size) {
                        endOffLineMore(resultMap, true)
                    }
                }
                setOnError {
                    _ldEndCourse.value = false
                }
            }.upload(listAudio)
        } else {
            // With no local files, the body carries only courseId and userId, with no
            // audioRequests key.
            endOffLineMore(resultMap, true)
        }
        // Returns the shared LiveData at once; the result arrives asynchronously after the uploads
        // and request.
        return _ldEndCourse
    }


    fun submitCourse(): LiveData<Boolean> {
        val listStuAudio = arrayListOf<Int>()
        val resultMap = hashMapOf<String, Any>()
        val listAudio = arrayListOf<String>()

        resultMap["courseId"] = courseId
        resultMap["userId"] = GlobalUtils.uid

        // indices in listStuAudio refer to positions in listStu, so it must only hold this submission
        listStu?.clear()
        // commentMap[index].toString() yields the text "null" when no comment was stored for that
        // position.
        _classInfo.value?.resultData?.studentList?.forEachIndexed { index, sudentbean ->
            val audiobean = MoreSparringSubmitBean()
            audiobean.studentUserId = sudentbean.studentUserId ?: ""
            audiobean.teacherComment = commentMap[index].toString()
            val audio = audioMap[index]
            // An existing local file is queued for upload and its index recorded. Otherwise the
            // server path is kept and also written back into audioMap.
            if (FileUtils.exists(audio)) {
                listAudio.add(audio ?: "")
                listStuAudio.add(index)
            } else {
                audiobean.audioPath = sudentbean.audioPath ?: ""
                audioMap[index] = sudentbean.audioPath ?: ""
            }
            listStu?.add(audiobean)
        }
        if (listAudio.size != 0) {
            var onsuccessCount = 0
            FileUploader {
                setSuffix("mp3")
                setOnSuccess {
                    // listStuAudio maps the k-th upload success to a student position. With
                    // indices [0, 2], the first path goes to listStu[0] and the second to
                    // listStu[2].
                    listStu?.get(listStuAudio[onsuccessCount])?.audioPath = it
                    onsuccessCount++
                    if (onsuccessCount == listAudio.size) {
                        // The list is attached only after every upload has succeeded, so the save
                        // carries the uploaded paths.
                        resultMap["studentList"] = listStu!!
                        endOffLineMore(resultMap, false)
                    }
                }
                setOnError {
                    _ldSaveCourse.value = false
                }
            }.upload(listAudio)
        } else {
            resultMap["studentList"] = listStu!!
            endOffLineMore(resultMap, false)
        }
        return _ldSaveCourse
    }


    /**
     * isEndCourse picks the endpoint. A save posts the response's isSuccess, while an end posts
     * true on any success callback. Both show the error message and post false on failure.
     */
    internal fun endOffLineMore(resultMap: Map<String, Any>, isEndCourse: Boolean) {
        if (!isEndCourse) {
            //保存课程
            mCourseService.teacherSavePracticeOfflineMore(RetrofitUtils.getGsonRequestBody(resultMap)).httpRun({
                _ldSaveCourse.value = it.isSuccess
            }, { _, e ->
                e.message?.let { ToastUtil.toast(it) }
                _ldSaveCourse.value = false
            })

        } else {
            //结束课程
            mCourseService.endOfflineMoreSparring(RetrofitUtils.getGsonRequestBody(resultMap)).httpRun({
                _ldEndCourse.value = true
            }, { _, e ->
                e.message?.let { ToastUtil.toast(it) }
                _ldEndCourse.value = false

            })


        }
    }

    /**
     * Observers get the deleted id on success and an empty string on failure, and tell the two
     * apart by emptiness.
     */
    fun delCourseVideo(id: String) {
        mCourseService.deleteCourseVideo(courseId, id).httpRun({
            _ldDelete.value = id
        }, { _, _ ->
            _ldDelete.value = ""
        })
    }

}
