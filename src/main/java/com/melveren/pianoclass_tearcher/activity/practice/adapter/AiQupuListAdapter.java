/*
 * Binds music-list rows for one library and switches behaviour by aiType. Every row shows the
 * name, an optional count and feature tags, with a lock replacing the cover for trial items.
 * aiType 1 shows a pass mark, and a click opens practice or, for trial items, the help page.
 * aiType 3 shows a checkbox whose state is stored on the bean and mirrored into a set the caller
 * supplies. Any other value sets neither mode's views nor a click handler.
 */
package com.melveren.pianoclass_tearcher.activity.practice.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import com.example.commonlib.router.PageNavigation;
import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.activity.practice.PracticePianoActivity;
import com.melveren.pianoclass_tearcher.ui.CommonRecyclerAdapter;
import com.melveren.pianoclass_tearcher.ui.ViewHolder;

import java.util.HashSet;
import java.util.List;

import ysgq.yuehyf.com.communication.GlobleStaticString;
import ysgq.yuehyf.com.communication.entry.NewMusicListBean;
import ysgq.yuehyf.com.communication.manager.APIManager;

public class AiQupuListAdapter extends CommonRecyclerAdapter<NewMusicListBean> {
    private final String musiclibraryId;
    private final int aiType;
    /**
     * The caller supplies this set and the setter stores the same reference, so checks show up in
     * the caller's set; while it is null, choices are kept only on the beans.
     */
    private HashSet<NewMusicListBean> checkedMusicInfos;

    public void setCheckedMusicInfos(HashSet<NewMusicListBean> checkedMusicInfos) {
        this.checkedMusicInfos = checkedMusicInfos;
    }

    public AiQupuListAdapter(Context context, List<NewMusicListBean> data, int layoutRes, String musiclibraryId, int aiType) {
        super(context, data, layoutRes);
        this.musiclibraryId = musiclibraryId;
        this.aiType = aiType;
    }

    @Override
    public void convert(ViewHolder holder, NewMusicListBean musicListInfo) {
        holder.setText(R.id.tv_name, musicListInfo.getName());
        // The amount is a string: null or "0" hides the count, while "12" shows "(12" followed by
        // GlobleStaticString.ye.
        if (musicListInfo.getAmout() == null || "0".equals(musicListInfo.getAmout())) {
            holder.setViewVisibility(R.id.tv_count, View.GONE);
        } else {
            holder.setViewVisibility(R.id.tv_count, View.VISIBLE);
            holder.setText(R.id.tv_count, "(" + musicListInfo.getAmout() + GlobleStaticString.ye);
        }
        if (musicListInfo.isTrial()) {
            holder.setViewVisibility(R.id.iv_lock, View.VISIBLE);
            holder.setViewVisibility(R.id.iv_cover, View.GONE);
        } else {
            holder.setViewVisibility(R.id.iv_lock, View.GONE);
            holder.setViewVisibility(R.id.iv_cover, View.VISIBLE);
        }
        // Each tag shows only for the flag value 1; any other value hides it.
        holder.getView(R.id.tv_shipin).setVisibility(musicListInfo.getIsExistVideo() == 1 ? View.VISIBLE : View.GONE);
        holder.getView(R.id.tv_banzou).setVisibility(musicListInfo.getIsExistAccompaniment() == 1 ? View.VISIBLE : View.GONE);
        holder.getView(R.id.tv_zhutan).setVisibility(musicListInfo.getIsExistPianoHelp() == 1 ? View.VISIBLE : View.GONE);
        holder.getView(R.id.tv_changpu).setVisibility(musicListInfo.isSing() ? View.VISIBLE : View.GONE);
        // aiType is fixed at construction, so every row of one adapter uses the same mode.
        switch (aiType) {
            case 1://推荐练琴
                holder.setViewVisibility(R.id.cb_add, View.GONE);
                holder.setViewVisibility(R.id.iv_ok, musicListInfo.isPass() ? View.VISIBLE : View.GONE);
                holder.setOnIntemClickListener(v -> {
                    if (musicListInfo.isTrial()) {
                        //跳转 推荐弹窗
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("toolbar", false);
                        bundle.putBoolean("isStatic", true);
                        bundle.putString("remarks", APIManager.H5_HOST + "aicourse/ai-helper.html");
                        PageNavigation.jumpActivity("/web/HtmlNoTopActivity", bundle);
                        return;
                    }
                    Intent intent = new Intent(mContext, PracticePianoActivity.class);
                    intent.putExtra("id", musicListInfo.getId());//练琴用的是乐曲id
                    // Uses the library id passed to the constructor, not a value taken from the
                    // row.
                    intent.putExtra("musiclibraryId", musiclibraryId);
                    intent.putExtra("name", musicListInfo.getName());
                    mContext.startActivity(intent);
                });
                break;
            case 3:
                CheckBox cbAdd = (CheckBox) holder.getView(R.id.cb_add);
                // The new listener is in place before setChecked, so restoring the saved state
                // runs it for this bean. For example, a recycled box left checked by another row
                // and bound to an unselected bean fires with false, which only removes this bean
                // from the set.
                cbAdd.setOnCheckedChangeListener(null);
                cbAdd.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    musicListInfo.setSelect(isChecked);
                    if (checkedMusicInfos != null) {
                        if (isChecked) {
                            checkedMusicInfos.add(musicListInfo);
                        } else {
                            checkedMusicInfos.remove(musicListInfo);
                        }
                    }
                });
                cbAdd.setChecked(musicListInfo.isSelect());
                holder.setViewVisibility(R.id.iv_ok, View.GONE);
                holder.setViewVisibility(R.id.cb_add, View.VISIBLE);
                // A click anywhere on the row toggles the box, which goes through the same
                // listener.
                holder.setOnIntemClickListener(v -> {
                    boolean checked = cbAdd.isChecked();
                    cbAdd.setChecked(!checked);
                });
                break;
        }
    }
}
