/*
 * Renders a row of month labels under one year string and highlights a single chosen position. The
 * year and the starting selection come from the current date at construction. With type 1 the
 * highlight recolors only the month, in yellow; otherwise both labels turn white or translucent.
 */
package com.melveren.pianoclass_tearcher.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.ui.CommonRecyclerAdapter;
import com.melveren.pianoclass_tearcher.ui.ViewHolder;

import java.util.Calendar;
import java.util.List;

public class DataAdapter extends CommonRecyclerAdapter<String> {
    private int chosePosition;
    /**
     * Read once in the constructor, so every row shows the same year, even after the calendar year
     * changes.
     */
    private final String year;
    private int type = -1;

    public DataAdapter(Context context, List mData, int mLayoutId) {
        super(context, mData, mLayoutId);
        Calendar calendar = Calendar.getInstance();
        year = String.valueOf(calendar.get(Calendar.YEAR));
        // Calendar.MONTH counts from 0, so in March the third row starts out chosen. This lines up
        // only when mData begins with January.
        chosePosition = calendar.get(Calendar.MONTH);
    }

    public DataAdapter(Context context, List mData, int mLayoutId, int type) {
        super(context, mData, mLayoutId);
        Calendar calendar = Calendar.getInstance();
        year = String.valueOf(calendar.get(Calendar.YEAR));
        chosePosition = calendar.get(Calendar.MONTH);
        // The four-argument constructor always switches to the type 1 palette, in which tv_year
        // keeps its layout color.
        this.type = 1;
    }

    public void setChosePosition(int chosePosition) {
        this.chosePosition = chosePosition;
        notifyDataSetChanged();
    }

    public int getChosePosition() {
        return chosePosition;
    }

    @Override
    public void convert(ViewHolder holder, String s) {

    }

    @Override
    public void convert(ViewHolder holder, int position) {
        TextView tv_month = (TextView) holder.getView(R.id.tv_month);
        TextView tv_year = (TextView) holder.getView(R.id.tv_year);
        View v_chose = holder.getView(R.id.v_chose);
        tv_month.setText(mData.get(position));
        tv_year.setText(year);

        if (chosePosition == position) {
            v_chose.setVisibility(View.VISIBLE);
            if (type == 1) {
                tv_month.setTextColor(mContext.getResources().getColor(R.color.yello_f7));
            } else {
                tv_month.setTextColor(mContext.getResources().getColor(R.color.white));
                tv_year.setTextColor(mContext.getResources().getColor(R.color.white));
            }

        } else {
            v_chose.setVisibility(View.INVISIBLE);
            if (type == 1) {
                tv_month.setTextColor(mContext.getResources().getColor(R.color.gray_99));
            } else {
                tv_month.setTextColor(mContext.getResources().getColor(R.color.tran_80));
                tv_year.setTextColor(mContext.getResources().getColor(R.color.tran_80));
            }
        }
    }
}
