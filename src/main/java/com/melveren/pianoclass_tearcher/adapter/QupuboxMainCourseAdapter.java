/*
 * Binds each CourseMusicBox item to a fixed-size cover image and a title, and sends a tap to one
 * of several screens. The choice depends on the constructor's tag and qupuType, the isPiano flag
 * and which ids the item carries. A long press, for some tags only, turns on an adapter-wide
 * delete mode that shows the close icon on every row. The close icon opens a confirmation dialog.
 * Confirming sends a remove request through RetrofitUtils and then posts "changeCourseMusicBox" on
 * the EventBus so that listeners can reload. The tap lambdas read enableClick, isPiano, toolTag
 * and studentId when they run, so the setters take effect on the next tap without a rebind.
 */
package com.melveren.pianoclass_tearcher.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.example.commonlib.router.PageNavigation;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.qiniu.android.utils.StringUtils;
import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.activity.MainCourseQupuActivity;
import com.melveren.pianoclass_tearcher.activity.banke.ClassCourseQupuActivity;
import com.melveren.pianoclass_tearcher.activity.banke.KejianDetailActivity;
import com.melveren.pianoclass_tearcher.activity.qupu.QupuBookDetailActivity;
import com.melveren.pianoclass_tearcher.activity.qupu.QupuBoxDetailActivity;
import com.melveren.pianoclass_tearcher.ui.CommonRecyclerAdapter;
import com.melveren.pianoclass_tearcher.ui.ViewHolder;
import com.melveren.pianoclass_tearcher.utils.DialogUtils;
import com.melveren.pianoclass_tearcher.utils.ImageLoadoptions;
import com.melveren.pianoclass_tearcher.utils.ToastUtils;
import com.melveren.pianoclass_tearcher.utils.UmengUtils;

import org.greenrobot.eventbus.EventBus;

import java.io.Serializable;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import ysgq.yuehyf.com.androidframework.ScreenUtil;
import ysgq.yuehyf.com.communication.bean.GsonSimpleBean;
import ysgq.yuehyf.com.communication.entry.CourseMusicBox;
import ysgq.yuehyf.com.communication.utils.RetrofitUtils;

public class QupuboxMainCourseAdapter extends CommonRecyclerAdapter<CourseMusicBox> {

    /**
     * Pixel width read from the size120 dimension; it is applied to both the cover and the title
     * so that every cell has the same width.
     */
    private int w;
    /**
     * Pixel height read from the size160 dimension; it is applied to the cover image only.
     */
    private int h;
    /**
     * Stays -1 when the five-argument constructor is used. 2 selects the courseware and router
     * paths, 1 selects ClassCourseQupuActivity, and any other value uses the default screens.
     */
    private int qupuType = -1;

    /**
     * Drives the behaviour of each row: 3 or 4 open detail screens on tap, any other value opens
     * the class screens; 0, 4 and 5 allow long-press delete; 0 and 5 send type "11", and 5 also
     * sets isTiyan.
     */
    private int tag = 1;

    /**
     * When false, item taps return at once, but the long press and the close icon still work.
     */
    private boolean enableClick = true;
    private final String courseId;

    public void setEnableClick(boolean enableClick) {
        this.enableClick = enableClick;
    }

    /**
     * Leaves qupuType at -1, so taps never take the qupuType 1 or 2 paths.
     */
    public QupuboxMainCourseAdapter(Context context, List<CourseMusicBox> datas, int layoutId, int tag, String courseId) {
        super(context, datas, layoutId);
        w = context.getResources().getDimensionPixelOffset(R.dimen.size120);
        h = context.getResources().getDimensionPixelOffset(R.dimen.size160);
        this.tag = tag;
        this.courseId = courseId;
    }

    public QupuboxMainCourseAdapter(Context context, List<CourseMusicBox> datas, int layoutId, int tag, String courseId, int qupuType) {
        super(context, datas, layoutId);
        w = context.getResources().getDimensionPixelOffset(R.dimen.size120);
        h = context.getResources().getDimensionPixelOffset(R.dimen.size160);
        this.tag = tag;
        this.courseId = courseId;
        this.qupuType = qupuType;
    }

    @Override
    public void convert(ViewHolder holder, CourseMusicBox data) {

    }

    /**
     * All binding happens in this position-based overload because the tap handler forwards both
     * the position and the whole mData list; the data-only overload above is empty.
     */
    @Override
    public void convert(ViewHolder holder, int position) {
        CourseMusicBox data = mData.get(position);

        ImageView ivHead = (ImageView) holder.getView(R.id.iv_head);
        ImageView ivClose = (ImageView) holder.getView(R.id.iv_close);
        TextView tvTitle = (TextView) holder.getView(R.id.tv_title);
        tvTitle.setVisibility(View.VISIBLE);
        ivClose.setVisibility(View.GONE);
        ScreenUtil.setWH(ivHead, w, h);
        ScreenUtil.setWH(tvTitle, w, ViewGroup.LayoutParams.WRAP_CONTENT);
        tvTitle.setText(data.getEduCourseMusicName());
        ImageLoader.getInstance().displayImage(data.getMiniCover(), ivHead, ImageLoadoptions.getFangOptions());
        // isDelete belongs to the whole adapter, so a single long press followed by
        // notifyDataSetChanged shows the close icon on every row. INVISIBLE keeps the icon's space
        // in the layout.
        if (isDelete)
            ivClose.setVisibility(View.VISIBLE);
        else
            ivClose.setVisibility(View.INVISIBLE);

        holder.setOnIntemClickListener(v -> {
            if (!enableClick) {
                return;
            }
            // Tags 3 and 4 open a single item's detail. Every other tag opens a class screen that
            // receives the full list.
            if (tag == 3 || tag == 4) {
                //曲谱详情
                UmengUtils.toClick(mContext, "曲谱盒子列表", "查看详情");
                // The book or courseware path needs a non-empty musicId other than "0" and isPiano
                // true. For example, musicId "0" or isPiano false falls through to
                // QupuBoxDetailActivity, which is keyed by eduCourseMusicId.
                if (!TextUtils.isEmpty(data.getMusicId()) && !"0".equals(data.getMusicId()) && isPiano) {
                    if (qupuType == 2) {
                        // The courseware screen needs courseWareId; without it the user sees a
                        // toast and no screen opens.
                        if (StringUtils.isNullOrEmpty(data.getCourseWareId())) {
                            ToastUtils.showToast(mContext, mContext.getString(R.string.kejian_cant_read));
                            return;
                        }
                        Intent intent = new Intent(mContext, KejianDetailActivity.class);
                        intent.putExtra("id", data.getMusicId());
                        intent.putExtra("courseWareId", data.getCourseWareId());
                        intent.putExtra("name", data.getEduCourseMusicName());
                        intent.putExtra("tag", "10");
                        intent.putExtra("courseId", courseId);
                        intent.putExtra("isFromDetail", true);
                        mContext.startActivity(intent);
                    } else {
                        Intent intent = new Intent(mContext, QupuBookDetailActivity.class);
                        intent.putExtra("id", data.getMusicId());
                        intent.putExtra("name", data.getEduCourseMusicName());
                        intent.putExtra("tag", "10");
                        intent.putExtra("courseId", courseId);
                        mContext.startActivity(intent);
                    }
                } else {
                    Intent intent = new Intent(mContext, QupuBoxDetailActivity.class);
                    intent.putExtra("eduCourseMusicId", data.getEduCourseMusicId());
                    intent.putExtra("name", data.getEduCourseMusicName());
                    mContext.startActivity(intent);
                }
            } else {
                UmengUtils.toClick(mContext, "曲谱盒子列表", "主课-去上课");
                // Both textbookCourseId and musiclibraryId must be present, although only
                // textbookCourseId is sent, as busiId. The screen is opened through a router path
                // rather than an explicit class.
                if (qupuType == 2) {
                    if (StringUtils.isNullOrEmpty(data.getTextbookCourseId()) || StringUtils.isNullOrEmpty(data.getMusiclibraryId())) {
                        ToastUtils.showToast(mContext, mContext.getString(R.string.kejian_cant_read));
                        return;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("busiId", data.getTextbookCourseId());
                    bundle.putString("busiType", "1");
                    bundle.putBoolean("feedback", true);
                    PageNavigation.jumpActivity("/groupCourse/OfflineGroupClassTeachingActivity", bundle);
                } else {
                    Intent intent;
                    if (qupuType == 1) {
                        intent = new Intent(mContext, ClassCourseQupuActivity.class);
                    } else {
                        intent = new Intent(mContext, MainCourseQupuActivity.class);
                    }
                    intent.putExtra("toolTag", toolTag);
                    intent.putExtra("isPiano", isPiano);
                    // The whole list plus the position lets the next screen start at the tapped
                    // item. The cast requires mData's runtime list type to be Serializable.
                    intent.putExtra("data", (Serializable) mData);
                    intent.putExtra("position", position);
                    intent.putExtra("courseId", courseId);
                    intent.putExtra("isTiyan", tag==5);
                    // For example, tag 0 or 5 sends "11", and tag 1 or 2 sends "12".
                    if (tag == 0 || tag == 5) {
                        intent.putExtra("type", "11");
                    } else {
                        intent.putExtra("type", "12");
                    }

                    // studentId defaults to "", so this extra is added only after setStudentId has
                    // been given a non-empty value.
                    if (!TextUtils.isEmpty(studentId)) {
                        intent.putExtra("studentId", studentId);
                    }

                    mContext.startActivity(intent);
                }
            }
        });
        // Only tags 0, 4 and 5 enter delete mode and consume the press. Other tags return false,
        // leaving the event unconsumed.
        holder.setOnIntemLongClickListener(v -> {
            //长按删除
            UmengUtils.toClick(mContext, "曲谱盒子列表", "长按删除");
            if (tag == 0 || tag == 4 || tag == 5) {
                isDelete = true;
                notifyDataSetChanged();
                return true;
            }

            return false;
        });
        ivClose.setOnClickListener(v -> {
            DialogUtils dialogUtils = new DialogUtils(mContext);
            // The cast requires the adapter to be built with a FragmentActivity context.
            dialogUtils.showDialog((FragmentActivity) mContext, mContext.getString(R.string.is_delete_qupu));
            dialogUtils.setCallBack(new DialogUtils.Callback() {
                @Override
                public void confim() {
                    UmengUtils.toClick(mContext, "曲谱盒子列表", "确认删除");
                    // Redraws before the request finishes. mData is not changed here, so the row
                    // disappears only when a listener reloads after the EventBus post. isDelete
                    // stays true on success.
                    notifyDataSetChanged();
                    RetrofitUtils.getInstance().removeCourseMusicBox(data.getEduCourseMusicId(), data.getCourseId()).enqueue(new Callback<GsonSimpleBean>() {
                        @Override
                        public void onResponse(Call<GsonSimpleBean> call, Response<GsonSimpleBean> response) {
                            // Retrofit calls onResponse for any HTTP reply, including error codes,
                            // so the reload event is posted whether or not the server removed the
                            // item.
                            EventBus.getDefault().post("changeCourseMusicBox");
                        }

                        @Override
                        public void onFailure(Call<GsonSimpleBean> call, Throwable t) {
                            // On a network failure the message is shown if present, delete mode is
                            // turned off, and a reload is still requested.
                            if (!TextUtils.isEmpty(t.getMessage())) {
                                ToastUtils.showToast(mContext, t.getMessage());
                            }
                            isDelete = false;
                            notifyDataSetChanged();
                            EventBus.getDefault().post("changeCourseMusicBox");
                        }
                    });
                }

                @Override
                public void cancle() {
                    UmengUtils.toClick(mContext, "曲谱盒子列表", "取消删除");
                    // Cancelling only leaves delete mode; no request is sent.
                    isDelete = false;
                    notifyDataSetChanged();
                }
            });
        });


    }

    /**
     * Package-private and shared by all rows; it is set by a long press and cleared by cancel or
     * by a failed request.
     */
    boolean isDelete;

    /**
     * Defaults to true. When false, every detail-branch tap goes to the box detail screen, and the
     * value is also forwarded to the class screens.
     */
    private boolean isPiano = true;

    /**
     * Only forwarded as the "toolTag" extra to the class screens.
     */
    private int toolTag = 1;

    public void setPiano(boolean piano) {
        isPiano = piano;
    }

    public void setToolTag(int toolTag) {
        this.toolTag = toolTag;
    }

    private String studentId = "";

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }
}
