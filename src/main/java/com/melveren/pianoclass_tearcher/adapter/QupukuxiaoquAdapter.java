/*
 * Binds school sheet-music library entries to recycler rows and opens a score list when a row is
 * tapped. Each row gets a title, a badge picked by the entry's numeric type, a cover image, and,
 * on layouts that have them, author and count text. A tap checks the show type against the
 * adapter's type, then checks the amount, and only then reuses the hosting Activity's Intent. The
 * Intent's target class depends on the chapter flag, and the id plus the three ids given to the
 * constructor are added as extras. The context must be an Activity, because the click handler
 * casts it.
 */
package com.melveren.pianoclass_tearcher.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.commonlib.base.GJHHelper;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.activity.qupu.QupuListActivity;
import com.melveren.pianoclass_tearcher.activity.qupu.QupuListActivity2;
import com.melveren.pianoclass_tearcher.ui.CommonRecyclerAdapter;
import com.melveren.pianoclass_tearcher.ui.ViewHolder;
import com.melveren.pianoclass_tearcher.utils.ImageLoadoptions;
import com.melveren.pianoclass_tearcher.utils.ToastUtils;

import java.util.List;

import ysgq.yuehyf.com.communication.bean.GsonGetSchoolListBean;

/**
 * 乐谱库学校adapter
 */
public class QupukuxiaoquAdapter extends CommonRecyclerAdapter<GsonGetSchoolListBean.ResultDataBean> {

    /**
     * Compared with "2" on each tap: an entry whose show type is "2" only shows a toast unless
     * this value is also "2".
     */
    String type;
    private final String courseId;
    private final String otherCourseId;
    private final String studentId;

    /**
     * datas is a raw List, so every element must really be a ResultDataBean, because convert
     * receives the items typed as that bean.
     */
    public QupukuxiaoquAdapter(Context context, List datas, int layoutId, String type, String courseId, String otherCourseId, String studentId) {
        super(context, datas, layoutId);
        this.type = type;
        this.courseId = courseId;
        this.otherCourseId = otherCourseId;
        this.studentId = studentId;
    }

    @Override
    public void convert(ViewHolder holder, GsonGetSchoolListBean.ResultDataBean library) {
        holder.setText(R.id.tv_title, library.getName());
        // tv_type is not present in every layout this adapter is used with, so the null check
        // keeps rows without it from failing.
        if (holder.getView(R.id.tv_type) != null) {
            if ("2".equals(library.getLibraryShowType())) {
                //只有乐谱库学生才能看
                holder.getView(R.id.tv_type).setVisibility(View.VISIBLE);
            } else {
                //不需显示
                holder.getView(R.id.tv_type).setVisibility(View.GONE);
            }
        }

        ImageView iv_biaoqian = holder.getView(R.id.iv_biaoqian);
        iv_biaoqian.setVisibility(View.VISIBLE);
        // Type 1 and type 2 each resolve a drawable id through GJHHelper from a string resource.
        // Any other value, 0 included, falls through to the fixed yigongxiang drawable.
        if (library.getType() == 1) {
            iv_biaoqian.setImageResource(GJHHelper.getLocalDrawableId(mContext, R.string.language_zichuang));
        } else if (library.getType() == 2) {
            iv_biaoqian.setImageResource(GJHHelper.getLocalDrawableId(mContext, R.string.language_yigoumai));
        } else {
            iv_biaoqian.setImageResource(R.drawable.yigongxiang);
        }
        holder.setImageByUrl(R.id.iv_head, new ViewHolder.HolderImageLoader(library.getMinCover()) {
            @Override
            public void displayImage(Context context, ImageView imageView, String url) {
                ImageLoader.getInstance().displayImage(url, imageView, ImageLoadoptions.getFangOptions());

            }
        });

        holder.setOnIntemClickListener(v -> {
            if ("2".equals(library.getLibraryShowType()) && !"2".equals(type)) {
                ToastUtils.showToast(mContext, mContext.getString(R.string.only_jitike));
                return;
            }
            // The amount is text. "0" or "-3" stops here with a toast. Null or non-numeric text
            // throws, the exception is printed, and the tap goes on to open the list.
            try {
                if (Integer.parseInt(library.getAmout()) <= 0) {
                    ToastUtils.showToast(mContext, mContext.getString(R.string.no_qupu));
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Reuses the Activity's own launching Intent, so extras it already carries go on to
            // the next screen and the same-named keys set below replace them.
            Intent intent = ((Activity) mContext).getIntent();
            // A null id ends the tap silently, even though both toast checks above have already
            // passed.
            if (library.getId() == null) {
                return;
            }
            // "1" opens QupuListActivity2; any other value, null included, opens QupuListActivity.
            if ("1".equals(library.getIsChapter())) {
                intent.setClass(mContext, QupuListActivity2.class);
            } else {
                intent.setClass(mContext, QupuListActivity.class);
            }
            intent.putExtra("id", library.getId());
            intent.putExtra("courseId", courseId);
            intent.putExtra("otherCourseId", otherCourseId);
            intent.putExtra("studentId", studentId);

            mContext.startActivity(intent);

        });
        // tvMsg is written only inside the tvTeacher check, so the count text appears only on
        // layouts that have tv_tearcher.
        TextView tvTeacher = holder.getView(R.id.tv_tearcher);
        TextView tvMsg = holder.getView(R.id.tv_msg);
        if (tvTeacher != null) {
            tvTeacher.setText(library.getAuthor());
            // For example, an amount of "12" is shown as "12" followed by the shou string.
            tvMsg.setText(library.getAmout() + mContext.getString(R.string.shou));
        }
    }
}
