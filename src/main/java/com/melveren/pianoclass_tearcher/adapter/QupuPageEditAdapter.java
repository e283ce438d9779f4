/*
 * Pages MusicListBean covers as small item_qupu_edit views, each with a close icon. After the user
 * confirms a dialog, the close icon calls delCourseFile and, on a successful reply, posts the bean
 * on the EventBus. A bean with a null id skips the request and is posted at once. The adapter
 * never changes its own list, and a posted bean is its only outward signal. The mChildCount
 * counter and the getItemPosition override make notifyDataSetChanged rebuild every page, which the
 * default position handling would keep in place.
 */
package com.melveren.pianoclass_tearcher.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.utils.DialogUtils;
import com.melveren.pianoclass_tearcher.utils.ImageLoadoptions;
import com.melveren.pianoclass_tearcher.utils.ToastUtils;
import com.melveren.pianoclass_tearcher.utils.UmengUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ysgq.yuehyf.com.communication.bean.GsonSimpleBean;
import ysgq.yuehyf.com.communication.entry.MusicListBean;
import ysgq.yuehyf.com.communication.utils.GlobalUtils;
import ysgq.yuehyf.com.communication.utils.RetrofitUtils;

/**
 * 曲谱小图显示，自带删除功能
 */
public class QupuPageEditAdapter extends PagerAdapter {
    private final List<MusicListBean> imageUrls;
    private final Context activity;
    /**
     * This counts the pages still to report as POSITION_NONE after the last notifyDataSetChanged.
     */
    private int mChildCount = 0;


    public QupuPageEditAdapter(List<MusicListBean> data, Context context) {
        imageUrls = data;
        activity = context;
    }


    @Override
    public void notifyDataSetChanged() {
        // The count is set before super because super asks getItemPosition about the existing
        // pages during this same call. With three items, mChildCount becomes 3, and the next three
        // getItemPosition calls return POSITION_NONE while counting down to 0. Later calls fall
        // back to the default.
        mChildCount = getCount();
        super.notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        if (mChildCount > 0) {
            mChildCount--;
            return POSITION_NONE;
        }
        return super.getItemPosition(object);
    }

    @Override
    public int getCount() {
        if (imageUrls == null) {
            return 0;
        }
        return imageUrls.size();
    }


    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        final MusicListBean bean = imageUrls.get(position);
        final String imgPath = bean.getCover();
        View v = LayoutInflater.from(activity).inflate(R.layout.item_qupu_edit, null);
        ImageView photoView = (ImageView) v.findViewById(R.id.iv_head);
        ImageLoader.getInstance().displayImage(imgPath, photoView, ImageLoadoptions.getFangOptions());

        v.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UmengUtils.toClick(activity, "课堂批注", "删除");
                DialogUtils dialogUtils = new DialogUtils(activity);
                // The context must be a FragmentActivity for this cast.
                dialogUtils.showDialog((FragmentActivity) activity, activity.getString(R.string.is_delete_qupu));
                dialogUtils.setCallBack(new DialogUtils.Callback() {
                    @Override
                    public void confim() {
                        // Only a null id skips the server call; an empty id string is still sent.
                        if (bean.getId() != null) {
                            Call<GsonSimpleBean> simpleBeanCall1 = RetrofitUtils.getInstance().delCourseFile(GlobalUtils.uid, bean.getId());
                            simpleBeanCall1.enqueue(new Callback<GsonSimpleBean>() {
                                @Override
                                public void onResponse(Call<GsonSimpleBean> call, Response<GsonSimpleBean> response) {

                                    // An unsuccessful reply returns silently, with no toast and no
                                    // event, and the page stays.
                                    if (!response.isSuccessful() || response.body() == null || !"0".equals(response.body().getReplyCode())) {
                                        return;
                                    }
                                    ToastUtils.showToast(activity, activity.getString(R.string.has_delete));
                                    // Posted only for a successful reply (status and reply code). When the call
                                    // fails, nothing is posted and the error is shown.
                                    EventBus.getDefault().post(bean);
                                }

                                @Override
                                public void onFailure(Call<GsonSimpleBean> call, Throwable t) {
                                    // The toast shows the throwable's toString as its text.
                                    ToastUtils.showToast(activity, t.toString());
                                }
                            });
                        } else {
                            // A bean that was never stored on the server is posted at once,
                            // without a toast.
                            EventBus.getDefault().post(bean);
                        }
                    }

                    @Override
                    public void cancle() {

                    }
                });
            }
        });
        container.addView(v);
        return v;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

}
