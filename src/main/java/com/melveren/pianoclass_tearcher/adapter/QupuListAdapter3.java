/*
 * Binds each NewMusicListBean to a list row. The row shows an optional bracketed count and the
 * name, with the first match of keyWords coloured orange. It also shows either a check box or a
 * cover icon, and labels for video, accompaniment and piano help. The click action depends on the
 * item type: type "2" opens PlayVideoActivity, type "3" posts the bean on the EventBus, and any
 * other type opens QupuBookDetailActivity with the constructor's ids. The check box state is read
 * from, and toggled through, the hosting QupuListActivity2, so the context passed in must be that
 * activity. The position overload then sets v1, v2 and v3 by the row's place in the list.
 */
package com.melveren.pianoclass_tearcher.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.qiniu.android.utils.StringUtils;
import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.activity.PlayVideoActivity;
import com.melveren.pianoclass_tearcher.activity.qupu.QupuBookDetailActivity;
import com.melveren.pianoclass_tearcher.activity.qupu.QupuListActivity2;
import com.melveren.pianoclass_tearcher.ui.CommonRecyclerAdapter;
import com.melveren.pianoclass_tearcher.ui.ViewHolder;
import com.melveren.pianoclass_tearcher.utils.ToastUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import ysgq.yuehyf.com.communication.GlobleStaticString;
import ysgq.yuehyf.com.communication.entry.NewMusicListBean;

public class QupuListAdapter3 extends CommonRecyclerAdapter<NewMusicListBean> {
    /**
     * When this is "1", every row hides the check box and shows the cover icon. It is also
     * forwarded unchanged as the "tag" extra to QupuBookDetailActivity.
     */
    private final String tag;
    private final String keyWords;
    private final int libraryShowType;
    private final String courseId;
    private final String otherCourseId;
    private final String studentId;

    /**
     * Every argument is stored as given without checks. A null or empty keyWords turns name
     * highlighting off.
     */
    public QupuListAdapter3(Context context, List<NewMusicListBean> data, int layoutId, String tag, String keyWords, int libraryShowType, String courseId, String otherCourseId, String studentId) {
        super(context, data, layoutId);
        this.tag = tag;
        this.keyWords = keyWords;
        this.libraryShowType = libraryShowType;
        this.courseId = courseId;
        this.otherCourseId = otherCourseId;
        this.studentId = studentId;

    }

    @Override
    public void convert(ViewHolder holder, final NewMusicListBean item) {
        try {
            // Only a numeric amount above zero fills tv_count: "12" becomes "(12" followed by
            // GlobleStaticString.ye. Otherwise tv_count is left empty; a non-numeric amount is
            // caught here.
            holder.setText(R.id.tv_count, "");
            int amount = Integer.parseInt(item.getAmout());
            if (amount > 0) {
                holder.setText(R.id.tv_count, "(" + item.getAmout() + GlobleStaticString.ye);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // indexOf is case-sensitive and finds only the first occurrence. For the name "Little
        // Star" with keyWords "Star", i is 7 and the span covers 7 to 11. With no match, i is -1
        // and the name is set without colour.
        if (!StringUtils.isNullOrEmpty(keyWords)) {
            SpannableString span = new SpannableString(item.getName());
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.orange));
            int i = item.getName().indexOf(keyWords);
            if (i > -1) {
                span.setSpan(foregroundColorSpan, i, i + keyWords.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            ((TextView) holder.getView(R.id.tv_name)).setText(span);
        } else {
            holder.setText(R.id.tv_name, item.getName());

        }
        CheckBox cb = (CheckBox) holder.getView(R.id.cb_1);
        final View iv_cover = holder.getView(R.id.iv_cover);
        // The check box ends up visible only when tag is not "1" and the item's type is "1". The
        // override below hides it for every other type, whatever tag holds.
        if ("1".equals(tag)) {
            cb.setVisibility(View.INVISIBLE);
            iv_cover.setVisibility(View.VISIBLE);
        } else {
            cb.setVisibility(View.VISIBLE);
            iv_cover.setVisibility(View.INVISIBLE);
        }
        if (!"1".equals(item.getType())) {
            cb.setVisibility(View.INVISIBLE);
            iv_cover.setVisibility(View.VISIBLE);
        }
        // The checked state is recomputed on every bind from the activity's selection, so a
        // recycled row never keeps an earlier row's tick.
        cb.setChecked(((QupuListActivity2) mContext).contains(item));
        // Each label shows only when its flag equals exactly 1. GONE removes the label's space
        // from the layout.
        holder.getView(R.id.tv_shipin).setVisibility(item.getIsExistVideo() == 1 ? View.VISIBLE : View.GONE);
        holder.getView(R.id.tv_banzou).setVisibility(item.getIsExistAccompaniment() == 1 ? View.VISIBLE : View.GONE);
        holder.getView(R.id.tv_zhutan).setVisibility(item.getIsExistPianoHelp() == 1 ? View.VISIBLE : View.GONE);
        // v4 gets an empty handler on every bind, and only the final branch replaces it with the
        // toggle. A recycled holder bound to a type "2" or "3" item therefore drops a toggle
        // listener left by an earlier bind.
        holder.getView(R.id.v4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        if ("2".equals(item.getType())) {// 视频
            holder.setImageResource(R.id.iv_cover, R.drawable.shipin);
            // With an empty video path, only a toast appears and no activity is started.
            holder.setOnIntemClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TextUtils.isEmpty(item.getVideoPath())) {
                        ToastUtils.showToast(mContext, mContext.getString(R.string.video_not_exsit));
                        return;
                    }
                    Intent intent = new Intent(mContext, PlayVideoActivity.class);
                    intent.putExtra("videopath", item.getVideoPath());
                    mContext.startActivity(intent);
                }
            });
        } else if ("3".equals(item.getType())) {// 伴奏
            holder.setImageResource(R.id.iv_cover, R.drawable.banzouicon);
            holder.setOnIntemClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TextUtils.isEmpty(item.getAccompanyPath())) {
                        ToastUtils.showToast(mContext, mContext.getString(R.string.qupu_not_exsit));
                        return;
                    }
                    // The bean itself is the event, so only subscribers that accept
                    // NewMusicListBean receive it. An empty accompaniment path stops it with a
                    // toast.
                    EventBus.getDefault().post(item);
                }
            });
        } else {//复选
            holder.setImageResource(R.id.iv_cover, R.drawable.yuepu);
            holder.setOnIntemClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When libraryShowType is 2, a tap on the row only shows the toast. Selection
                    // then goes through the v4 handler below.
                    if (libraryShowType == 2) { //如果选了复选
                        ToastUtils.showToast(mContext, mContext.getString(R.string.after_add_check));
                        return;
                    }
                    // The extra keys here must match what QupuBookDetailActivity reads. Null ids
                    // are put as null extras.
                    Intent intent = new Intent(mContext, QupuBookDetailActivity.class);
                    intent.putExtra("id", item.getId());
                    intent.putExtra("name", item.getName());
                    intent.putExtra("tag", tag);
                    intent.putExtra("courseId", courseId);
                    intent.putExtra("otherCourseId", otherCourseId);
                    intent.putExtra("studentId", studentId);
                    mContext.startActivity(intent);
                }
            });
            holder.getView(R.id.v4).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((QupuListActivity2) mContext).changeCheck(item);
                    notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * super.convert runs first, and then the row's place in the list decides what shows. v1 shows
     * only on the first row, v3 only on the last row, and v2 on every other row. With three items,
     * row 0 shows v1 and v2, row 1 shows v2, and row 2 shows v3. A single item is both first and
     * last, so it shows v1 and v3 and hides v2.
     */
    @Override
    public void convert(ViewHolder holder, int position) {
        super.convert(holder, position);
        if (position == 0) {
            holder.getView(R.id.v1).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.v1).setVisibility(View.GONE);
        }
        if (position == mData.size() - 1) {
            holder.getView(R.id.v3).setVisibility(View.VISIBLE);
            holder.getView(R.id.v2).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.v2).setVisibility(View.VISIBLE);
            holder.getView(R.id.v3).setVisibility(View.GONE);
        }

    }
}
