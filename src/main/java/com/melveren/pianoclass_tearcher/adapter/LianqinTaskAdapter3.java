/*
 * Binds PianoTaskBean2 entries into rows with the music name, position, per-category done/total
 * counts, a completed badge, an optional comment line and, when the bean has a url, an audio
 * player. All rows share one lastMp3Help field. Tapping a row's button calls onPlayStop on the
 * helper recorded from a different row before the new helper is recorded and started, and stopPlay
 * lets the owner stop the recorded one. updataCounts runs on every bean supplied through the
 * constructor or setmData before rows are bound.
 */
package com.melveren.pianoclass_tearcher.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.ui.CommonRecyclerAdapter;
import com.melveren.pianoclass_tearcher.ui.ViewHolder;
import com.melveren.pianoclass_tearcher.utils.PlayMp3SimpleHelp;
import com.melveren.pianoclass_tearcher.utils.TimeUtils;

import java.util.List;

import ysgq.yuehyf.com.communication.entry.PianoTaskBean2;

public class LianqinTaskAdapter3 extends CommonRecyclerAdapter<PianoTaskBean2> {
    /**
     * The helper whose play button was last tapped. It is null until the first tap and is replaced
     * only by the click handler.
     */
    private PlayMp3SimpleHelp lastMp3Help;

    public LianqinTaskAdapter3(Context context, List<PianoTaskBean2> mData, int itemLayoutId) {
        super(context, mData, itemLayoutId);
        for (PianoTaskBean2 pianoTaskBean2 : mData) {
            pianoTaskBean2.updataCounts();
        }
    }

    public void stopPlay() {
        // Does nothing if no play button has been tapped yet.
        if (lastMp3Help != null) {
            lastMp3Help.onPlayStop();
        }
    }

    @Override
    public void setmData(List<PianoTaskBean2> mData) {
        // Keeps the given list reference and prepares the counts of every bean before the rows are
        // rebound.
        this.mData = mData;
        for (PianoTaskBean2 pianoTaskBean2 : mData) {
            pianoTaskBean2.updataCounts();
        }
        notifyDataSetChanged();
    }

    @Override
    public void convert(ViewHolder holder, int position) {
        super.convert(holder, position);
        // Zero-based position plus one, so the first row passes 1 to format00.
        holder.setText(R.id.tv_position, TimeUtils.format00(position + 1));
    }

    @Override
    public void convert(ViewHolder holder, PianoTaskBean2 pianoTaskBean2) {
        holder.setText(R.id.tv_name, pianoTaskBean2.getMusicName());

        TextView tv_commet = (TextView) holder.getView(R.id.tv_commet);
        // An empty or null content hides the comment line; otherwise the line shows the
        // lianqin_advice1 string followed by the content.
        if (TextUtils.isEmpty(pianoTaskBean2.getContent())) {
            tv_commet.setVisibility(View.GONE);
        } else {
            holder.getView(R.id.v2).setVisibility(View.VISIBLE);
            tv_commet.setVisibility(View.VISIBLE);
            tv_commet.setText(mContext.getString(R.string.lianqin_advice1) + pianoTaskBean2.getContent());
        }

        ImageView iv = (ImageView) holder.getView(R.id.iv_anim);
        // The iv_anim image must hold an AnimationDrawable, or this cast throws
        // ClassCastException. The drawable is given to the helper and started on tap.
        AnimationDrawable animationDrawable = (AnimationDrawable) iv.getDrawable();


        // Hidden when the total is zero and shown otherwise, set both ways so recycled rows stay
        // correct.
        if (pianoTaskBean2.videoCount == 0) {
            holder.setViewVisibility(R.id.tv_shipin_times, View.GONE);
            holder.setViewVisibility(R.id.tv_shipin, View.GONE);
        } else {
            holder.setViewVisibility(R.id.tv_shipin_times, View.VISIBLE);
            holder.setViewVisibility(R.id.tv_shipin, View.VISIBLE);
        }
        if (pianoTaskBean2.banzouCount == 0) {
            holder.setViewVisibility(R.id.tv_banzou_times, View.GONE);
            holder.setViewVisibility(R.id.tv_banzou, View.GONE);
        } else {
            holder.setViewVisibility(R.id.tv_banzou_times, View.VISIBLE);
            holder.setViewVisibility(R.id.tv_banzou, View.VISIBLE);
        }
        if (pianoTaskBean2.zhutanCount == 0) {
            holder.setViewVisibility(R.id.tv_zhutan_times, View.GONE);
            holder.setViewVisibility(R.id.tv_zhutan, View.GONE);
        } else {
            holder.setViewVisibility(R.id.tv_zhutan_times, View.VISIBLE);
            holder.setViewVisibility(R.id.tv_zhutan, View.VISIBLE);
        }
        holder.setText(R.id.tv_shipin_times, Html.fromHtml(mContext.getResources().getString(R.string.task_times, "" + pianoTaskBean2.videoOverCount, "" + pianoTaskBean2.videoCount)));
        holder.setText(R.id.tv_banzou_times, Html.fromHtml(mContext.getResources().getString(R.string.task_times, "" + pianoTaskBean2.banzouOverCount, "" + pianoTaskBean2.banzouCount)));
        holder.setText(R.id.tv_zhutan_times, Html.fromHtml(mContext.getResources().getString(R.string.task_times, "" + pianoTaskBean2.zhutanOverCount, "" + pianoTaskBean2.zhutanCount)));

        TextView tv_ok = (TextView) holder.getView(R.id.tv_ok);
        TextView tv_position = (TextView) holder.getView(R.id.tv_position);
        // Both branches reset text, background and colors, so a recycled row keeps nothing from
        // its previous bean.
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

        // Taken with the comment branch above, the view with id v2 ends up visible when either the
        // content or the url is non-empty, and hidden only when both are empty.
        if (TextUtils.isEmpty(pianoTaskBean2.getUrl())) {
            holder.getView(R.id.group).setVisibility(View.GONE);
            if (TextUtils.isEmpty(pianoTaskBean2.getContent())) {
                holder.getView(R.id.v2).setVisibility(View.GONE);
            }
        } else {
            holder.getView(R.id.v2).setVisibility(View.VISIBLE);
            holder.getView(R.id.group).setVisibility(View.VISIBLE);
            // A new helper is built on each bind, tied to this row's tv_time text, iv_play image
            // and animation. onPlay(false) is called right away, and onPlay(true) only after a
            // tap.
            PlayMp3SimpleHelp playMp3SimpleHelp = new PlayMp3SimpleHelp(pianoTaskBean2.getUrl(), (TextView) holder.getView(R.id.tv_time), (ImageView) holder.getView(R.id.iv_play), animationDrawable);
            playMp3SimpleHelp.onPlay(false);
            holder.getView(R.id.v_button).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // There are three cases. With no earlier helper, this one is recorded and
                    // started. An equal helper gets the tap through its onClick and nothing else
                    // changes. A different helper is stopped first, then this one is recorded,
                    // started, and its animation begun.
                    if (lastMp3Help != null) {
                        if (playMp3SimpleHelp.equals(lastMp3Help)) {
                            playMp3SimpleHelp.onClick();
                            return;
                        } else {
                            lastMp3Help.onPlayStop();
                        }
                    }
                    lastMp3Help = playMp3SimpleHelp;
                    playMp3SimpleHelp.onPlay(true);
                    animationDrawable.start();
                }
            });
        }
    }
}
