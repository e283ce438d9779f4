/*
 * Renders a strip of string tabs with exactly one chosen position. setChosePosition stores the
 * index and redraws every row, and each row compares its own position with it to choose the
 * indicator and text color.
 */
package com.melveren.pianoclass_tearcher.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.ui.CommonRecyclerAdapter;
import com.melveren.pianoclass_tearcher.ui.ViewHolder;

import java.util.List;

public class CepingTopAdapter extends CommonRecyclerAdapter<String> {
    /**
     * Starts at 0, so the first tab is chosen until setChosePosition is called.
     */
    private int chosePosition = 0;

    public CepingTopAdapter(Context context, List mData, int mLayoutId) {
        super(context, mData, mLayoutId);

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
        TextView tv_name = (TextView) holder.getView(R.id.tv_name);
        View v_chose = holder.getView(R.id.v_1);

        tv_name.setText(mData.get(position));

        if (chosePosition == position) {
            v_chose.setVisibility(View.VISIBLE);
            tv_name.setTextColor(mContext.getResources().getColor(R.color.black_21));
            v_chose.setBackgroundResource(R.drawable.shape_bg_orange_12);
        } else {
            // Unchosen rows make the indicator INVISIBLE rather than GONE, so all tabs keep the
            // same layout height.
            v_chose.setVisibility(View.INVISIBLE);
            tv_name.setTextColor(mContext.getResources().getColor(R.color.gray_80));

        }
    }
}
