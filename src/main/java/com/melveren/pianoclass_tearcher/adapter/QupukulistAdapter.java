/*
 * Binds LibraryListBean items into library rows showing a smart tag, a type label, a cover, and
 * the author and count where the layout has those views. A tap opens one of four list screens,
 * chosen by isChapter and by landscape mode (which isAipractice forces). It reuses the host
 * activity's own Intent, so extras already on that Intent travel along with courseId,
 * otherCourseId, studentId, the library id and the keyword. setType and setKeyWords are read when
 * a row is tapped or bound, so they should be set before the user interacts with the list.
 */
package com.melveren.pianoclass_tearcher.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.commonlib.base.GJHHelper;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.activity.qupu.QupuListActivity;
import com.melveren.pianoclass_tearcher.activity.qupu.QupuListActivity2;
import com.melveren.pianoclass_tearcher.activity.qupu.QupuListActivity2Land;
import com.melveren.pianoclass_tearcher.activity.qupu.QupuListActivityLand;
import com.melveren.pianoclass_tearcher.ui.CommonRecyclerAdapter;
import com.melveren.pianoclass_tearcher.ui.ViewHolder;
import com.melveren.pianoclass_tearcher.utils.ToastUtils;

import java.util.List;

import ysgq.yuehyf.com.communication.entry.LibraryListBean;

public class QupukulistAdapter extends CommonRecyclerAdapter<LibraryListBean> {

    /**
     * Compared with "2" on each tap: items whose libraryShowType is "2" open only when type is
     * also "2", and otherwise the user sees a toast.
     */
    String type;

    public void setType(String type) {
        this.type = type;
    }

    private String keyWords;

    public void setKeyWords(String keyWords) {
        this.keyWords = keyWords;
    }

    public int mWrapperRecycleViewWidth = 0;

    /**
     * Any positive value forces the landscape list screens whatever the device orientation; it is
     * also forwarded as an extra.
     */
    private final int isAipractice;
    private final String courseId;
    private final String otherCourseId;
    private final String studentId;

    /**
     * Leaves isNormal false, so the smart tag can appear.
     */
    public QupukulistAdapter(Context context, List<LibraryListBean> datas, int layoutId, int isAipractice, String courseId, String otherCourseId, String studentId) {
        super(context, datas, layoutId);
        this.isAipractice = isAipractice;
        this.courseId = courseId;
        this.otherCourseId = otherCourseId;

        this.studentId = studentId;
    }

    public QupukulistAdapter(Context context, List<LibraryListBean> datas, int layoutId, int isAipractice, String courseId, String otherCourseId, String studentId, boolean isNormal) {
        super(context, datas, layoutId);
        this.isAipractice = isAipractice;
        this.courseId = courseId;
        this.otherCourseId = otherCourseId;
        this.studentId = studentId;
        this.isNormal = isNormal;
    }

    private boolean isFromSearch;
    private boolean isNormal;

    @Override
    public void convert(ViewHolder holder, LibraryListBean data) {

        ImageView ivTag = ((ImageView) holder.getView(R.id.iv_biaoqian));
        // isNormal hides the tag for every row. Otherwise the tag shows only when isSmart is
        // exactly "1", and its drawable is looked up by GJHHelper from a language string resource.
        if(isNormal){
            ivTag.setVisibility(View.INVISIBLE);
        }else{
            if("1".equals(data.getIsSmart())){
                ivTag.setVisibility(View.VISIBLE);
                ivTag.setImageDrawable(mContext.getDrawable(GJHHelper.getLocalDrawableId(mContext,R.string.language_hansucai)));
            }else{
                ivTag.setVisibility(View.INVISIBLE);
            }
        }

        // The null check lets the adapter work with layouts that lack tv_type.
        if (holder.getView(R.id.tv_type) != null) {
            if ("2".equals(data.getLibraryShowType())) {
                holder.getView(R.id.tv_type).setVisibility(View.VISIBLE);
            } else {
                holder.getView(R.id.tv_type).setVisibility(View.GONE);
            }
        }

        if (holder.getView(R.id.tv_search_contains_music) != null) {
            if (isFromSearch && data.isContainsMusic()) {
                holder.getView(R.id.tv_search_contains_music).setVisibility(View.VISIBLE);
            } else {
                holder.getView(R.id.tv_search_contains_music).setVisibility(View.GONE);
            }
        }


        if (isFromSearch && !data.isContainsMusic()) {
            SpannableString spannableString = new SpannableString(data.getLibraryName());
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.orange));
            int start = data.getLibraryName().indexOf(keyWords);
            spannableString.setSpan(colorSpan, start, start + keyWords.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            ((TextView) holder.getView(R.id.tv_title)).setText(spannableString);
        } else {
            holder.setText(R.id.tv_title, data.getLibraryName());
        }
        holder.setImageByUrl(R.id.iv_head, new ViewHolder.HolderImageLoader(data.getMinCover()) {
            @Override
            public void displayImage(Context context, ImageView imageView, String s) {
                // load_default is shown while loading, for an empty URI and on failure. Images are
                // cached in memory and on disk and are scaled with NONE_SAFE.
                ImageLoader.getInstance().displayImage(s, imageView, new DisplayImageOptions.Builder()
                        .showImageOnLoading(R.drawable.load_default)
                        .showImageForEmptyUri(R.drawable.load_default)
                        .showImageOnFail(R.drawable.load_default)
                        .resetViewBeforeLoading(false)
                        .considerExifParams(true)
                        .cacheInMemory(true)
                        .cacheOnDisk(true)
                        .imageScaleType(ImageScaleType.NONE_SAFE)
                        .bitmapConfig(Bitmap.Config.ARGB_8888)
                        .build());
            }
        });
        holder.setOnIntemClickListener(v -> {
            // For example, an item with libraryShowType "2" and type still null shows the toast
            // and does not navigate.
            if ("2".equals(data.getLibraryShowType()) && !"2".equals(type)) {
                ToastUtils.showToast(mContext, mContext.getString(R.string.only_jitike));
                return;
            }
            Activity acitivity = (Activity) mContext;
            // This is the host activity's own Intent object, so setClass and the putExtra calls
            // below also change what that activity's getIntent returns. The cast requires an
            // Activity context.
            Intent intent = acitivity.getIntent();
            // A null library id makes the tap do nothing, after the libraryShowType check above
            // has already passed.
            if (data.getLibraryId() == null) {
                return;
            }
            if ("1".equals(data.getIsChapter())) {
                // Chapter libraries ("1") go to the QupuListActivity2 screens and all others to
                // QupuListActivity. Each uses its Land variant when isAipractice is positive or
                // the device is in landscape.
                if (isAipractice > 0 || mContext.getResources().getConfiguration().orientation ==Configuration.ORIENTATION_LANDSCAPE) {
                    intent.setClass(mContext, QupuListActivity2Land.class);
                } else {
                    intent.setClass(mContext, QupuListActivity2.class);
                }
            } else {
                if (isAipractice > 0 || mContext.getResources().getConfiguration().orientation ==Configuration.ORIENTATION_LANDSCAPE) {
                    intent.setClass(mContext, QupuListActivityLand.class);
                } else {
                    intent.setClass(mContext, QupuListActivity.class);
                }
            }
            intent.putExtra("isAipractice", isAipractice);
            intent.putExtra("id", data.getLibraryId());

            intent.putExtra("courseId", courseId);
            intent.putExtra("otherCourseId", otherCourseId);
            intent.putExtra("studentId", studentId);
            intent.putExtra("libraryId", data.getLibraryId());

            // The keyword is added only when non-empty; an earlier "keyword" extra already on the
            // reused Intent is left as it was.
            if (!TextUtils.isEmpty(keyWords)) {
                intent.putExtra("keyword", keyWords);
            }
            mContext.startActivity(intent);
        });

        TextView tv_tearcher = (TextView) holder.getView(R.id.tv_tearcher);
        TextView tv_msg = (TextView) holder.getView(R.id.tv_msg);
        // The layout's tv_tearcher decides whether author and count are filled; tv_msg gets the
        // amount followed by the "shou" string.
        if (tv_tearcher != null) {
            tv_tearcher.setText(data.getAuthor());
            tv_msg.setText(data.getAmount() + mContext.getString(R.string.shou));
        }
    }

}
