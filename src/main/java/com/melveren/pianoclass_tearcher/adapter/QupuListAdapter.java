/*
 * Binds MusicListInfo rows for a list hosted by QupuListActivity. Each row shows the name with the
 * search keyword highlighted, a page count, and either a selection checkbox or a cover depending
 * on tag. Video, accompaniment and piano-help badges are hidden when isAiClass is set. Tapping a
 * row opens QupuBookDetailActivity, or its nested land activity in AI mode, passing the id, name
 * and the constructor's tag and ids. Tapping v4 toggles selection through the host activity.
 * mContext must be a QupuListActivity, since it is cast for both contains and changeCheck.
 */
package com.melveren.pianoclass_tearcher.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.qiniu.android.utils.StringUtils;
import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.activity.qupu.QupuBookDetailActivity;
import com.melveren.pianoclass_tearcher.activity.qupu.QupuListActivity;
import com.melveren.pianoclass_tearcher.ui.CommonRecyclerAdapter;
import com.melveren.pianoclass_tearcher.ui.ViewHolder;

import java.util.List;

import ysgq.yuehyf.com.communication.GlobleStaticString;
import ysgq.yuehyf.com.communication.entry.MusicListInfo;

public class QupuListAdapter extends CommonRecyclerAdapter<MusicListInfo> {

    private final String otherCourseId;
    private final String tag;
    private final String keyword;
    private final String courseId;
    private final String studentId;
    /**
     * Read at bind and click time; the setter does not redraw, so set it before binding or notify
     * afterwards.
     */
    private boolean isAiClass = false;


    public QupuListAdapter(Context context, List<MusicListInfo> data, int resLayout, String tag, String keyword, String courseId, String otherCourseId, String studentId) {
        super(context, data, resLayout);

        this.tag = tag;
        this.keyword = keyword;
        this.courseId = courseId;
        this.otherCourseId = otherCourseId;
        this.studentId = studentId;
    }

    public boolean isAiClass() {
        return isAiClass;
    }

    public void setAiClass(boolean aiClass) {
        isAiClass = aiClass;
    }


    @Override
    public void convert(ViewHolder holder, MusicListInfo item) {
        // Highlighting happens only for a non-empty keyword; otherwise the name is set as plain
        // text.
        if (!StringUtils.isNullOrEmpty(keyword)) {
            SpannableString spannableString = new SpannableString(item.getName());
            ForegroundColorSpan highColorSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.orange));
            // indexOf is case-sensitive and finds only the first match; for name "Ode to Joy" and
            // keyword "Joy", find is 7 and characters 7 to 10 turn orange.
            int find = item.getName().indexOf(keyword);
            if (find > -1) {
                // With SPAN_EXCLUSIVE_INCLUSIVE, text inserted right after the match would also
                // take the colour, while text inserted before it would not.
                spannableString.setSpan(highColorSpan,  find, find+keyword.length(),Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }

            ((TextView)holder.getView(R.id.tv_name)).setText(spannableString);

        } else {
            holder.setText(R.id.tv_name, item.getName());
        }

        // The count is shown only for a positive amount, as "(" plus the number plus
        // GlobleStaticString.ye; zero or negative hides it.
        if (item.getAmout() > 0) {
            holder.setViewVisibility(R.id.tv_count, View.VISIBLE);
            holder.setText(R.id.tv_count, "(" + item.getAmout() + GlobleStaticString.ye);
        }else{
            holder.setViewVisibility(R.id.tv_count, View.GONE);
        }

        CheckBox cb = (CheckBox) holder.getView(R.id.cb_1);
        View viewCover = holder.getView(R.id.iv_cover);

        // Only tag "1" swaps the checkbox for the cover, and any other value, including null,
        // shows the checkbox. INVISIBLE keeps the hidden view's space, so the layout does not
        // shift.
        if ("1".equals(tag)) {
            cb.setVisibility(View.INVISIBLE);
            viewCover.setVisibility(View.VISIBLE);
        } else {
            cb.setVisibility(View.VISIBLE);
            viewCover.setVisibility(View.INVISIBLE);
        }

        // The checked state is taken from the host activity on every bind, so recycled rows always
        // reflect the current selection.
        cb.setChecked(((QupuListActivity)mContext).contains(item));

        // Each badge shows only when its flag equals 1 and AI mode is off.
        holder.getView(R.id.tv_shipin).setVisibility(isAiClass ? View.GONE : item.getIsExistVideo() == 1 ? View.VISIBLE : View.GONE);
        holder.getView(R.id.tv_banzou).setVisibility(isAiClass ? View.GONE : item.getIsExistAccompaniment() == 1 ? View.VISIBLE : View.GONE);
        holder.getView(R.id.tv_zhutan).setVisibility(isAiClass ? View.GONE : item.getIsExistPianoHelp() == 1 ? View.VISIBLE : View.GONE);

        holder.setOnIntemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                if (isAiClass) {
                    intent = new Intent(mContext, QupuBookDetailActivity.QupuBookDetailLandActivity.class);
                } else {
                    intent = new Intent(mContext, QupuBookDetailActivity.class);
                }
                intent.putExtra("id", item.getId());
                intent.putExtra("name", item.getName());
                intent.putExtra("tag", tag);
                intent.putExtra("courseId",courseId);
                intent.putExtra("otherCourseId",otherCourseId);
                intent.putExtra("studentId",studentId);

                mContext.startActivity(intent);
            }
        });
        // Selection is held by the host activity; the adapter only asks it to toggle the item,
        // then redraws every row's checkbox.
        holder.getView(R.id.v4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((QupuListActivity)mContext).changeCheck(item);
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public void convert(ViewHolder holder, int position) {
        super.convert(holder, position);
        // v1 appears only on the first row, and v3 replaces v2 only on the last. In a one-item
        // list, position 0 is both, so v1 and v3 show and v2 hides.
        if(position == 0){
            holder.getView(R.id.v1).setVisibility(View.VISIBLE);
        }else{
            holder.getView(R.id.v1).setVisibility(View.GONE);
        }
        if(position == mData.size()-1){
            holder.getView(R.id.v3).setVisibility(View.VISIBLE);
            holder.getView(R.id.v2).setVisibility(View.GONE);
        }else{
            holder.getView(R.id.v2).setVisibility(View.VISIBLE);
            holder.getView(R.id.v3).setVisibility(View.GONE);
        }
    }
}
