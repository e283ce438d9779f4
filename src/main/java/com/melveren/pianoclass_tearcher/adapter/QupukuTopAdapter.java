/*
 * Shows one subject name per row. The single row at chosePosition shows the v_1 indicator with
 * white text, and every other row hides the indicator and uses the tran_80 colour.
 */
package com.melveren.pianoclass_tearcher.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.ui.CommonRecyclerAdapter;
import com.melveren.pianoclass_tearcher.ui.ViewHolder;

import java.util.List;

import ysgq.yuehyf.com.communication.bean.GsonGetSubjectListBean;

public class QupukuTopAdapter extends CommonRecyclerAdapter<GsonGetSubjectListBean.ResultDataBean> {

    /**
     * Defaults to 0, so the first row is highlighted until a caller picks another.
     */
    private int chosePosition = 0;

    public QupukuTopAdapter(Context context, List<GsonGetSubjectListBean.ResultDataBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    /**
     * Redraws every row because the previously highlighted row must also be reset.
     */
    public void setChosePosition(int chosePosition) {
        this.chosePosition = chosePosition;
        notifyDataSetChanged();
    }

    @Override
    public void convert(ViewHolder holder, GsonGetSubjectListBean.ResultDataBean resultDataBean) {

    }

    public int getChosePosition() {
        return chosePosition;
    }

    @Override
    public void convert(ViewHolder holder, int position) {
        TextView tvName = ((TextView) holder.getView(R.id.tv_name));
        View v = holder.getView(R.id.v_1);
        tvName.setText(mData.get(position).getName());

        // Uses INVISIBLE rather than GONE so the indicator keeps its space and the rows keep the
        // same height.
        if (chosePosition == position) {
            v.setVisibility(View.VISIBLE);
            tvName.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            v.setVisibility(View.INVISIBLE);
            tvName.setTextColor(mContext.getResources().getColor(R.color.tran_80));
        }
    }
}
