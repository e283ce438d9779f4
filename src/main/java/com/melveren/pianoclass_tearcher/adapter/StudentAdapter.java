/*
 * Seat grid for a class room. Each square tile shows either an empty seat, for a null item, or a
 * student with name, head image, raised-hand order, online state, piano activity and a leave mark.
 * Each tile's QNSurfaceView is registered under the student's user id so callers can find it with
 * getSurfaceView. handList keeps the order in which hands were raised and is changed only through
 * addHandBean and removeHandBean. The position-based convert adds a room label numbered from 1.
 */
package com.melveren.pianoclass_tearcher.adapter;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.qiniu.droid.rtc.QNSurfaceView;
import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.bean.OneTMoreStuEntry;
import com.melveren.pianoclass_tearcher.ui.CommonRecyclerAdapter;
import com.melveren.pianoclass_tearcher.ui.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ysgq.yuehyf.com.androidframework.ScreenUtil;

public class StudentAdapter extends CommonRecyclerAdapter<OneTMoreStuEntry> {

    /**
     * The order of raised hands; a student's index plus one is the number shown on the tile.
     */
    private final List<OneTMoreStuEntry> handList = new ArrayList<>();
    /**
     * Passed to setWH for both sides, so every tile is square.
     */
    private final int width;
    /**
     * Maps a student user id to the surface view of the row last bound for that student. When a
     * row is bound again, its view is first unmapped from any earlier id.
     */
    public Map<String, QNSurfaceView> surfaceViewMap = new HashMap<>();

    public StudentAdapter(Context context, List datas, int layoutId, int width) {
        super(context, datas, layoutId);
        this.width = width;
    }


    /**
     * Returns null when no bound tile currently shows that student.
     */
    public QNSurfaceView getSurfaceView(String studentId) {
        return surfaceViewMap.get(studentId);
    }

    /**
     * Does not redraw, so the numbers change on the next bind. Adding the same entry twice keeps
     * two copies.
     */
    public void addHandBean(OneTMoreStuEntry oneTMoreStuEntry) {
        handList.add(oneTMoreStuEntry);
    }

    /**
     * Removes the first entry that matches by equals; later entries move up one place, so their
     * numbers drop by one.
     */
    public void removeHandBean(OneTMoreStuEntry oneTMoreStuEntry) {
        handList.remove(oneTMoreStuEntry);
    }

    @Override
    public void convert(ViewHolder holder, OneTMoreStuEntry oneTMoreStuEntry) {
        TextView iv_play = holder.getView(R.id.iv_play);
        TextView tv_piano_play = holder.getView(R.id.tv_piano_play);
        ImageView iv_piano_play = holder.getView(R.id.iv_piano_play);
        View rl_1 = holder.getView(R.id.rl_1);
        View v_onling = holder.getView(R.id.v_onling);
        ScreenUtil.setWH(holder.itemView, width, width);

        QNSurfaceView qu_head = holder.getView(R.id.qu_head);
        // Removes the mapping that still points at this recycled view, so a reused tile is not
        // found under the student it showed before.
        surfaceViewMap.values().remove(qu_head);
        // 空位没有学生，不能取学生id
        if (oneTMoreStuEntry != null) {
            // Replaces any earlier view mapped to the same student id.
            surfaceViewMap.put(oneTMoreStuEntry.getStudentUserId(), qu_head);
        }
        if (oneTMoreStuEntry == null) {
            holder.getView(R.id.tv_piano_room).setBackgroundResource(R.drawable.shape_right_gray_8);
            v_onling.setBackgroundResource(R.drawable.biankuang_hui);
            iv_play.setVisibility(View.GONE);
            rl_1.setVisibility(View.GONE);
        } else {
            rl_1.setVisibility(View.VISIBLE);
            holder.getView(R.id.tv_piano_room).setBackgroundResource(R.drawable.shape_right_blue_8);
            holder.setText(R.id.tv_name, oneTMoreStuEntry.getStudentName());
            holder.setImageByUrl(R.id.iv_head, new ViewHolder.HolderImageLoader(oneTMoreStuEntry.getHeadPic()) {
                @Override
                public void displayImage(Context context, ImageView imageView, String url) {
                    ImageLoader.getInstance().displayImage(url, imageView);
                }
            });
            //如果是举手
            if (oneTMoreStuEntry.isHand()) {
                iv_play.setVisibility(View.VISIBLE);
                // Finds the student in handList by equals; for example, the second entry in
                // handList shows "2".
                for (int j = 0; j < handList.size(); j++) {
                    OneTMoreStuEntry handEntry = handList.get(j);
                    if (handEntry.equals(oneTMoreStuEntry)) {
                        iv_play.setText((j + 1) + "");
                        break;
                    }
                }
            } else {
                iv_play.setVisibility(View.GONE);
            }
            //在线
            if (oneTMoreStuEntry.isOnline()) {
                v_onling.setBackgroundResource(R.drawable.biankuang);
                ((ImageView) holder.getView(R.id.iv_head)).setColorFilter(null);
                qu_head.setVisibility(View.VISIBLE);
                //钢琴正在动
                if (oneTMoreStuEntry.getNoMidiTime() == 1) {
                    iv_piano_play.setVisibility(View.VISIBLE);
                    tv_piano_play.setVisibility(View.GONE);
                    iv_piano_play.setImageResource(R.drawable.anima_piano);
                    // The cast works because anima_piano is loaded into this view on the line just
                    // above and is cast as an AnimationDrawable.
                    AnimationDrawable animationDrawable = (AnimationDrawable) iv_piano_play.getDrawable();
                    animationDrawable.start();
                    //如果没有弹奏超过一分钟，则给老师提示
                } else if (oneTMoreStuEntry.getNoMidiTime() >= 60) {
                    iv_piano_play.setVisibility(View.GONE);
                    tv_piano_play.setVisibility(View.VISIBLE);
                    // Integer division: for example, 150 gives 2 followed by the not-playing text.
                    tv_piano_play.setText((oneTMoreStuEntry.getNoMidiTime()/60)+mContext.getString(R.string.min_not_play_piano));
                } else {
                    iv_piano_play.setVisibility(View.GONE);
                    tv_piano_play.setVisibility(View.GONE);
                }
            } else {
                v_onling.setBackgroundResource(R.drawable.biankuang_hui);
                iv_play.setVisibility(View.GONE);
                // Offline resets the hand and time on the bean itself, so the cleared state
                // remains on later binds.
                oneTMoreStuEntry.setHand(false);
                oneTMoreStuEntry.setNoMidiTime(0);
                //将图片置为灰色
                ColorMatrix cm = new ColorMatrix();
                cm.setSaturation(0);
                ((ImageView) holder.getView(R.id.iv_head)).setColorFilter(new ColorMatrixColorFilter(cm));
                qu_head.setVisibility(View.GONE);
                tv_piano_play.setVisibility(View.GONE);
                iv_piano_play.setVisibility(View.GONE);
            }
            //如果当前学生请假，需要将其高亮显示
            if (1 == oneTMoreStuEntry.getStudentIsLeave()) {
                holder.getView(R.id.tv_qingjia).setVisibility(View.VISIBLE);
            } else {
                holder.getView(R.id.tv_qingjia).setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void convert(ViewHolder holder, int position) {
       // Runs the base position handling first, then writes the room label. For example, position
       // 0 gets the qingfang string followed by 1.
       super.convert(holder, position);
        TextView tv_qingfang = holder.getView(R.id.tv_piano_room);
        tv_qingfang.setText(mContext.getString(R.string.qingfang)+(position+1));
    }
}
