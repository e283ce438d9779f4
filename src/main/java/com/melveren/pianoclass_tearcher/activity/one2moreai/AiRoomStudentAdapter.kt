/*
 * Binds each student into a square grid cell showing name, avatar, room number, piano-playing
 * state, leave and expired flags and reward count. It also keeps a map from student user id to the
 * cell's QNSurfaceView, so callers can look up the view that shows a student's video.
 * convert(holder, position) hands off to convert(holder, bean), which sizes the cell and updates
 * the surface map before calling setStudentInfo, then either setMidiTimeInfo or
 * setNotOnlineStudentInfo, then setStarsView. Cells bound before setHeight has been called with a
 * real size get zero width and height. notifyItemDataChanged refreshes one student's cell by user
 * id.
 */
package com.melveren.pianoclass_tearcher.activity.one2moreai

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.drawable.AnimationDrawable
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.example.commonlib.hide
import com.example.commonlib.setVisible
import com.example.commonlib.show
import com.nostra13.universalimageloader.core.ImageLoader
import com.qiniu.droid.rtc.QNSurfaceView
import com.melveren.pianoclass_tearcher.R
import com.melveren.pianoclass_tearcher.ui.CommonRecyclerAdapter
import com.melveren.pianoclass_tearcher.ui.ViewHolder
import com.melveren.pianoclass_tearcher.utils.ImageLoadoptions
import ysgq.yuehyf.com.communication.bean.GsonStartCourseOnlineAI.ResultDataBean.StudentListBean

class AiRoomStudentAdapter(
    context: Context,
    data: List<StudentListBean>,
    layoutId: Int
) : CommonRecyclerAdapter<StudentListBean>(context, data, layoutId) {
    /**
     * Side length applied to both width and height of every cell in convert; 0 until setHeight is
     * called.
     */
    var itemHeight = 0
    /**
     * Keyed by studentUserId; a surface view belongs to at most one key, because convert unmaps a
     * recycled view before mapping it again.
     */
    var surfaceViewMap: MutableMap<String, QNSurfaceView> = HashMap()

    /**
     * Returns null when no bound cell currently holds this student, for example after the
     * student's view was recycled for someone else.
     */
    fun getSurfaceView(id: String): QNSurfaceView? {
        return surfaceViewMap[id]
    }


    /**
     * Redraws every item so each bound cell picks up the new square size.
     */
    fun setHeight(height: Int) {
        this.itemHeight = height
        notifyDataSetChanged()
    }

    /**
     * Clears the hand-raise flag and the no-MIDI counter on the bean itself, so going offline
     * resets that state in the data as well as the view; the avatar is greyed with a
     * zero-saturation color matrix.
     */
    private fun setNotOnlineStudentInfo(
        bean: StudentListBean,
        holder: ViewHolder,
        tvPianoPlay: TextView,
        ivPianoPlay: ImageView
    ) {
        bean.isHand = false
        bean.noMidiTime = 0
        val saturation = ColorMatrix()
        saturation.setSaturation(0f)
        val filter = ColorMatrixColorFilter(saturation)
        (holder.getView<View>(R.id.iv_head) as ImageView).colorFilter = filter
        tvPianoPlay.hide()
        ivPianoPlay.hide()
    }

    /**
     * Shows the info block and room badge and sets the name. The placeholder avatar is set first,
     * so a recycled view never keeps the previous student's photo when headPic is empty.
     */
    @SuppressLint("SetTextI18n")
    private fun setStudentInfo(
        studentInfoRl: View,
        pianoRoom: TextView,
        holder: ViewHolder,
        bean: StudentListBean
    ) {
        studentInfoRl.show()
        pianoRoom.show()
        pianoRoom.setBackgroundResource(R.drawable.ic_room_num_bg)
        holder.setText(R.id.tv_name, bean.studentName)
        holder.setImageResource(R.id.iv_head, R.drawable.bg_weijinru)
        if (TextUtils.isEmpty(bean.headPic)) return
        val headPic = bean.headPic
        holder.setImageByUrl(R.id.iv_head, object : ViewHolder.HolderImageLoader(headPic) {
            override fun displayImage(
                context: Context,
                imageView: ImageView,
                imagePath: String
            ) {
                ImageLoader.getInstance().displayImage(
                    imagePath,
                    imageView,
                    ImageLoadoptions.getAiStudentOptions()
                )
            }
        })
    }

    /**
     * noMidiTime picks the display: 1 and 3 each start their own animation, 60 or more shows whole
     * minutes (150 gives "2" plus the not-playing text), and any other value hides both views.
     */
    @SuppressLint("SetTextI18n")
    private fun setMidiTimeInfo(
        bean: StudentListBean,
        ivPianoPlay: ImageView,
        tvPianoPlay: TextView
    ) {
        if (bean.noMidiTime == 1) {
            ivPianoPlay.show()
            tvPianoPlay.hide()
            ivPianoPlay.setImageResource(R.drawable.anima_piano)
            // Works only while the anima_piano drawable resolves to an AnimationDrawable; any
            // other drawable type makes this cast throw.
            val anim = ivPianoPlay.drawable as AnimationDrawable
            anim.start()
        } else if (bean.noMidiTime == 3){
            ivPianoPlay.show()
            tvPianoPlay.hide()
            ivPianoPlay.setImageResource(R.drawable.anima_piano_dengtiao)
            val anim = ivPianoPlay.drawable as AnimationDrawable
            anim.start()
        } else if (bean.noMidiTime >= 60) {
            ivPianoPlay.hide()
            tvPianoPlay.show()
            tvPianoPlay.text = (bean.noMidiTime / 60).toString() + mContext.getString(R.string.min_not_play_piano)
        } else {
            ivPianoPlay.hide()
            tvPianoPlay.hide()
        }
    }

    /**
     * Runs the base binding first, then binds the bean at this position in mData.
     */
    override fun convert(holder: ViewHolder, position: Int) {
        super.convert(holder, position)
        convert(holder, mData[position])
    }

    override fun convert(holder: ViewHolder?, bean: StudentListBean?) {
        // A null holder or bean leaves the recycled view exactly as it was.
        holder ?: return
        bean ?: return
        val pianoRoom = holder.getView<TextView>(R.id.tv_piano_room)
        val tvPianoPlay = holder.getView<TextView>(R.id.tv_piano_play)
        val ivPianoPlay = holder.getView<ImageView>(R.id.iv_piano_play)
        // 在线学生模块
        val aiRoomStudentItemCl = holder.getView<RelativeLayout>(R.id.ai_room_student_item_cl)
        // Width is also set from itemHeight, so every cell stays square.
        aiRoomStudentItemCl.layoutParams.height = itemHeight
        aiRoomStudentItemCl.layoutParams.width = itemHeight
        val studentInfoRl = holder.getView<View>(R.id.rl_1)
        val surfaceView = holder.getView<QNSurfaceView>(R.id.qu_head)
        // Unmaps whatever student this recycled surface view served before, so getSurfaceView
        // never returns a view now showing someone else.
        surfaceViewMap.values.remove(surfaceView)
        val qingJia = holder.getView<View>(R.id.tv_qingjia)
        // An empty id hides the cell and returns before any mapping, so that surface view stays
        // unmapped.
        if (bean.studentUserId.isNullOrEmpty()){
            // 如果studentUserId为空，那就没有学生数据
            holder.getView<RelativeLayout>(R.id.ai_room_item_student).hide()
            return
        } else{
            holder.getView<RelativeLayout>(R.id.ai_room_item_student).show()
        }
        surfaceViewMap[bean.studentUserId] = surfaceView
        setStudentInfo(studentInfoRl, pianoRoom, holder, bean)
        if (bean.isOnling) { // 如果是在线的，清除灰度滤镜，显示弹奏状态
            (holder.getView<View>(R.id.iv_head) as ImageView).colorFilter = null
            setMidiTimeInfo(bean, ivPianoPlay, tvPianoPlay)
        } else setNotOnlineStudentInfo(bean, holder, tvPianoPlay, ivPianoPlay)
        qingJia.setVisible(1 == bean.studentIsLeave)
        // Room badge shows the 1-based adapter position, so position 0 shows "1".
        pianoRoom.text = (holder.adapterPosition + 1).toString()
        setStarsView(holder, bean)
        if (bean.isIsEnd) {
            val tvExpired = holder.getView<TextView>(R.id.tv_expired)
            tvExpired.show()
        } else {
            val tvExpired = holder.getView<TextView>(R.id.tv_expired)
            tvExpired.hide(
                true
            )
        }
    }

    /**
     * A positive reward shows as "x" plus the amount, e.g. "x3"; zero or a negative amount removes
     * the view with GONE.
     */
    @SuppressLint("SetTextI18n")
    private fun setStarsView(
        holder: ViewHolder,
        bean: StudentListBean
    ) {
        val rewardSum = holder.getView<TextView>(R.id.iv_stars)
        if (bean.rewardAmount > 0) {
            rewardSum.visibility = View.VISIBLE
            rewardSum.text = "x" + bean.rewardAmount
        } else {
            rewardSum.visibility = View.GONE
        }
    }

    /**
     * Scans all of mData. If several beans share the id, the last matching index is notified and
     * every match goes into the payload list; with no match, nothing is notified.
     */
    fun notifyItemDataChanged(userId: String) {
        var changePosition = -1
        val diffPayloads = ArrayList<StudentListBean>()
        for ((index, bean) in mData.withIndex()) {
            if (bean.studentUserId == userId) {
                diffPayloads.add(bean)
                changePosition = index
            }
        }
        if (changePosition > -1) notifyItemChanged(changePosition, diffPayloads)
    }
}
