/*
 * Grid of student avatars with an expand switch and a chosen position. It shows at most 6 students
 * until setShow(true), and getChoseBean reads the student at the chosen position. Binding is done
 * by position: when tag is 1, avatars after the chosen position are greyed, and students on leave
 * are greyed and marked whatever the tag.
 */
package com.melveren.pianoclass_tearcher.adapter;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.ui.CommonRecyclerAdapter;
import com.melveren.pianoclass_tearcher.ui.ViewHolder;
import com.melveren.pianoclass_tearcher.utils.ImageLoadoptions;

import java.util.List;

import ysgq.yuehyf.com.communication.bean.GsonGetStudentListBean;

public class Student2Adapter extends CommonRecyclerAdapter<GsonGetStudentListBean.ResultDataBean> {

    private boolean isShow;
    /**
     * Starts at 0, and getChoseBean indexes mData with it, so an empty list throws
     * IndexOutOfBoundsException.
     */
    private int chosePosition = 0;
    /**
     * Set only by the constructor; only the value 1 enables greying by position.
     */
    private int tag = 0;

    public Student2Adapter(Context context, List<GsonGetStudentListBean.ResultDataBean> datas, int layoutId, int tag) {
        super(context, datas, layoutId);
        this.tag = tag;
    }

    public void setShow(boolean show) {
        isShow = show;
        notifyDataSetChanged();
    }

    public int getChosePosition() {
        return chosePosition;
    }

    public void setChosePosition(int chosePosition) {
        this.chosePosition = chosePosition;
        notifyDataSetChanged();
    }

    public GsonGetStudentListBean.ResultDataBean getChoseBean() {
        return mData.get(chosePosition);
    }

    /**
     * Left empty, because all binding happens in the position-based overload below.
     */
    @Override
    public void convert(ViewHolder holder, GsonGetStudentListBean.ResultDataBean bean) {
    }

    @Override
    public int getItemCount() {
        // For example, 10 students show 6 collapsed and 10 expanded; 4 students show 4 either way.
        if (isShow) {
            return mData.size();
        } else {
            return mData.size() > 6 ? 6 : mData.size();
        }
    }

    @Override
    public void convert(ViewHolder holder, int position) {
        GsonGetStudentListBean.ResultDataBean bean = mData.get(position);
        holder.setText(R.id.tv_name, bean.getName());
        holder.setImageByUrl(R.id.iv_head, new ViewHolder.HolderImageLoader(bean.getHeadpic()) {

            @Override
            public void displayImage(Context context, ImageView imageView, String url) {
                ImageLoader.getInstance().displayImage(url, imageView, ImageLoadoptions.getHeadOptions());
            }
        });
        ((ImageView) holder.getView(R.id.iv_head)).setColorFilter(null);
        // For example, with tag 1 and chosePosition 2, positions 3 and later are grey and
        // positions 0 to 2 keep colour. The filter is cleared just above so recycled rows start in
        // colour.
        if (tag == 1 && position > chosePosition) {
            //将图片置为灰色
            ColorMatrix cm = new ColorMatrix();
            // Saturation 0 turns the colour matrix into greyscale.
            cm.setSaturation(0);
            ((ImageView) holder.getView(R.id.iv_head)).setColorFilter(new ColorMatrixColorFilter(cm));
        }

        //如果学生正在请假，将学生头像置灰
        if ("1".equals(bean.getStudnentIsLeave())) {
            //将图片置为灰色
            ColorMatrix cm = new ColorMatrix();
            cm.setSaturation(0);
            ((ImageView) holder.getView(R.id.iv_head)).setColorFilter(new ColorMatrixColorFilter(cm));
            // The leave label is shown, or hidden again on recycled rows, in step with the leave
            // grey.
            holder.getView(R.id.tv_leave).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.tv_leave).setVisibility(View.GONE);
        }
    }
}
