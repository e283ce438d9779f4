/*
 * Shows read-only TaskDetail rows: name, count and speed, and a status line. Type picks the icon
 * and the unit text after the count. The status reads completed when getIsAccomplishAlone() is 1
 * or the done count equals the target. Otherwise it shows the remainder in orange.
 */
package com.melveren.pianoclass_tearcher.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.base.BaseActivity;
import com.melveren.pianoclass_tearcher.ui.CommonRecyclerAdapter;
import com.melveren.pianoclass_tearcher.ui.ViewHolder;

import java.util.List;

import ysgq.yuehyf.com.communication.entry.TaskDetail;

@Deprecated
public class LianqinDetailAdapter extends CommonRecyclerAdapter<TaskDetail> {

    public LianqinDetailAdapter(BaseActivity context, List data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, TaskDetail bean) {
        TextView tv_name = (TextView) holder.getView(R.id.tv_name);
        ImageView iv_cover = (ImageView) holder.getView(R.id.iv_cover);
        TextView tv_times = (TextView) holder.getView(R.id.tv_times);
        TextView tv_times2 = (TextView) holder.getView(R.id.tv_times2);
        TextView tv_ok = (TextView) holder.getView(R.id.tv_ok);
        tv_name.setText(bean.getMusicfileName());
        tv_times.setText(bean.getExerciseNumber() + "");
        tv_times2.setText(bean.getExerciseSpeed() + "");
        tv_ok.setText(bean.getIsAccomplishAlone() + "");
        if ("3".equals(bean.getType())) {
            iv_cover.setImageResource(R.drawable.ic_shipin);
            // Type "3" shows only "次" with no speed, while types "2" and "1" append the speed and
            // its unit. Any other type keeps the raw speed set above.
            tv_times2.setText("次");
        } else if ("2".equals(bean.getType())) {
            iv_cover.setImageResource(R.drawable.ic_banzou);
            tv_times2.setText("次(" + bean.getExerciseSpeed() + mContext.getString(R.string.pai_premin));
        } else if ("1".equals(bean.getType())) {
            iv_cover.setImageResource(R.drawable.ic_zhutan);
            tv_times2.setText("次(" + bean.getExerciseSpeed() + mContext.getString(R.string.pai_premin));
        }
        if (bean.getIsAccomplishAlone() == 1) {
            tv_ok.setText(R.string.completed);
            //已完成
            tv_ok.setTextColor(mContext.getResources().getColor(R.color.gray_99));
        } else if (bean.getExerciseNumber() == bean.getAccomplishNumber()) {
            //已完成
            tv_ok.setText(R.string.completed);
            tv_ok.setTextColor(mContext.getResources().getColor(R.color.gray_99));
        } else {
            // The remainder is the target minus the done count; for example, 5 − 3 passes 2 to
            // differ_from.
            tv_ok.setText(mContext.getString(R.string.differ_from, bean.getExerciseNumber() - bean.getAccomplishNumber()));
            tv_ok.setTextColor(mContext.getResources().getColor(R.color.orange));
        }
    }
}
