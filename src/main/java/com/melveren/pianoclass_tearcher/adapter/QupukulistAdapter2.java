/*
 * A search-result variant of the library list. The search keyword is coloured inside each title,
 * and a "contains music" tag appears when the keyword is not in the name. Each row also gets a
 * badge chosen by getType. Taps always mark the next screen as coming from search and pass the
 * keyword. Landscape screens are forced only when isAipractice equals 2.
 */
package com.melveren.pianoclass_tearcher.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.commonlib.base.GJHHelper;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.activity.qupu.QupuListActivity;
import com.melveren.pianoclass_tearcher.activity.qupu.QupuListActivity2;
import com.melveren.pianoclass_tearcher.activity.qupu.QupuListActivity2Land;
import com.melveren.pianoclass_tearcher.activity.qupu.QupuListActivityLand;
import com.melveren.pianoclass_tearcher.ui.CommonRecyclerAdapter;
import com.melveren.pianoclass_tearcher.ui.ViewHolder;
import com.melveren.pianoclass_tearcher.utils.ImageLoadoptions;
import com.melveren.pianoclass_tearcher.utils.ToastUtils;

import java.util.List;

import ysgq.yuehyf.com.communication.entry.LibraryListBean;

public class QupukulistAdapter2 extends CommonRecyclerAdapter<LibraryListBean> {


    /**
     * Read during each bind and each tap; the setter redraws all rows so the highlight follows the
     * new keyword.
     */
    private String keyWord;
    private final String courseId;
    private final String otherCourseId;
    private final String studentId;
    private final int isAipractice;

    public QupukulistAdapter2(Context context, List<LibraryListBean> datas, int layoutId, String courseId, String otherCourseId, String studentId, int isAipractice) {
        super(context, datas, layoutId);
        this.courseId = courseId;
        this.otherCourseId = otherCourseId;
        this.studentId = studentId;
        this.isAipractice = isAipractice;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
        notifyDataSetChanged();
    }


    @Override
    public void convert(ViewHolder holder, LibraryListBean dataBean) {

        if (holder.getView(R.id.tv_type) != null) {
            if ("2".equals(dataBean.getLibraryShowType())) {
                holder.getView(R.id.tv_type).setVisibility(View.VISIBLE);
            } else {
                holder.getView(R.id.tv_type).setVisibility(View.GONE);
            }
        }

        ImageView imgType = (ImageView) holder.getView(R.id.iv_biaoqian);
        TextView tvTag = (TextView) holder.getView(R.id.tv_search_contains_music);
        imgType.setVisibility(View.GONE);
        // Type 1 and type 2 each get their own badge, and every other value, such as 0 or 3, gets
        // the third badge, so the badge ends up visible on every row.
        if (dataBean.getType() == 1) {
            imgType.setVisibility(View.VISIBLE);
            imgType.setImageResource(GJHHelper.getLocalDrawableId(mContext,R.string.language_zichuang));
        } else if (dataBean.getType() == 2) {
            imgType.setVisibility(View.VISIBLE);
            imgType.setImageResource(GJHHelper.getLocalDrawableId(mContext,R.string.language_yigoumai));
        } else {
            imgType.setVisibility(View.VISIBLE);
            imgType.setImageResource(GJHHelper.getLocalDrawableId(mContext,R.string.language_yigongxiang));
        }


        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(dataBean.getLibraryName());
        // Example: the name "Minuet in G" with the keyword "Minuet" gives a start of 0, so
        // characters 0 to 6 turn orange and the tag hides. A keyword not found in the name gives
        // -1, so no span is set and tv_search_contains_music is shown instead.
        int textStartPos = dataBean.getLibraryName().indexOf(keyWord);
        if(textStartPos>-1 && dataBean.getLibraryName().length()>0){
            tvTag.setVisibility(View.GONE);
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#F7931E"));
            // With SPAN_EXCLUSIVE_INCLUSIVE, text appended right after the match would also take
            // the colour.
            builder.setSpan(foregroundColorSpan, textStartPos, textStartPos+keyWord.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }else{
            tvTag.setVisibility(View.VISIBLE);
        }

        holder.setText(R.id.tv_title, builder);


        holder.setImageByUrl(R.id.iv_head, new ViewHolder.HolderImageLoader(dataBean.getMinCover()) {
            @Override
            public void displayImage(Context context, ImageView imageView, String s) {
                ImageLoader.getInstance().displayImage(s, imageView, ImageLoadoptions.getFangOptions());
            }
        });
        holder.setOnIntemClickListener(v -> {
            // Unlike QupukulistAdapter, there is no type override: libraryShowType "2" always
            // shows the toast.
            if ("2".equals(dataBean.getLibraryShowType())) {
                ToastUtils.showToast(mContext, mContext.getString(R.string.only_jitike));
                return;
            }
            Activity acitivity = (Activity) mContext;
            Intent intent = acitivity.getIntent();
            if (dataBean.getLibraryId() == null) {
                return;
            }
            if ("1".equals(dataBean.getIsChapter())) {
                // Only isAipractice equal to 2 forces the Land screens; other positive values
                // follow the device orientation.
                if (isAipractice == 2 || mContext.getResources().getConfiguration().orientation ==Configuration.ORIENTATION_LANDSCAPE) {
                    intent.setClass(mContext, QupuListActivity2Land.class);
                } else {
                    intent.setClass(mContext, QupuListActivity2.class);
                }
            } else {
                if (isAipractice == 2 || mContext.getResources().getConfiguration().orientation ==Configuration.ORIENTATION_LANDSCAPE) {
                    intent.setClass(mContext, QupuListActivityLand.class);
                } else {
                    intent.setClass(mContext, QupuListActivity.class);
                }
            }
            intent.putExtra("id", dataBean.getLibraryId());
            intent.putExtra("isAipractice", isAipractice);
            // Always marks the next screen as opened from search, and the keyword below is sent
            // even when null.
            intent.putExtra("isQuPuFromSearch", true);
            intent.putExtra("courseId", courseId);
            intent.putExtra("otherCourseId", otherCourseId);
            intent.putExtra("studentId", studentId);
            intent.putExtra("keyword", keyWord);
            intent.putExtra("libraryId", dataBean.getLibraryId());
            mContext.startActivity(intent);
        });

        TextView tv_tearcher = (TextView) holder.getView(R.id.tv_tearcher);
        TextView tv_msg = (TextView) holder.getView(R.id.tv_msg);
        // This layout hides tv_msg instead of showing the count.
        if (tv_tearcher != null) {
            tv_tearcher.setText(dataBean.getAuthor());
            tv_msg.setVisibility(View.GONE);
        }

    }

}
