/*
 * Shows practice task days as selectable rows, each with a weekday label, a date, a done checkbox
 * and a highlight on the chosen day. The chosen day starts as the first item and changes through
 * setChoseBean, which rebinds every row. convert picks the highlight by comparing each bean with
 * that choice through equals.
 */
package com.melveren.pianoclass_tearcher.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.TextView;

import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.ui.CommonRecyclerAdapter;
import com.melveren.pianoclass_tearcher.ui.ViewHolder;

import java.util.List;

import ysgq.yuehyf.com.communication.GlobleStaticString;
import ysgq.yuehyf.com.communication.bean.TaskPiano;

/**
 * @Title TaskTimeAdapter
 * @ Description 任务日期
 */
public class TaskTimeAdapter extends CommonRecyclerAdapter<TaskPiano> {

    /**
     * Stays null if the list was empty at construction, until setChoseBean is called. In that case
     * no row is highlighted.
     */
    private TaskPiano choseBean;

    public TaskTimeAdapter(Context context, List<TaskPiano> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
        if (mDatas.size() > 0) {
            choseBean = mDatas.get(0);
        }
    }

    public void setChoseBean(TaskPiano task) {
        choseBean = task;
        // A full rebind returns the old row to gray and also turns the new row orange.
        notifyDataSetChanged();
    }

    @Override
    public void convert(ViewHolder holder, TaskPiano bean) {
        TextView tv_date = ((TextView) holder.getView(R.id.tv_date));
        TextView tv_week = (TextView) holder.getView(R.id.tv_week);
        String week = bean.getWeek();
        if (!TextUtils.isEmpty(week)) {

            String  weekString = "";
            // Values 1 to 7 each select one label constant, and any other number leaves the text
            // empty. A non-numeric week throws NumberFormatException, and nothing here catches it.
            switch (Integer.parseInt(week)) {
                case 1:
                    weekString = GlobleStaticString.zhouyi;
                    break;
                case 2:
                    weekString = GlobleStaticString.zhouer;
                    break;
                case 3:
                    weekString = GlobleStaticString.zhousa;
                    break;
                case 4:
                    weekString = GlobleStaticString.zhousi;
                    break;
                case 5:
                    weekString = GlobleStaticString.zhouwu;
                    break;
                case 6:
                    weekString = GlobleStaticString.zhouli;
                    break;
                case 7:
                    weekString = GlobleStaticString.zhouri;
                    break;
            }
            tv_week.setText(weekString);
        } else {
            tv_week.setText("");
        }
        try {
            // A 10-character value is taken as yyyy-MM-dd, and substring(5) keeps only MM-dd.
            // Other lengths are shown in full. If the read throws, for example on a null value,
            // the text is cleared.
            if (bean.getDateTime().length() == 10) {
                tv_date.setText(bean.getDateTime().substring(5));
            }else{
                tv_date.setText(bean.getDateTime());
            }
        } catch (Exception e) {
            tv_date.setText("");
        }
        ((CheckBox) holder.getView(R.id.iv_week)).setChecked(bean.isAccomplish()==1);
        // Both branches set text colour and background on every bind, because recycled rows would
        // otherwise keep the style of the last bean they showed.
        if (bean.equals(choseBean)) {
            tv_date.setTextColor(mContext.getResources().getColor(R.color.orange));
            tv_week.setTextColor(mContext.getResources().getColor(R.color.orange));
            holder.itemView.setBackground(mContext.getResources().getDrawable(R.drawable.shape_bg_white_4));
        } else {
            tv_date.setTextColor(mContext.getResources().getColor(R.color.gray_3b));
            tv_week.setTextColor(mContext.getResources().getColor(R.color.gray_3b));
            holder.itemView.setBackground(mContext.getResources().getDrawable(R.drawable.shape_bg_gray4));
        }
    }
}
