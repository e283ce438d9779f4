/*
 * Drives the screen where a teacher submits an offline class with several students, each with
 * their own sheet music, annotated score pages, written comment and voice recording. Per-student
 * data is chosen by the student adapter's currentPos, which indexes studentList,
 * viewModel.commentMap and viewModel.audioMap. When a student is picked, notifyStudent moves every
 * panel and the recorder over to that student. onCreate builds the adapters before it observes the
 * loaded class, then asks for the data. Submitting stores the visible comment on the selected
 * student and calls submitCourse; a true value on _ldSaveCourse closes the screen.
 */
package com.melveren.feature_course.activity.offline

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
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
import com.melveren.feature_course.databinding.ActivityOfflineMoreSparringSubmitBinding
import com.melveren.feature_course.databinding.clicks.CourseClickEvent
import com.melveren.feature_course.viewmodel.RecordVM
import com.melveren.feature_course.viewmodel.prepare.OfflineMoreSparringVM
import java.io.File
import java.io.Serializable
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import ysgq.yuehyf.com.androidframework.ScreenUtil
import ysgq.yuehyf.com.communication.entry.MusicListBean
import ysgq.yuehyf.com.communication.utils.FileUtils

class OfflineMoreSparringSubmitActivity : BaseDataBindingActivity<ActivityOfflineMoreSparringSubmitBinding>(
    R.layout.activity_offline_more_sparring_submit
) {
    // <editor-fold defaultstate="collapsed" desc="Property">

    var mContext: Context? = null

    /**
     * Assigned in initSheetMusicList, which onCreate calls before any observer can use it.
     */
    private lateinit var mSheetMusicAdapter: SheetMusicAdapter

    /**
     * Created on the first non-empty file list and reused through setData afterwards, so the
     * click, delete and page listeners are attached once.
     */
    private var qupuPageAdapter: QupuPageEditAdapter? = null

    /**
     * The pager callbacks read this field instead of the list captured when the adapter was
     * created, so they follow later setData calls.
     */
    private var currentMusicList: List<MusicListBean>? = null

    /**
     * Held so notifyStudent can detach the previous student's watcher; otherwise watchers would
     * pile up on the same EditText.
     */
    private var mCommentWatcher: TextWatcher? = null

    /**
     * Assigned in initRvStudentList; currentPos is the index shared by studentList, commentMap and
     * audioMap.
     */
    lateinit var mStudentAdapter: OfflineMoreSparringStudentAdapter

    val viewModel: OfflineMoreSparringVM by viewModels()

    private val mRecordViewModel: RecordVM by viewModels()


    // When no recording file exists yet, prepare a per-student mp3 path and remember it
    val obsv = Observer<File> {
        // A null file means the current student has no recording, so a path is built from the mp3
        // folder, courseId and studentUserId, e.g. courseId "12" and studentUserId "7" give "<mp3
        // dir>127.mp3".
        if (null == it) {
            val path =
                "${FileUtils.getFile(mContext, "mp3")}${viewModel.courseId}${binding.result?.studentList?.get(mStudentAdapter.currentPos)?.studentUserId}.mp3"
            mRecordViewModel.init(mContext!!, path)
            // Stored per position so that switching back to this student hands the same path to
            // mRecordViewModel.init.
            viewModel.audioMap[mStudentAdapter.currentPos] = path
        }
    }

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="OverRide">
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mContext = this

        // A missing extra becomes an empty courseId, which is still used in file paths and Hawk
        // keys.
        viewModel.courseId = intent?.getStringExtra("courseId") ?: ""

        // Both lists are initialised first because the ldClassInfo observer and the notifyStudent
        // callback call into their lateinit adapters.
        initRvStudentList()

        initSheetMusicList()


        binding.prepare.btnQupu.visibility = View.GONE
        binding.comment.viewModel = mRecordViewModel
        viewModel.ldClassInfo.observe(this) {
            binding.result = it?.resultData
            // Each load restores the comment and recording kept at index 0, i.e. the first
            // student.
            binding.comment.tvJianyi.setText(viewModel.commentMap[0])
            if (!TextUtils.isEmpty(viewModel.audioMap[0])) {
                mRecordViewModel.init(this, viewModel.audioMap[0] ?: "")
            }
            mSheetMusicAdapter.setPiano(viewModel.ldClassInfo.value?.resultData?.isPiano ?: false)
            // Setting the students happens after the other panels are filled; a null list gives
            // setNewInstance null.
            mStudentAdapter.setNewInstance((it?.resultData?.studentList)?.toMutableList())

        }
        viewModel._ldSaveCourse.observe(this) {
            if (it) finish()
        }
        viewModel._ldDelete.observe(this) {
            // An empty string signals no deletion; otherwise the value is the id of the removed
            // file.
            if ("" != it) {
                val list = binding.result?.studentList?.get(mStudentAdapter.currentPos)?.courseFileInfoList

                // The last file with a matching id is removed from the current student's list, and
                // a miss gives -1, so nothing is removed.
                val pos = list?.indexOfLast { ms ->
                    ms.id == it
                } ?: -1


                if (pos != -1) {
                    list?.removeAt(pos)
                }
                // The pager is rebuilt even when nothing matched; an emptied list hides the score
                // area.
                initPizhu(list)
            }
        }
        binding.btnConfim.text = getString(R.string.submit_class)
        binding.prepare.tvKeqian.visibility = View.GONE
        setClicks()
        // The result comes back through ldClassInfo, handled above.
        viewModel.getOfflineMoreSparring1(FileUtils.getFile(this, "mp3"))

    }

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="M">


    private fun initPizhu(musicList: List<MusicListBean>?) {
        // The pager width is the screen width minus the size70 margin, with a 3:4 width-to-height
        // ratio, e.g. 900 px wide gives 1200 px high.
        val width = ScreenUtil.getScreenWidth(this) - resources.getDimensionPixelOffset(R.dimen.size70)

        ScreenUtil.setWH(binding.pizhu.vpQupu, width, width * 4 / 3)

        if (musicList.isNullOrEmpty()) {
            binding.pizhu.rlNote2.setVisible(false)
        } else {
            binding.pizhu.rlNote2.setVisible(true)
            // The counter resets to the first page whenever a list is shown.
            binding.pizhu.tvQupuCount.text = "1/${musicList.size}"
            currentMusicList = musicList
            if (null == qupuPageAdapter) {
                qupuPageAdapter = QupuPageEditAdapter(musicList, this)

                binding.pizhu.vpQupu.adapter = qupuPageAdapter

                qupuPageAdapter?.setOnItemClickCallback(object : ItemClickCallback {
                    override fun itemClick(position: Int) {
                        val bundle = Bundle()
                        bundle.putString("name", getString(R.string.zndbj))
                        //传递数据
                        bundle.putSerializable("data", currentMusicList as Serializable)
                        bundle.putInt("position", position)
                        bundle.putInt("tag", 0)
                        jump("/app/QupuDetailActivity", bundle)
                    }
                })

                qupuPageAdapter?.setCanDeleteCallback(object : DelCallback {

                    override fun delSourceRequestByUser(sourceId: String) {
                        // The deletion result arrives through _ldDelete, which removes the file
                        // locally.
                        viewModel.delCourseVideo(sourceId)
                    }
                })


                binding.pizhu.vpQupu.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                    override fun onPageScrolled(
                        position: Int,
                        positionOffset: Float,
                        positionOffsetPixels: Int
                    ) {

                    }

                    override fun onPageSelected(position: Int) {
                        // Pages count from 1 here, e.g. position 2 of 5 shows "3/5".
                        binding.pizhu.tvQupuCount.text = (position + 1).toString() + "/" + (currentMusicList?.size ?: 0)
                    }

                    override fun onPageScrollStateChanged(state: Int) {

                    }

                })

            } else {
                qupuPageAdapter?.setData(musicList)
            }
        }
    }

    private fun setClicks() {
        binding.clickEvent = object : CourseClickEvent("${viewModel.courseId}:") {
            override fun getSheetMusicSize(): Int {
                return mSheetMusicAdapter.itemCount
            }

            override fun onUploadSheet(view: View) {
                val size = getSheetMusicSize()
                // Eleven sheets are still allowed to upload, so a student can reach at most 12.
                if (size > 11) {
                    ToastUtil.showToast(getString(R.string.most_12))
                    return
                }
                val bundle = Bundle()
                bundle.putInt("tag", 1)
                bundle.putInt("size", size)
                bundle.putString("courseId", getCourseId())
                // The picker gets the current count and the selected student so the new sheets are
                // attached to that student.
                bundle.putString("studentId", mStudentAdapter.selectId)
                jump("/app/QupuMainActivity", bundle)
            }
        }
        binding.btnConfim.setOnDelayClickListener {
            // Submitting is blocked while a recording is running.
            if (mRecordViewModel.isRecording()) {
                ToastUtil.toast(getString(R.string.needfinishedtip))
                return@setOnDelayClickListener
            }
            showProgressDialog()

            // The comment is written to the selected student only; getOrNull skips the write when
            // the position has no student.
            viewModel.ldClassInfo.value?.resultData?.studentList?.getOrNull(mStudentAdapter.currentPos)?.teacherComment =
                binding.comment.tvJianyi.text.toString()

            // The progress dialog closes on the first value; closing the screen is left to
            // _ldSaveCourse.
            viewModel.submitCourse().observe(this) {
                stopProgressDialog()
            }
        }
    }


    private fun initRvStudentList() {
        // Picking a student runs notifyStudent.
        mStudentAdapter = OfflineMoreSparringStudentAdapter {
            notifyStudent()
        }
        binding.rvStudents.apply {
            adapter = mStudentAdapter
            layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        }
    }

    override fun onDestroy() {
        // Stops the recorder's listener before the activity is torn down.
        mRecordViewModel.stoplistenerDispatcher()
        super.onDestroy()
    }


    private fun initSheetMusicList() = binding.prepare.listQupu.apply {
        layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        addItemDecoration(SpaceItemDecoration(10))
        mSheetMusicAdapter = SheetMusicAdapter()
        adapter = mSheetMusicAdapter
    }

    fun notifyStudent() {
        // Stops the previous student's recorder listener before switching.
        mRecordViewModel.stoplistenerDispatcher()
        val currentPos = mStudentAdapter.currentPos
        val student = binding.result?.studentList?.get(currentPos)
        mSheetMusicAdapter.setNewInstance(student?.courseMusicList)
        // setText runs while the previous student's watcher is still attached; its position check
        // keeps this text from being saved to that student.
        binding.comment.tvJianyi.setText(viewModel.commentMap[currentPos])
        mCommentWatcher?.let { binding.comment.tvJianyi.removeTextChangedListener(it) }
        mCommentWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                // Each student switch replaces the watcher, which keeps the position it was
                // created for. It writes only while that student is selected, so the text cannot
                // be copied onto another student.
                if (currentPos == mStudentAdapter.currentPos) {
                    viewModel.commentMap[currentPos] = binding.comment.tvJianyi.text?.toString() ?: ""
                    // The comment is also saved in Hawk under "t" + courseId + studentUserId.
                    Hawk.put(
                        "t${viewModel.courseId}${mStudentAdapter.getItem(currentPos).studentUserId}",
                        viewModel.commentMap[currentPos]
                    )
                }
            }

        }
        binding.comment.tvJianyi.addTextChangedListener(mCommentWatcher!!)
        initPizhu(student?.courseFileInfoList)
        val audioPath = viewModel.audioMap[currentPos]
        // Removing first keeps obsv from being registered twice; registering again after init lets
        // obsv see the new student's file state and build a path when it is null.
        mRecordViewModel.ldRecordFile.removeObserver(obsv)
        mRecordViewModel.init(this, audioPath ?: "")
        mRecordViewModel.ldRecordFile.observe(this, obsv)

    }


    /**
     * Any MusicListBean event, such as from the upload screen, reloads the whole class; the bean's
     * contents are not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(bean: MusicListBean) {
        viewModel.getOfflineMoreSparring1(FileUtils.getFile(this, "mp3"))
    }


    // </editor-fold>


}
