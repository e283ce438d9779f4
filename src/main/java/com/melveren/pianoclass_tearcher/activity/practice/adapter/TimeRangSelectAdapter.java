/*
 * Binds each TimeRangBean to one row of a time-range list. The title is colored by whether the
 * item is selected. The hasdatatip view is toggled by whether the item has data. The divider line
 * is toggled by where the item sits in the adapter's list.
 */
package com.melveren.pianoclass_tearcher.activity.practice.adapter;

import android.content.Context;
import android.view.View;

import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.ui.CommonRecyclerAdapter;
import com.melveren.pianoclass_tearcher.ui.ViewHolder;

import java.util.List;

import ysgq.yuehyf.com.communication.entry.practice.TimeRangBean;

public class TimeRangSelectAdapter extends CommonRecyclerAdapter<TimeRangBean> {


    public TimeRangSelectAdapter(Context context, List<TimeRangBean> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, TimeRangBean item) {
        holder.setText(R.id.timetile,item.getTitle());
        // A selected item takes orange_f7 and every other item takes gray_3b. The color is set in
        // both branches because recycled holders keep the previous row's color.
        if(item.isIsselect()){
            holder.setTextColor(R.id.timetile,mContext.getResources().getColor(R.color.orange_f7));
        }else{
            holder.setTextColor(R.id.timetile,mContext.getResources().getColor(R.color.gray_3b));
        }
        if(item.isHasdata()){
            // The hint is hidden when the item reports data and shown when it does not.
            holder.setViewVisibility(R.id.hasdatatip,View.GONE);
        }else{
            holder.setViewVisibility(R.id.hasdatatip,View.VISIBLE);
        }
        // the divider is hidden only below the last item
        if(getData().indexOf(item)==getData().size()-1){
            // indexOf compares by equals and returns the first match. It also scans the whole list
            // on every bind.
            holder.setViewVisibility(R.id.line,View.GONE);
        }else{
            holder.setViewVisibility(R.id.line,View.VISIBLE);
        }


    }
}
