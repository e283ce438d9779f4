/*
 * Loads and shows one student's results in an online AI class: the course name, the teacher's
 * comment audio, a horizontal strip of score boxes and practice tasks grouped by time entries.
 * onViewCreated reads the arguments, attaches the adapters, shows a progress state and fires one
 * Retrofit request. The callback fills the shared lists and switches aiRoomAnalysisContent to
 * content, empty or error. An AiRoomRefreshStudent event clears the lists, cancels pending calls
 * held in callList and requests again for the new student. Tapping a score box posts an
 * AiRoomShowQupuEvent.
 */
package com.melveren.pianoclass_tearcher.activity.one2moreai

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.melveren.adapter.practicetask.PracticeTaskBuZhiContentAdapter
import com.melveren.pianoclass_tearcher.R
import com.melveren.pianoclass_tearcher.activity.one2moreai.event.AiRoomRefreshStudent
import com.melveren.pianoclass_tearcher.activity.one2moreai.event.AiRoomShowQupuEvent
import com.melveren.pianoclass_tearcher.adapter.TaskTimeAdapter
import com.melveren.pianoclass_tearcher.base.BaseFragment
import com.melveren.pianoclass_tearcher.databinding.IncludeAiRoomPianoClaimBinding
import com.melveren.pianoclass_tearcher.utils.SpaceItemDecoration

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import ysgq.yuehyf.com.communication.bean.GsonCourseingByStudentOnlineAI
import ysgq.yuehyf.com.communication.bean.GsonStartCourseOnlineAI
import ysgq.yuehyf.com.communication.bean.TaskContent
import ysgq.yuehyf.com.communication.bean.TaskPiano
import ysgq.yuehyf.com.communication.entry.CourseMusicBox
import ysgq.yuehyf.com.communication.utils.RetrofitUtils

class AiRoomPianoClaimFragment : BaseFragment() {
    private lateinit var binding: IncludeAiRoomPianoClaimBinding

    companion object {
        /**
         * These keys are the only link between newInstance and getIntentData, so both must read
         * the same values.
         */
        var studentBeanType = "studentBeanType"
        var courseIdType = "courseIdType"
        /**
         * Packs the course id and the student, which may be null, into the arguments;
         * getIntentData reads them back in onViewCreated.
         */
        fun newInstance(
            courseId: String,
            studentInfo: GsonStartCourseOnlineAI.ResultDataBean.StudentListBean?
        ): AiRoomPianoClaimFragment {
            val args = Bundle()
            args.putSerializable(studentBeanType, studentInfo)
            args.putString(courseIdType, courseId)
            val fragment = AiRoomPianoClaimFragment()
            fragment.arguments = args
            return fragment
        }

    }

    /**
     * Stays null when no student was passed, and the request then sends a null studentUserId.
     */
    private var studentInfo: GsonStartCourseOnlineAI.ResultDataBean.StudentListBean? = null
    private var courseId = ""
    private val qupuBoxList = mutableListOf<CourseMusicBox>()
    /**
     * The same list instance is handed to TaskTimeAdapter, so items added here appear in that
     * adapter after a notify.
     */
    private var taskTimeData = mutableListOf<TaskPiano>()
    private val taskTimeAdapter by lazy {
        TaskTimeAdapter(context, taskTimeData, R.layout.item_task_time2)
    }
    private val quPuboxAdapter by lazy {
        AiRoomClaimQupuBoxAdapter(context, qupuBoxList)
    }
    private var taskData = mutableListOf<TaskContent>()
    private val taskAdapter by lazy {
        PracticeTaskBuZhiContentAdapter()
    }
    /**
     * Holds every enqueued request so onRefresh can cancel the ones still pending before starting
     * a new one.
     */
    private val callList = mutableListOf<Call<*>>()
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        var view = inflater.inflate(R.layout.include_ai_room_piano_claim, container, false)
        // A click listener makes the root clickable, so touches on it are consumed and do not
        // reach views underneath.
        view.setOnClickListener { }
        binding = IncludeAiRoomPianoClaimBinding.bind(view)
        return view
    }


    /**
     * getIntentData must run before request, which reads courseId and studentInfo. initView must
     * also run first, so the adapters are attached before the callback fills their lists.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getIntentData()
        initView()
        binding.aiRoomAnalysisContent.showProgress()
        request()
    }

    private fun initView() {
        //课程任务
        val practiceView = binding.practiceView
        practiceView.let {
            it.setTaskListAdapter(LinearLayoutManager(it.context), taskAdapter)
            it.setTimeListAdapter(
                LinearLayoutManager(it.context, LinearLayoutManager.HORIZONTAL, false),
                taskTimeAdapter
            )
        }
        //乐谱盒
        val listQupu = binding.listQupu
        listQupu.addItemDecoration(SpaceItemDecoration(8))
        listQupu.layoutManager =
            LinearLayoutManager(listQupu.context, LinearLayoutManager.HORIZONTAL, false)
        listQupu.adapter = quPuboxAdapter
        // pos indexes the adapter's data, which is qupuBoxList. The event carries both the box and
        // its position.
        quPuboxAdapter.setOnItemClickListener { pos ->
            val musicBox = quPuboxAdapter.data[pos]
            EventBus.getDefault().post(AiRoomShowQupuEvent(musicBox, pos))
        }
    }

    private fun request() {
        val call = RetrofitUtils.getInstance()
            .teacherCourseingByStudentOnlineAI(courseId, studentInfo?.studentUserId)
        callList.add(call)
        call.enqueue(object : Callback<GsonCourseingByStudentOnlineAI> {
                override fun onResponse(call: Call<GsonCourseingByStudentOnlineAI>, response: Response<GsonCourseingByStudentOnlineAI>) {
                    // Returns before touching binding when the context reports it is destroyed.
                    if (context.isDestroyed) return
                    val body = response.body()
                    val resultData = body?.resultData
                    // A missing body, which includes non-success HTTP responses, or a missing
                    // resultData shows the error state.
                    if (resultData == null) {
                        binding.aiRoomAnalysisContent.showError()
                        return
                    }
                    resultData?.let {
                        binding.tvCourseName.text = it.name
                        val audioPath = it.audioPath ?: ""
                        val teacherComment = it.teacherComment ?: ""
                        showTeacherComment(audioPath, teacherComment)
                        // Clears before adding, so a later response replaces the boxes instead of
                        // appending to them.
                        qupuBoxList.clear()
                        if (it.courseMusicInfoList != null && it.courseMusicInfoList.size > 0) {
                            qupuBoxList.addAll(it.courseMusicInfoList);
                        }
                        quPuboxAdapter.notifyDataSetChanged()
                        val taskPianos = it.taskPianos
                        // A null list empties the task lists but leaves practiceView's visibility
                        // as it was. Only an empty list hides it.
                        if (taskPianos != null) {
                            if (taskPianos.size > 0) {
                                // The first time entry is shown by default. A null pianoTasks
                                // passes null to setNewInstance.
                                taskAdapter.setNewInstance(taskPianos[0].pianoTasks?.toMutableList())
                                taskAdapter.notifyDataSetChanged()
                                // taskTimeData is not cleared here. onRefresh clears it before
                                // each new request.
                                taskTimeData.addAll(taskPianos)
                                taskTimeAdapter.notifyDataSetChanged()
                                // pos picks from this response's taskPianos. The listener swaps
                                // the task list to that entry and marks it as chosen.
                                taskTimeAdapter.setOnItemClickListener { pos ->
                                    taskAdapter.setNewInstance(taskPianos[pos].pianoTasks?.toMutableList())
                                    taskTimeAdapter.setChoseBean(taskPianos[pos])
                                }
                                binding.practiceView.visibility = View.VISIBLE
                                taskTimeAdapter.setChoseBean(taskPianos[0])
                            } else {
                                binding.practiceView.visibility = View.GONE
                            }
                        } else {
                            taskAdapter.setNewInstance(null)
                            taskTimeAdapter.notifyDataSetChanged()
                        }
                        // Shows the empty state only when the box, task and time lists are all
                        // empty. For example, no boxes and an empty taskPianos leave all three at
                        // size 0, so the container is hidden. One time entry gives taskTimeData
                        // size 1, so the content shows.
                        if (qupuBoxList.size <= 0 && taskData.size <= 0 && taskTimeData.size <= 0) {
                            binding.llContainer.visibility = View.GONE
                            showEmpty()
                        } else {
                            binding.llContainer.visibility = View.VISIBLE
                            binding.aiRoomAnalysisContent.showContent()
                        }
                    }
                }

                override fun onFailure(call: Call<GsonCourseingByStudentOnlineAI>, t: Throwable) {
                    // A call cancelled by onRefresh ends here, so a superseded request does not
                    // show the error state.
                    if (call.isCanceled) return
                    binding.aiRoomAnalysisContent.showError()
                }

            })
    }

    /**
     * Replaces the empty view's text, when that view and its TextView exist, with the no-practice
     * message.
     */
    private fun showEmpty() {
        binding.aiRoomAnalysisContent.showEmpty()
        val tv =
            binding.aiRoomAnalysisContent.emptyView?.findViewById<TextView>(R.id.progress_empty_tv)
        tv?.setText(getString(R.string.no_practice_request))
    }

    /**
     * A response without audio reaches here with an empty path, because onResponse substitutes ""
     * for null.
     */
    private fun showTeacherComment(audiopath: String, tearchComment: String?) {
        binding.commentPlay.setAudioPath(audiopath, tearchComment)
    }

    private fun getIntentData() {
        arguments?.let {
            // The safe cast leaves studentInfo null when the key is absent or holds another type.
            studentInfo = it.getSerializable(studentBeanType) as? GsonStartCourseOnlineAI.ResultDataBean.StudentListBean
            // Defaults to an empty course id when the key is absent.
            courseId = it.getString(courseIdType, "")
        }
    }

    /**
     * Switches to another student in place. The lists are cleared and progress is shown first, so
     * the old student's data is not counted as content. Pending calls are cancelled before the new
     * request, so an older response for the previous student does not refill the cleared lists.
     */
    @Subscribe
    fun onRefresh(event: AiRoomRefreshStudent) {
        qupuBoxList.clear()
        taskData.clear()
        taskTimeData.clear()
        binding.aiRoomAnalysisContent.showProgress()
        this.studentInfo = event.bean
        // Resets the comment player so the previous student's audio is not left loaded while the
        // new request runs.
        binding.commentPlay.setAudioPath("", "")
        //取消未完成的接口请求
        callList.forEach {
            it.cancel()
        }
        callList.clear()
        request()
    }
}
