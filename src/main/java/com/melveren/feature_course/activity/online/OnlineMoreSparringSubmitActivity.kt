/*
 * Runs the screen where a teacher finishes an online class with several students, showing one
 * student at a time. Class info comes from OnlineMoreSparringVM, and RecordVM drives the comment
 * recorder. Picking a student runs notifyStudent, which rebinds the sheet music list, the comment
 * box, the annotation pager and the recorder for the current position. Comment drafts and audio
 * paths per position live in the view model's commentMap and audioMap. Submitting copies the
 * comment into the class info and calls submitCourse, and a true save result closes the screen. A
 * MusicListBean event reloads the class info.
 */
package com.melveren.feature_course.activity.online

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.example.commonlib.base.BaseDataBindingActivity
import com.example.commonlib.router.jump
import com.example.commonlib.setOnDelayClickListener
import com.example.commonlib.setVisible
import com.example.commonlib.utils.ToastUtil
import com.orhanobut.hawk.Hawk
import com.melveren.adapter.OfflineMoreSparringStudentAdapter
import com.melveren.pianoclass_tearcher.utils.SpaceItemDecoration
import com.melveren.adapter.callback.DelCallback
import com.melveren.adapter.callback.ItemClickCallback
import com.melveren.feature_course.R
import com.melveren.feature_course.adapter.QupuPageEditAdapter
import com.melveren.feature_course.adapter.SheetMusicAdapter
import com.melveren.feature_course.databinding.ActivityOnlineMoreSparringSubmitBinding
import com.melveren.feature_course.databinding.clicks.CourseClickEvent
import com.melveren.feature_course.viewmodel.RecordVM
import com.melveren.feature_course.viewmodel.prepare.OnlineMoreSparringVM
import java.io.File
import java.io.Serializable
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import ysgq.yuehyf.com.androidframework.ScreenUtil
import ysgq.yuehyf.com.communication.entry.MusicListBean
import ysgq.yuehyf.com.communication.utils.FileUtils

class OnlineMoreSparringSubmitActivity :
    BaseDataBindingActivity<ActivityOnlineMoreSparringSubmitBinding>(R.layout.activity_online_more_sparring_submit) {
    val viewModel by viewModels<OnlineMoreSparringVM>()
    private val mRecordViewModel by viewModels<RecordVM>()
    private lateinit var mStudentAdapter: OfflineMoreSparringStudentAdapter
    private lateinit var mSheetMusicAdapter: SheetMusicAdapter
    /**
     * Set in onCreateOriginal; the delete callback and obsv use it, and obsv dereferences it with
     * !!.
     */
    private var mContext: Context? = null
    /**
     * Kept so initPizhu can detach the previous listener; without this every reload would stack
     * listeners, each counting pages of an older list.
     */
    private var mPageChangeListener: ViewPager.OnPageChangeListener? = null
    private var mCommentWatcher: TextWatcher? = null
    /**
     * Setup lives in onCreateOriginal; the proxy times that call and logs the cost.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        MethodProxy_onCreate2(savedInstanceState)
    }

    internal fun onCreateOriginal(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = this
        // A missing extra gives an empty courseId, which still goes into the Hawk draft keys and
        // the recording file names.
        viewModel.courseId = intent?.getStringExtra("courseId") ?: ""
        // Both adapters must exist before the ldClassInfo observer below runs, because it calls
        // them.
        initRvStudentList()
        initSheetMusicList()
        binding.prepare.btnQupu.visibility = View.GONE
        binding.comment.viewModel = mRecordViewModel
        // On each class info, binds the result, sets piano mode (false when the data is missing),
        // pre-fills the comment from the first student and replaces the student list.
        viewModel.ldClassInfo.observe(this) {
            binding.result = it?.resultData
            val isPiano = it?.resultData?.isPiano?:false
            mSheetMusicAdapter.setPiano(isPiano)
            it?.resultData?.studentList?.firstOrNull()?.let { student ->
                binding.comment.tvJianyi.setText(student.teacherComment ?: "")
            }
            val studentList = it?.resultData?.studentList?.toMutableList()
            mStudentAdapter.setNewInstance(studentList)
        }
        viewModel.get_ldSaveCourse().observe(this) {
            if (it) finish()
        }
        // The emitted value is the id of a deleted file, and an empty string means nothing was
        // deleted. The last matching entry is removed in place from the current student's
        // courseFileInfoList, and the pager is rebuilt. When no id matches, pos stays -1 and the
        // list is unchanged.
        viewModel.get_ldDelete().observe(this) {
            if ("" != it) {
                val position = mStudentAdapter.getCurrentPos()
                val musicList = binding.result?.studentList?.get(position)?.courseFileInfoList
                var pos = musicList?.withIndex()
                    ?.findLast { indexed -> indexed.value.id == it }?.index ?: -1
                if (pos != -1) {
                    musicList?.removeAt(pos)
                }
                initPizhu(musicList)
            }
        }
        binding.btnConfim.text = getString(R.string.submit_class)
        binding.prepare.tvKeqian.visibility = View.GONE
        setClicks()
        // Loads the class info, passing the app's mp3 file location.
        viewModel.getOnlineMoreSparring(FileUtils.getFile(this, "mp3"))
    }

    private fun initSheetMusicList(): RecyclerView {
        binding.prepare.listQupu.layoutManager =
            LinearLayoutManager(binding.prepare.listQupu.context, LinearLayoutManager.HORIZONTAL, false)
        binding.prepare.listQupu.addItemDecoration(
            SpaceItemDecoration(
                10
            )
        )
        mSheetMusicAdapter = SheetMusicAdapter()
        binding.prepare.listQupu.adapter = mSheetMusicAdapter
        return binding.prepare.listQupu
    }

    /**
     * Runs on the main thread. It ignores the payload and reloads the whole class info.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(musicListBean: MusicListBean?) {
        viewModel.getOnlineMoreSparring(FileUtils.getFile(this, "mp3"))
    }

    private fun initPizhu(musicList: List<MusicListBean>?) {
        // The pager width is the screen width minus the size70 dimension, and its height is 4/3 of
        // that width in integer maths. For example, 1080 − 210 gives 870 wide and 1160 tall.
        val viewPadingWith = ScreenUtil.getScreenWidth(this) - resources.getDimensionPixelOffset(R.dimen.size70)
        ScreenUtil.setWH(binding.pizhu.vpQupu, viewPadingWith, viewPadingWith * 4 / 3)
        // With null or no files, the annotation area is hidden and the pager keeps its old
        // adapter.
        if (null == musicList || musicList.isEmpty()) {
            binding.pizhu.rlNote2.setVisible(false)
        } else {
            binding.pizhu.rlNote2.setVisible(true)
            binding.pizhu.tvQupuCount.text = "1/${musicList.size}"
            val qupuPageEditAdapter = QupuPageEditAdapter(musicList, this)
            binding.pizhu.vpQupu.adapter = qupuPageEditAdapter
            // The delete result comes back through the ldDelete observer in onCreateOriginal,
            // which removes the file from the list.
            qupuPageEditAdapter.setCanDeleteCallback(object : DelCallback{
                override fun delSourceRequestByUser(sourceId: String) {
                    viewModel.delCourseVideo(FileUtils.getFile(mContext,"mp3"),sourceId)
                }
            })
            qupuPageEditAdapter.setOnItemClickCallback(object : ItemClickCallback {
                override fun itemClick(position: Int) {
                    val bundle = Bundle()
                    bundle.putString("name", getString(R.string.zndbj))
                    // Passes the whole list and the tapped index so the detail screen opens at
                    // that page.
                    bundle.putSerializable("data", musicList as Serializable)
                    bundle.putInt("position", position)
                    bundle.putInt("tag", 0)
                    jump("/app/QupuDetailActivity", bundle)
                }
            })
            // Removes the listener from any earlier call before adding the new one.
            mPageChangeListener?.let { binding.pizhu.vpQupu.removeOnPageChangeListener(it) }
            mPageChangeListener = object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
                override fun onPageSelected(position: Int) {
                    binding.pizhu.tvQupuCount.text = (position + 1).toString() + "/" + musicList.size
                }

                override fun onPageScrollStateChanged(state: Int) {}
            }
            binding.pizhu.vpQupu.addOnPageChangeListener(mPageChangeListener!!)
        }
    }

    private fun setClicks(): ActivityOnlineMoreSparringSubmitBinding {
        binding.setClickEvent(object : CourseClickEvent(viewModel.courseId + ":") {
            override fun onUploadSheet(view: View) {
                val size = sheetMusicSize
                // Twelve or more sheets already present blocks the upload with a toast, so a
                // student has at most 12.
                if (size > 11) {
                    ToastUtil.showToast(getString(R.string.most_12))
                    return
                }
                val bundle = Bundle()
                bundle.putInt("size", size) //已有谱子数量
                bundle.putInt("tag", 1)
                bundle.putString("courseId", courseId)
                bundle.putString("studentId", mStudentAdapter.getSelectId())
                jump("/app/QupuMainActivity", bundle)
            }

            override fun getSheetMusicSize(): Int {
                return mSheetMusicAdapter.itemCount
            }
        })
        // Blocks submission while a recording is running.
        binding.btnConfim.setOnDelayClickListener {
            if (mRecordViewModel.isRecording){
                ToastUtil.toast(getString(R.string.needfinishedtip))
                return@setOnDelayClickListener
            }
            showProgressDialog()
            // getOrNull yields null for an out-of-range position. The comment is then not copied,
            // but the submit still runs.
            var student = viewModel.ldClassInfo.value?.resultData?.studentList?.getOrNull(mStudentAdapter.getCurrentPos())
            student?.teacherComment = binding.comment.tvJianyi.text.toString()
            // A new LiveData is observed on each tap, and any emission closes the progress dialog.
            viewModel.submitCourse().observe(this) {
                stopProgressDialog()
            }
        }
        return binding
    }

    private fun initRvStudentList() {
        // The lambda given to the adapter runs notifyStudent, which rebinds the screen for the
        // newly current student.
        mStudentAdapter = OfflineMoreSparringStudentAdapter{
            notifyStudent()
        }
        binding.rvStudents.adapter = mStudentAdapter
        binding.rvStudents.layoutManager = LinearLayoutManager(
            binding.rvStudents.context,
            LinearLayoutManager.HORIZONTAL, false
        )
    }

    fun notifyStudent(){
        // Stops the recorder and detaches obsv before rebinding, so the old student's recorder
        // state cannot reach the new one.
        mRecordViewModel.stoplistenerDispatcher()
        mRecordViewModel.ldRecordFile.removeObserver(obsv)
        val position =  mStudentAdapter.getCurrentPos()

        val student = binding.result?.studentList?.get(position)

        mSheetMusicAdapter.setNewInstance(student?.courseMusicList)

        // Restores this position's draft before the new watcher is attached, so restoring the text
        // does not trigger a save.
        binding.comment.tvJianyi.setText(viewModel.commentMap[position])
        // Each call replaces the previous watcher. Because each one captures its own position, only the
        // watcher for the current student saves text. The draft is stored in memory and in Hawk
        // under "t" + courseId + studentUserId.
        mCommentWatcher?.let { binding.comment.tvJianyi.removeTextChangedListener(it) }
        mCommentWatcher = object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun afterTextChanged(editable: Editable) {
                if (position == mStudentAdapter.getCurrentPos()) {
                    viewModel.commentMap[position] =
                        binding.comment.tvJianyi.text?.toString() ?: ""
                    Hawk.put(
                        "t${viewModel.courseId}${mStudentAdapter.getItem(position).studentUserId}",
                        viewModel.commentMap[position]
                    )
                }
            }
        }
        binding.comment.tvJianyi.addTextChangedListener(mCommentWatcher!!)

        initPizhu(student?.courseFileInfoList)

        // With no stored path, the recorder starts with an empty path. obsv then builds a file
        // name once the recorder reports a null file.
        val audioPath = viewModel.audioMap[position]
        // Removing the observer again before observing keeps exactly one registration of obsv.
        mRecordViewModel.ldRecordFile.removeObserver(obsv)
        mRecordViewModel.init( this, audioPath ?: "")
        mRecordViewModel.ldRecordFile.observe(this,obsv)

    }

    /**
     * On a null file, builds the path from the mp3 location, courseId, the current studentUserId
     * and ".mp3". For example, courseId c1 and user u9 give the suffix c1u9.mp3. It then restarts
     * the recorder with that path and stores it in audioMap for later visits.
     */
    val obsv = Observer<File> {
        if (null == it) {
            val path = "${FileUtils.getFile(mContext, "mp3")}${viewModel.courseId}${binding.result?.studentList?.get(mStudentAdapter.getCurrentPos())?.studentUserId}.mp3"
            mRecordViewModel.init(mContext!!, path)
            viewModel.audioMap[mStudentAdapter.getCurrentPos()] = path
        }
    }

    /**
     * Stops the recorder's dispatching before the activity is torn down.
     */
    override fun onDestroy() {
        mRecordViewModel.stoplistenerDispatcher()
        super.onDestroy()
    }
}
