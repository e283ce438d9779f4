/*
 * Shows StudentBean rows with a name, a head picture and a hand indicator, and highlights the row
 * whose bean equals the stored studentBean. All binding happens in the position-based convert
 * overload, which reads mData directly; the bean-based overload is empty. setBean only stores the
 * selection, so the caller must notify the adapter before the highlight moves.
 */
package com.melveren.pianoclass_tearcher.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.ui.CommonRecyclerAdapter;
import com.melveren.pianoclass_tearcher.ui.ViewHolder;
import com.melveren.pianoclass_tearcher.utils.ImageLoadoptions;

import java.util.List;

import ysgq.yuehyf.com.communication.entry.StudentBean;

public class MoreStudentAdapter extends CommonRecyclerAdapter<StudentBean> {

    /**
     * The selected student, compared with equals during binding; when it is null, no row is
     * highlighted.
     */
    private StudentBean studentBean;

    public MoreStudentAdapter(Context context, List<StudentBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    public List<StudentBean> getDatas(){
        return mData;
    }

    public StudentBean getBean() {
        return studentBean;
    }

    public void setBean(StudentBean bean) {
        this.studentBean = bean;
    }

    @Override
    public void convert(ViewHolder holder, StudentBean bean) {

    }

    @Override
    public void convert(ViewHolder holder, int position) {
        View view = holder.getView(R.id.iv_hand);
        StudentBean bean = mData.get(position);
        TextView tv_name = holder.getView(R.id.tv_name);
        tv_name.setText(bean.getStudentName());
        // The head picture is loaded through Universal Image Loader with the head options from
        // ImageLoadoptions.
        holder.setImageByUrl(R.id.iv_head, new ViewHolder.HolderImageLoader(bean.getHeadPic()) {
            @Override
            public void displayImage(Context context, ImageView imageView, String resPath) {
                ImageLoader.getInstance().displayImage(resPath, imageView, ImageLoadoptions.getHeadOptions());
            }

        });

        ImageView iv_head = holder.getView(R.id.iv_head);
        // Clears any color filter the reused ImageView may still carry from an earlier bind.
        iv_head.setColorFilter(null);

        if (bean.isHand()) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }

        // Being offline overrides the hand flag: the indicator is hidden and the bean's hand flag
        // is reset to false, so binding changes the data itself.
        if (!bean.isOnling()) {
            view.setVisibility(View.GONE);
            bean.setHand(false);
        }

        // Orange background for the selected student, gray for every other row.
        if (bean.equals(studentBean)) {
            tv_name.setBackgroundResource(R.drawable.shape_bg_orange_12);


        } else {
            tv_name.setBackgroundResource(R.drawable.shape_bg_gray8c_12);

        }
    }
}
