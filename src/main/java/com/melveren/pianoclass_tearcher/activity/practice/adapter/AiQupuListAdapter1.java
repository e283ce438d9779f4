/*
 * Binds music rows for a search-style list, drawing the name with the search keyword highlighted,
 * followed by a count, a lock or cover, and feature tags. aiType 1 gives a pass mark and a click
 * that opens practice or the trial help page. aiType 3 gives a checkbox whose state is kept on the
 * bean and in a set this adapter owns and exposes through getCheckedMusicInfos. The position-aware
 * convert then sets the row background so the first and last rows get rounded top and bottom
 * shapes.
 */
package com.melveren.pianoclass_tearcher.activity.practice.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.example.commonlib.router.PageNavigation;
import com.qiniu.android.utils.StringUtils;
import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.activity.practice.PracticePianoActivity;
import com.melveren.pianoclass_tearcher.ui.CommonRecyclerAdapter;
import com.melveren.pianoclass_tearcher.ui.ViewHolder;

import java.util.HashSet;
import java.util.List;

import ysgq.yuehyf.com.communication.GlobleStaticString;
import ysgq.yuehyf.com.communication.entry.MusicListInfo;
import ysgq.yuehyf.com.communication.manager.APIManager;

public class AiQupuListAdapter1 extends CommonRecyclerAdapter<MusicListInfo> {
    private final int aiType;
    /**
     * Created once with the adapter and never replaced, so callers can keep the returned
     * reference; beans enter or leave it only through the checkbox listener.
     */
    private final HashSet<MusicListInfo> checkedMusicInfos = new HashSet<>();
    /**
     * Set through setLibraryId and sent as "musiclibraryId" when opening practice; it is null
     * until set.
     */
    private String libraryId;

    public HashSet<MusicListInfo> getCheckedMusicInfos() {
        return checkedMusicInfos;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * Null or empty skips the highlighting.
     */
    private String keyword;

    public AiQupuListAdapter1(Context context, List<MusicListInfo> data, int layoutRes, int aiType) {
        super(context, data, layoutRes);

        this.aiType = aiType;
    }


    @Override
    public void convert(ViewHolder holder, MusicListInfo musicListInfo) {

        if (!StringUtils.isNullOrEmpty(keyword)) {
            SpannableString spannableString =
                    new SpannableString(musicListInfo.getName());//实例化spannableString

            //关键字高亮为橙色
            ForegroundColorSpan foregroundColorSpan =
                    new ForegroundColorSpan(mContext.getResources().getColor(R.color.orange));
            // Only the first match is colored and the search is case-sensitive. Name "Canon in D"
            // with keyword "in" colors characters 6 to 8, while keyword "IN" leaves the name
            // plain.
            int i = musicListInfo.getName().indexOf(keyword);
            if (i > -1) {
                spannableString.setSpan(foregroundColorSpan, i, i + keyword.length(),
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            TextView tv_name = (TextView) holder.getView(R.id.tv_name);
            tv_name.setText(spannableString);
        } else {
            holder.setText(R.id.tv_name, musicListInfo.getName());
        }
        // A count of 0 hides the label; 12 shows "(12" followed by GlobleStaticString.ye.
        if (musicListInfo.getAmout() == 0) {
            holder.setViewVisibility(R.id.tv_count, View.GONE);
        } else {
            holder.setViewVisibility(R.id.tv_count, View.VISIBLE);
            holder.setText(R.id.tv_count, "(" + musicListInfo.getAmout() + GlobleStaticString.ye);
        }
        holder.setViewVisibility(R.id.iv_lock, musicListInfo.isTrial() ? View.VISIBLE : View.GONE);
        if (musicListInfo.isTrial()) {
            holder.setViewVisibility(R.id.iv_cover, View.GONE);
        } else {
            holder.setViewVisibility(R.id.iv_cover, View.VISIBLE);
        }
        holder.getView(R.id.tv_shipin).setVisibility(musicListInfo.getIsExistVideo() == 1 ? View.VISIBLE : View.GONE);
        holder.getView(R.id.tv_banzou).setVisibility(musicListInfo.getIsExistAccompaniment() == 1 ? View.VISIBLE : View.GONE);
        holder.getView(R.id.tv_zhutan).setVisibility(musicListInfo.getIsExistPianoHelp() == 1 ? View.VISIBLE : View.GONE);
        holder.getView(R.id.tv_changpu).setVisibility(musicListInfo.isSing() ? View.VISIBLE : View.GONE);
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
                    intent.putExtra("musiclibraryId", libraryId);
                    intent.putExtra("name", musicListInfo.getName());
                    mContext.startActivity(intent);
                });
                break;
            case 3:
                CheckBox cbAdd = (CheckBox) holder.getView(R.id.cb_add);
                // The new listener is installed before setChecked, so restoring the bean's saved
                // state runs it for this bean. A box left checked by a recycled row and bound to
                // an unselected bean fires with false and removes this bean from the set, which
                // leaves the set unchanged if the bean was not in it.
                cbAdd.setOnCheckedChangeListener(null);
                cbAdd.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    musicListInfo.setSelect(isChecked);
                    if (isChecked) {
                        checkedMusicInfos.add(musicListInfo);
                    } else {
                        checkedMusicInfos.remove(musicListInfo);
                    }
                });
                cbAdd.setChecked(musicListInfo.isSelect());
                holder.setViewVisibility(R.id.iv_ok, View.GONE);
                holder.setViewVisibility(R.id.cb_add, View.VISIBLE);
                // Row clicks flip the box, and so update the bean and the set through the listener
                // above.
                holder.setOnIntemClickListener(v -> {
                    boolean checked = cbAdd.isChecked();
                    cbAdd.setChecked(!checked);
                });
                break;
        }
    }

    @Override
    public void convert(ViewHolder holder, int position) {
        // The item-level convert runs first; the background and divider are then set by position.
        super.convert(holder, position);
        // With one row the first branch wins, so a single row gets only the top shape; with three
        // rows, positions 0, 1 and 2 get top, white and bottom.
        if (position == 0) {
            holder.getView(R.id.root).setBackground(mContext.getResources().getDrawable(R.drawable.shape_bg_white_top));
            holder.getView(R.id.v2).setVisibility(View.VISIBLE);
        } else if (position == this.mData.size() - 1) {
            holder.getView(R.id.root).setBackground(mContext.getResources().getDrawable(R.drawable.shape_bg_white_bottom));
        } else {
            holder.getView(R.id.v2).setVisibility(View.VISIBLE);
            holder.getView(R.id.root).setBackgroundColor(mContext.getResources().getColor(R.color.white));

        }

    }

    public void setLibraryId(String id) {
        this.libraryId = id;
    }
}
