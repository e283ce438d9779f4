/*
 * Binds PianoTaskBean2 entries into rows that show the music name, a numbered position, done/total
 * counts for the shipin, banzou and zhutan categories, and a completed or unfinished badge.
 * updataCounts runs on every bean whenever a list is supplied, through the constructor or
 * setmData, before any row reads the count fields. Tapping a row opens LianqinDetailActivity with
 * the course id, music id, time and name. The course id, time and click switch are read when the
 * tap happens, so their setters take effect on rows already bound.
 */
package com.melveren.pianoclass_tearcher.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.activity.LianqinDetailActivity;
import com.melveren.pianoclass_tearcher.ui.CommonRecyclerAdapter;
import com.melveren.pianoclass_tearcher.ui.ViewHolder;
import com.melveren.pianoclass_tearcher.utils.TimeUtils;

import java.util.List;

import ysgq.yuehyf.com.communication.entry.PianoTaskBean2;

@Deprecated
public class LianqinTaskAdapter2 extends CommonRecyclerAdapter<PianoTaskBean2> {
    /**
     * Sent as the "courseId" extra and can be replaced later through setCourseId.
     */
    private String courseId;
    /**
     * Stays null until setTime is called, so the "time" extra is null until then.
     */
    private String time;
    /**
     * Defaults to true; when false, row taps do nothing.
     */
    private boolean enableClick = true;

    public LianqinTaskAdapter2(Context context, List<PianoTaskBean2> mData, int itemLayoutId, String courseId) {
        super(context, mData, itemLayoutId);
        this.courseId = courseId;
        for (PianoTaskBean2 pianoTaskBean2 : mData) {
            pianoTaskBean2.updataCounts();
        }
    }

    public void setEnableClick(boolean enableClick) {
        this.enableClick = enableClick;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    @Override
    public void setmData(List<PianoTaskBean2> mData) {
        // Keeps the given list reference instead of copying it, and prepares the counts of every
        // bean before notifyDataSetChanged rebinds the rows.
        this.mData = mData;
        for (PianoTaskBean2 pianoTaskBean2 : mData) {
            pianoTaskBean2.updataCounts();
        }
        notifyDataSetChanged();
    }

    public void setTime(String time) {
        this.time = time;
    }

    @Override
    public void convert(ViewHolder holder, int position) {
        super.convert(holder, position);
        // position is zero-based, so the first row passes 1 to format00; this runs after the
        // superclass binding for the same position.
        holder.setText(R.id.tv_position, TimeUtils.format00(position + 1));
    }

    @Override
    public void convert(ViewHolder holder, PianoTaskBean2 pianoTaskBean2) {
        holder.setText(R.id.tv_name, pianoTaskBean2.getMusicName());
        // Each category's label and counter are hidden when its total is zero and shown otherwise,
        // so a recycled row never keeps the visibility left by an earlier bean.
        if (pianoTaskBean2.videoCount==0){
            holder.setViewVisibility(R.id.tv_shipin_times,View.GONE);
            holder.setViewVisibility(R.id.tv_shipin,View.GONE);
        }else {
            holder.setViewVisibility(R.id.tv_shipin_times,View.VISIBLE);
            holder.setViewVisibility(R.id.tv_shipin,View.VISIBLE);
        }
        if (pianoTaskBean2.banzouCount==0){
            holder.setViewVisibility(R.id.tv_banzou_times,View.GONE);
            holder.setViewVisibility(R.id.tv_banzou,View.GONE);
        }else {
            holder.setViewVisibility(R.id.tv_banzou_times,View.VISIBLE);
            holder.setViewVisibility(R.id.tv_banzou,View.VISIBLE);
        }
        if (pianoTaskBean2.zhutanCount==0){
            holder.setViewVisibility(R.id.tv_zhutan_times,View.GONE);
            holder.setViewVisibility(R.id.tv_zhutan,View.GONE);
        }else {
            holder.setViewVisibility(R.id.tv_zhutan_times,View.VISIBLE);
            holder.setViewVisibility(R.id.tv_zhutan,View.VISIBLE);
        }
        // The counter text is set even when hidden; task_times gets the done count and then the
        // total, both as strings, and Html.fromHtml turns any markup in that resource into styled
        // text.
        holder.setText(R.id.tv_shipin_times, Html.fromHtml(mContext.getResources().getString(R.string.task_times,""+pianoTaskBean2.videoOverCount,""+pianoTaskBean2.videoCount)));
        holder.setText(R.id.tv_banzou_times, Html.fromHtml(mContext.getResources().getString(R.string.task_times,""+pianoTaskBean2.banzouOverCount,""+pianoTaskBean2.banzouCount)));
        holder.setText(R.id.tv_zhutan_times, Html.fromHtml(mContext.getResources().getString(R.string.task_times,""+pianoTaskBean2.zhutanOverCount,""+pianoTaskBean2.zhutanCount)));

        TextView tv_ok = (TextView) holder.getView(R.id.tv_ok);
        TextView tv_position = (TextView) holder.getView(R.id.tv_position);
        // Both branches set the text, background and both colors, so nothing from a recycled row's
        // earlier state carries over.
        if (pianoTaskBean2.isOver) {
            tv_ok.setText(R.string.completed);
            tv_ok.setBackground(null);
            tv_ok.setTextColor(mContext.getResources().getColor(R.color.gray_99));
            tv_position.setTextColor(mContext.getResources().getColor(R.color.gray_99));
        } else {
            tv_ok.setText(R.string.no_finish);
            tv_ok.setBackground(mContext.getDrawable(R.drawable.shape_bg_orange_12));
            tv_ok.setTextColor(mContext.getResources().getColor(R.color.white));
            tv_position.setTextColor(mContext.getResources().getColor(R.color.orange));
        }

        holder.setOnIntemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked at tap time, so calling setEnableClick(false) also disables rows that
                // are already bound.
                if (!enableClick) return;
                Intent intent = new Intent(mContext, LianqinDetailActivity.class);
                intent.putExtra("courseId", courseId);
                intent.putExtra("musicId", pianoTaskBean2.getMusicId());
                intent.putExtra("time", time);
                intent.putExtra("name",pianoTaskBean2.getMusicName());
                mContext.startActivity(intent);
            }
        });
    }
}
