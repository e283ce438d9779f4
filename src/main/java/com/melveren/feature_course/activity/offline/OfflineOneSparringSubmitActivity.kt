/*
 * Lets the user submit a finished offline one-to-one sparring lesson. It reads a course id from
 * the intent and reloads the lesson through OfflineOneSparringVM on every resume. Two observers on
 * ldClassInfo1 fill the page: one fills the horizontal sheet-music list, and the other fills the
 * binding, the recorded audio and the annotated score pager. RecordVM owns the voice comment,
 * pointed at a per-course mp3 path. Submitting writes the typed comment into the loaded result,
 * sends the recording through endCourse and closes the screen on success.
 */
package com.melveren.feature_course.activity.offline

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.example.commonlib.base.BaseDataBindingActivity
import com.example.commonlib.router.jump
import com.example.commonlib.setOnDelayClickListener
import com.example.commonlib.setVisible
import com.example.commonlib.utils.DialogUtils
import com.example.commonlib.utils.ToastUtil
import com.melveren.pianoclass_tearcher.utils.SpaceItemDecoration
import com.melveren.adapter.callback.DelCallback
import com.melveren.adapter.callback.ItemClickCallback
import com.melveren.feature_course.R
import com.melveren.feature_course.adapter.QupuPageEditAdapter
import com.melveren.feature_course.adapter.SheetMusicAdapter
import com.melveren.feature_course.databinding.ActivityOfflineOneSparringSubmitBinding
import com.melveren.feature_course.databinding.clicks.CourseClickEvent
import com.melveren.feature_course.viewmodel.RecordVM
import com.melveren.feature_course.viewmodel.prepare.OfflineOneSparringVM
import java.io.File
import java.io.Serializable
import ysgq.yuehyf.com.androidframework.ScreenUtil
import ysgq.yuehyf.com.communication.entry.MusicListBean
import ysgq.yuehyf.com.communication.utils.FileUtils

class OfflineOneSparringSubmitActivity :
    BaseDataBindingActivity<ActivityOfflineOneSparringSubmitBinding>(R.layout.activity_offline_one_sparring_submit) {
    private val viewModel: OfflineOneSparringVM by viewModels()
    private val mRecordViewModel: RecordVM by viewModels()
    /**
     * Stays empty until a lesson loads successfully, and is then sent as studentUserId when
     * opening the last-lesson list.
     */
    private var studentId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The id must be set before setClicks, because CourseClickEvent receives its value once,
        // when it is built.
        viewModel.courseId = intent?.getStringExtra("courseId") ?: ""
        initSheetMusicList()
        binding.prepare.btnQupu.visibility = View.GONE
        binding.comment.viewModel = mRecordViewModel
        binding.topBar.tvRight.text = getString(R.string.last_course_list)
        binding.topBar.tvRight.background = getDrawable(R.drawable.shape_btn_white_kuang_12)
        viewModel.ldClassInfo1.observe(this) { result ->
            val resultData = result.resultData
            if (result != null && result.isSuccess && resultData != null) {
                binding.result = resultData
                // The local path joins the FileUtils mp3 location with the course id, so course
                // "42" ends in "42.mp3". An existing local recording wins over the server's
                // audioPath, and the local path is still used when audioPath is null.
                val fileName = "${FileUtils.getFile(this, "mp3")}${viewModel.courseId}.mp3"
                if (File(fileName).exists()) {
                    mRecordViewModel.init(this, fileName)
                } else {
                    mRecordViewModel.init(this, resultData.audioPath ?: fileName)
                }
                initPizhu(resultData.courseFileInfoList)
                studentId = "${resultData.studentUserId}"
                mSheetMusicAdapter.setPiano(resultData.isPiano ?: false)
            }
        }
        viewModel._ldSaveCourse.observe(this) {
            if (it) {
                finish()
            }
        }
        binding.prepare.tvKeqian.visibility = View.GONE
        binding.btnConfim.text = getString(R.string.submit_class)
        binding.topBar.tvRight.visibility = View.GONE

        setClicks()
    }

    private fun initPizhu(musicList: MutableList<MusicListBean>?) {
        val width =
            ScreenUtil.getScreenWidth(this) - resources.getDimensionPixelOffset(R.dimen.size70)
        // The pager is three quarters as wide as it is tall. With integer math, a width of 870 px
        // gives a height of 1160 px.
        ScreenUtil.setWH(binding.pizhu.vpQupu, width, width * 4 / 3)
        // An empty or null list only hides the notes area; the adapter and the stored list keep
        // their previous contents.
        if (musicList.isNullOrEmpty()) {
            binding.pizhu.rlNote2.setVisible(false)
            return
        }
        binding.pizhu.rlNote2.setVisible(true)
        // Kept in a field so the page counter and the click handler read the latest list, not the
        // one present when the listeners were attached.
        qupuMusicList = musicList
        //页码初始化
        binding.pizhu.tvQupuCount.text = "1/${musicList.size}"
        // Every resume reloads the lesson, so the adapter and listeners are created only once and
        // later loads just swap the data.
        if (qupuPageAdapter == null) {
            qupuPageAdapter = QupuPageEditAdapter(musicList, this)
            binding.pizhu.vpQupu.adapter = qupuPageAdapter
            qupuPageAdapter?.setOnItemClickCallback(object : ItemClickCallback {
                override fun itemClick(position: Int) {
                    val bundle = Bundle()
                    bundle.putString("name", getString(R.string.zndbj))
                    // The whole list is sent along with the tapped position, so the detail screen
                    // opens on the same page.
                    bundle.putSerializable("data", qupuMusicList as Serializable?)
                    bundle.putInt("position", position)
                    bundle.putInt("tag", 0)
                    jump("/app/QupuDetailActivity", bundle)
                }
            })
            qupuPageAdapter?.setCanDeleteCallback(object : DelCallback {
                override fun delSourceRequestByUser(sourceId: String) {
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
                    // Pages are zero-based, so position 2 of five pages shows "3/5".
                    binding.pizhu.tvQupuCount.text = "${position + 1}/${qupuMusicList?.size ?: 0}"
                }

                override fun onPageScrollStateChanged(state: Int) {
                }

            })
        } else {
            qupuPageAdapter?.setData(musicList)
        }
    }

    private var qupuPageAdapter: QupuPageEditAdapter? = null
    private var qupuMusicList: MutableList<MusicListBean>? = null

    override fun onResume() {
        super.onResume()
        // Points the recorder at the local mp3 before the reload. When the data arrives, the
        // onCreate observer may switch it to the server audio.
        mRecordViewModel.init(
            this,
            "${FileUtils.getFile(this, "mp3")}${viewModel.courseId}.mp3"
        )
        viewModel.getOfflineOneSparringAfterClass()
    }

    private fun setClicks() {
        binding.clickEvent = object : CourseClickEvent(viewModel.courseId) {
            override fun getSheetMusicSize(): Int {
                return mSheetMusicAdapter.itemCount
            }
        }
        //提交课程
        binding.btnConfim.setOnDelayClickListener {
            // Submitting is refused while a recording is still running, so a half-written file is
            // never sent.
            if (mRecordViewModel.isRecording) {
                ToastUtil.toast(getString(R.string.needfinishedtip))
                return@setOnDelayClickListener
            }
            showProgressDialog()
            // The typed comment is copied into the cached result before endCourse runs. If nothing
            // has loaded yet, the ?. chain skips the write.
            viewModel.ldClassInfo1.value?.resultData?.teacherComment = binding.comment.tvJianyi.text.toString()
            // endCourse returns a LiveData. Its first value closes the progress dialog, and only
            // true closes the screen.
            viewModel.endCourse(mRecordViewModel.ldRecordFile.value, false)
                .observe(this) {
                    stopProgressDialog()
                    if (it) {
                        finish()
                    }
                }
        }
        //上节课列表
        binding.topBar.tvRight.setOnDelayClickListener {
            val bundle = Bundle()
            bundle.putString("studentUserId", studentId)
            jump("/web/WebLastClassActivity", bundle)
        }
    }

    /**
     * Set in initSheetMusicList, which onCreate calls before any observer that uses this adapter
     * is registered.
     */
    private lateinit var mSheetMusicAdapter: SheetMusicAdapter

    private fun initSheetMusicList() {
        binding.prepare.listQupu.layoutManager =
            LinearLayoutManager(
                binding.prepare.listQupu.context,
                RecyclerView.HORIZONTAL,
                false
            )
        binding.prepare.listQupu.addItemDecoration(SpaceItemDecoration(10))
        mSheetMusicAdapter = SheetMusicAdapter {
            // Deleting a score always asks for confirmation first; the removal itself is left to
            // delCourseQupu with the tapped item.
            delete = false
            setOnItemDelet { data, i ->
                DialogUtils(context).apply {
                    initDialog(this@OfflineOneSparringSubmitActivity.getString(R.string.sure_delete_qupu))
                }.setCallBack(object : DialogUtils.Callback {
                    override fun confim() {
                        viewModel.delCourseQupu(data[i])
                    }

                    override fun cancle() {
                    }
                })
            }
        }
        binding.prepare.listQupu.adapter = mSheetMusicAdapter
        viewModel.ldClassInfo1.observe(this) {
            // Each load replaces the list with a fresh mutable copy of the course music, so edits
            // to the adapter do not touch the loaded result.
            mSheetMusicAdapter.setNewInstance(it?.resultData?.courseMusicInfoList?.toMutableList())
        }
    }


    override fun onDestroy() {
        // Stops the recorder's listener before the activity is torn down.
        mRecordViewModel.stoplistenerDispatcher()
        super.onDestroy()
    }
}
