/*
 * onCreateDefViewHolder binds each row's view once and stores the binding in the view's tag, and
 * convert reads it back from there. There is one MediaPlayer for the whole list. mPlayingUrl
 * records which voice note is playing, and every row whose url equals it shows its audio button as
 * selected. Deleting needs courseId to be set first: after the dialog is confirmed, the adapter
 * asks the server and removes the row only when the server reports success. The owner can call
 * stopPlay to release the player.
 */
package com.melveren.adapter.practicetask;

import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.commonlib.utils.DialogUtils;
import com.example.commonlib.utils.ToastUtil;
import com.melveren.feature_course.R;
import com.melveren.feature_course.databinding.ItemOfflineOneMainTaskContentBinding;
import com.melveren.pianoclass_tearcher.utils.TimeUtils;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import ysgq.yuehyf.com.communication.bean.GsonSimpleBean;
import ysgq.yuehyf.com.communication.entry.PianoTaskBean2;
import ysgq.yuehyf.com.communication.entry.TaskDetail;
import ysgq.yuehyf.com.communication.utils.RetrofitUtils;

/**
 * Practice tasks set for a lesson: piece, practice types with their counts, speed and the teacher's
 * voice note (tap to play or stop). With couldDel each row can be deleted on the server.
 */
public class PracticeTaskBuZhiContentAdapter extends BaseQuickAdapter<PianoTaskBean2, BaseViewHolder> {
    /**
     * Shows or hides each row's delete icon.
     */
    private boolean couldDel;
    private String courseId;
    /**
     * At most one player exists at a time; play releases the previous one before creating another.
     */
    private MediaPlayer mPlayer;
    /**
     * Null when nothing is playing.
     */
    private String mPlayingUrl;

    public PracticeTaskBuZhiContentAdapter() {
        super(R.layout.item_offline_one_main_task_content);
    }

    public boolean getCouldDel() {
        return couldDel;
    }

    public void setCouldDel(boolean couldDel) {
        this.couldDel = couldDel;
        notifyDataSetChanged();
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    @NonNull
    @Override
    protected BaseViewHolder onCreateDefViewHolder(@NonNull ViewGroup parent, int viewType) {
        BaseViewHolder holder = super.onCreateDefViewHolder(parent, viewType);
        // The binding is stored under the tv_name id as the tag key, so it is created once per
        // holder rather than on every bind.
        holder.itemView.setTag(R.id.tv_name, ItemOfflineOneMainTaskContentBinding.bind(holder.itemView));
        return holder;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, PianoTaskBean2 item) {
        ItemOfflineOneMainTaskContentBinding b = (ItemOfflineOneMainTaskContentBinding) holder.itemView.getTag(R.id.tv_name);
        // Called before zhutanCount and banzouCount are read below.
        item.updataCounts();
        // The number is 1-based among data rows; for example, the first row after the headers is
        // passed format00(1).
        b.tvPosition.setText(TimeUtils.format00(holder.getLayoutPosition() - getHeaderLayoutCount() + 1));
        b.tvName.setText(item.getMusicName());
        StringBuilder types = new StringBuilder();
        // Types with a count of zero are left out; for example, zhutan 2 and banzou 0 give the
        // zhutan name followed by " ×2".
        appendType(types, R.string.zhutan, item.zhutanCount);
        appendType(types, R.string.banzou, item.banzouCount);
        b.tvPracticeTypeDesc.setText(types);
        // speed becomes the highest exerciseSpeed among the details; 60 and 80 give 80. With no
        // details, or no speed above 0, the speed label and value are hidden.
        int speed = 0;
        if (item.getPianoTaskDetails() != null) {
            for (TaskDetail d : item.getPianoTaskDetails()) {
                speed = Math.max(speed, d.getExerciseSpeed());
            }
        }
        b.tvSpeedDesc.setText(speed > 0 ? String.valueOf(speed) : "");
        boolean hasSpeed = speed > 0;
        b.tvSpeed.setVisibility(hasSpeed ? View.VISIBLE : View.GONE);
        b.tvSpeedDesc.setVisibility(hasSpeed ? View.VISIBLE : View.GONE);

        String url = item.getUrl();
        // A null or empty url hides the button, so the click handler below only runs with a
        // non-empty url.
        b.tvAudio.setVisibility(TextUtils.isEmpty(url) ? View.GONE : View.VISIBLE);
        b.tvAudio.setSelected(url != null && url.equals(mPlayingUrl));
        b.tvAudio.setOnClickListener(v -> {
            // Tapping the note that is playing stops it; tapping another note replaces the current
            // one.
            if (url.equals(mPlayingUrl)) {
                stopPlay();
            } else {
                play(url);
            }
            // Redraws every row so the previously selected button is cleared.
            notifyDataSetChanged();
        });

        b.ivDelete.setVisibility(couldDel ? View.VISIBLE : View.GONE);
        b.ivDelete.setOnClickListener(v -> confirmDelete(item));
    }

    private void appendType(StringBuilder sb, int name, int count) {
        if (count <= 0) return;
        // Two spaces separate the types when both are present.
        if (sb.length() > 0) sb.append("  ");
        sb.append(getContext().getString(name)).append(" ×").append(count);
    }

    private void play(String url) {
        // Releases any note already playing, so only one player is kept.
        stopPlay();
        MediaPlayer player = new MediaPlayer();
        try {
            player.setDataSource(url);
            // prepareAsync does not block, so playback starts here once preparation finishes.
            player.setOnPreparedListener(MediaPlayer::start);
            // When a note ends, the player is released and its row is no longer selected.
            player.setOnCompletionListener(mp -> {
                stopPlay();
                notifyDataSetChanged();
            });
            player.prepareAsync();
            // The player is kept only after setDataSource succeeds; on IOException it is released,
            // and mPlayingUrl stays null from the earlier stopPlay.
            mPlayer = player;
            mPlayingUrl = url;
        } catch (IOException e) {
            player.release();
        }
    }

    /** Stops the voice note that is playing, if any. */
    public void stopPlay() {
        // Releasing frees the player; nulling it lets the next play begin fresh.
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
        mPlayingUrl = null;
    }

    private void confirmDelete(PianoTaskBean2 item) {
        DialogUtils dialogUtils = new DialogUtils(getContext());
        dialogUtils.initDialog(getContext().getString(R.string.sure_delete_task));
        dialogUtils.setCallBack(new DialogUtils.Callback() {
            @Override
            public void confim() {
                // Uses the courseId set through setCourseId and the task's music id.
                RetrofitUtils.getInstance().deletePianoTaskAndTime(courseId, item.getMusicId())
                        .enqueue(new Callback<GsonSimpleBean>() {
                            @Override
                            public void onResponse(Call<GsonSimpleBean> call, Response<GsonSimpleBean> response) {
                                GsonSimpleBean body = response.body();
                                // Retrofit gives a null body for an unsuccessful response, and in
                                // that case nothing is shown.
                                if (body == null) return;
                                // Reply code "0" removes the row; the server's message is shown
                                // either way.
                                if ("0".equals(body.getReplyCode())) {
                                    remove(item);
                                }
                                ToastUtil.showToast(body.getReplyMsg());
                            }

                            @Override
                            public void onFailure(Call<GsonSimpleBean> call, Throwable t) {
                                // Shows the exception's text when it has no message.
                                String msg = t.getMessage();
                                ToastUtil.showToast(msg != null ? msg : t.toString());
                            }
                        });
            }

            @Override
            public void cancle() {
            }
        });
    }
}
