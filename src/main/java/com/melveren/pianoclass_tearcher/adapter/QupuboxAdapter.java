/*
 * Lays out course music boxes as a grid of cover images with titles, opens the matching detail
 * screen on tap, and supports deleting boxes. Deletion is a two-step mode: in an adapter built
 * with the five-argument constructor, a long press sets a shared isDelete flag and rebinds all
 * rows so every close icon appears. Tapping a close icon asks for confirmation, then calls one of
 * two server endpoints depending on whether the box has an eduCourseMusicId. The adapter does not
 * change its own list; it posts string events on the default EventBus once the server replies.
 */
package com.melveren.pianoclass_tearcher.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.activity.qupu.QupuBookDetailActivity;
import com.melveren.pianoclass_tearcher.activity.qupu.QupuBoxDetailActivity;
import com.melveren.pianoclass_tearcher.activity.qupu.QupuDetailActivity;
import com.melveren.pianoclass_tearcher.ui.CommonRecyclerAdapter;
import com.melveren.pianoclass_tearcher.ui.ViewHolder;
import com.melveren.pianoclass_tearcher.utils.DialogUtils;
import com.melveren.pianoclass_tearcher.utils.ImageLoadoptions;
import com.melveren.pianoclass_tearcher.utils.ToastUtils;
import com.melveren.pianoclass_tearcher.utils.UmengUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ysgq.yuehyf.com.androidframework.ScreenUtil;
import ysgq.yuehyf.com.communication.bean.GsonSimpleBean;
import ysgq.yuehyf.com.communication.entry.CourseMusicBox;
import ysgq.yuehyf.com.communication.utils.GlobalUtils;
import ysgq.yuehyf.com.communication.utils.RetrofitUtils;

public class QupuboxAdapter extends CommonRecyclerAdapter<CourseMusicBox> {
    public QupuboxAdapter(Context context, List<CourseMusicBox> datas, int layoutId, String courseId) {
        super(context, datas, layoutId);
        // Each cell is a third of the screen width minus the size30 dimension, e.g. a 1080 px
        // screen with size30 at 30 px gives 360 - 30 = 330 px.
        w = ScreenUtil.getScreenWidth(context) / 3 - context.getResources().getDimensionPixelOffset(R.dimen.size30);
        this.courseId = courseId;
    }

    public QupuboxAdapter(Context context, List<CourseMusicBox> datas, int layoutId, int tag, String courseId) {
        super(context, datas, layoutId);
        w = ScreenUtil.getScreenWidth(context) / 3 - context.getResources().getDimensionPixelOffset(R.dimen.size30);
        // This constructor sets tag to 0, which is the mode where a long press turns on delete
        // mode; the other constructor leaves tag at 1.
        this.tag = 0;
        this.courseId = courseId;
    }

    private final int w;
    private int tag = 1;

    private final String courseId;

    /**
     * When false, boxes that have a music id always open the box detail screen instead of the book
     * detail screen.
     */
    public boolean isPiano = true;


    /**
     * Shared by all rows: while true, every bound row shows its close icon.
     */
    boolean isDelete;

    @Override
    public void convert(ViewHolder holder, CourseMusicBox box) {
        ImageView iv_head = holder.getView(R.id.iv_head);
        ImageView iv_close = holder.getView(R.id.iv_close);
        TextView tv_title = holder.getView(R.id.tv_title);


        tv_title.setVisibility(View.VISIBLE);
        iv_close.setVisibility(View.GONE);

        // The cover keeps a 3:4 aspect ratio, e.g. a width of 330 px gives a height of 330 * 4 / 3
        // = 440 px.
        ScreenUtil.setWH(iv_head, w, w * 4 / 3);

        ScreenUtil.setWH(tv_title, w, ViewGroup.LayoutParams.WRAP_CONTENT);
        tv_title.setText(box.getEduCourseMusicName());

        ImageLoader.getInstance().displayImage(box.getCover(), iv_head, ImageLoadoptions.getFangOptions());
        // Visibility is set on every bind, so recycled views pick up the current delete mode.
        if (isDelete) {
            iv_close.setVisibility(View.VISIBLE);
        } else {
            iv_close.setVisibility(View.INVISIBLE);
        }
        holder.setOnIntemClickListener(v -> {
            UmengUtils.toClick(mContext, "曲谱盒子列表", "点击曲谱盒子");
            // An empty eduCourseMusicId marks an old-format box, which is opened by passing its
            // whole music list as a Serializable extra.
            if (TextUtils.isEmpty(box.getEduCourseMusicId())) {
                //老数据
                Intent intent = new Intent(mContext, QupuDetailActivity.class);
                intent.putExtra("data", (Serializable) box.getMusicList());
                mContext.startActivity(intent);
            } else {
                // A music id that is non-empty and not "0", with isPiano true, opens the book
                // detail screen with tag "10" and this adapter's courseId; anything else falls
                // through to the box detail screen.
                if (!TextUtils.isEmpty(box.getMusicId()) && !"0".equals(box.getMusicId()) && isPiano) {
                    Intent intent = new Intent(mContext, QupuBookDetailActivity.class);
                    intent.putExtra("id", box.getMusicId());
                    intent.putExtra("name", box.getEduCourseMusicName());
                    intent.putExtra("tag", "10");
                    intent.putExtra("courseId", courseId);
                    mContext.startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, QupuBoxDetailActivity.class);
                    intent.putExtra("eduCourseMusicId", box.getEduCourseMusicId());
                    intent.putExtra("name", box.getEduCourseMusicName());
                    mContext.startActivity(intent);
                }
            }
        });
        holder.setOnIntemLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                UmengUtils.toClick(mContext, "曲谱盒子列表", "长按曲谱盒子");
                // Only a tag of 0 enters delete mode and consumes the long press; otherwise it
                // returns false so the event is not consumed.
                if (tag == 0) {
                    isDelete = true;
                    notifyDataSetChanged();
                    return true;
                }
                return false;
            }
        });
        iv_close.setOnClickListener(v -> {
            UmengUtils.toClick(mContext, "曲谱盒子列表", "删除曲谱盒子");
            DialogUtils dialogUtils = new DialogUtils(mContext);
            // The context is cast to FragmentActivity to show the dialog, so the adapter must be
            // created with a FragmentActivity.
            dialogUtils.showDialog((FragmentActivity) mContext, mContext.getString(R.string.is_delete_qupu));
            dialogUtils.setCallBack(new DialogUtils.Callback() {
                @Override
                public void confim() {
                    // Rows are rebound right away, but isDelete stays true, so close icons remain
                    // visible after a confirmed delete.
                    notifyDataSetChanged();
                    if (TextUtils.isEmpty(box.getEduCourseMusicId())) {
                        //老数据
                        List<String> ids = new ArrayList();

                        // Old-format boxes are deleted by collecting the ids of every video in the
                        // music list and removing them in one batch call.
                        for (int i = 0; i < box.getMusicList().size(); i++) {
                            ids.add(box.getMusicList().get(i).getId());
                        }
                        Map<String, Object> stringObjectMap = new HashMap<>();
                        stringObjectMap.put("courseId", box.getCourseId());
                        // The id list is sent as a JSON array string inside the JSON request body.
                        stringObjectMap.put("courseVideoIdList", RetrofitUtils.getJsonStringArray(ids));
                        stringObjectMap.put("userId", GlobalUtils.uid);
                        // The batch removal is sent for courseId and, separately, for
                        // lastCourseId, each when non-empty; if both are empty no request is made.
                        if (!TextUtils.isEmpty(box.getCourseId())) {
                            RetrofitUtils.getInstance().removeCourseVideoBatch(RetrofitUtils.getJsonRequestBody(stringObjectMap)).enqueue(new Callback<GsonSimpleBean>() {
                                @Override
                                public void onResponse(Call<GsonSimpleBean> call, Response<GsonSimpleBean> response) {
                                    // The event is posted whenever a response arrives, without
                                    // checking the HTTP status or reply code.
                                    EventBus.getDefault().post("removeOldMusic");
                                }

                                @Override
                                public void onFailure(Call<GsonSimpleBean> call, Throwable t) {

                                }
                            });
                        }

                        if (!TextUtils.isEmpty(box.getLastCourseId())) {
                            // The same map is reused with courseId overwritten, so the second
                            // request carries the same video ids and user id under the last course
                            // id.
                            stringObjectMap.put("courseId", box.getLastCourseId());
                            RetrofitUtils.getInstance().removeCourseVideoBatch(RetrofitUtils.getJsonRequestBody(stringObjectMap)).enqueue(new Callback<GsonSimpleBean>() {
                                @Override
                                public void onResponse(Call<GsonSimpleBean> call, Response<GsonSimpleBean> response) {
                                    EventBus.getDefault().post("removeOldMusic");
                                }

                                @Override
                                public void onFailure(Call<GsonSimpleBean> call, Throwable t) {

                                }
                            });
                        }

                    } else {
                        RetrofitUtils.getInstance().removeCourseMusicBox(box.getEduCourseMusicId(), box.getCourseId()).enqueue(new Callback<GsonSimpleBean>() {
                            @Override
                            public void onResponse(Call<GsonSimpleBean> call, Response<GsonSimpleBean> response) {
                                // Any response, whatever its status, posts the change event for
                                // listeners to reload the box list.
                                EventBus.getDefault().post("changeCourseMusicBox");
                            }

                            @Override
                            public void onFailure(Call<GsonSimpleBean> call, Throwable t) {
                                ToastUtils.showToast(mContext, t.getMessage());
                            }
                        });
                    }
                }

                @Override
                public void cancle() {
                    // Cancelling leaves delete mode and rebinds all rows so the close icons become
                    // invisible again.
                    isDelete = false;
                    notifyDataSetChanged();
                }
            });
        });
    }
}
