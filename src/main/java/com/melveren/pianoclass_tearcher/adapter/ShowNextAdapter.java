/*
 * Single-choice list of category beans drawn as check boxes. Tapping a row stores that bean as the
 * choice and redraws the list so only that row is checked. getChoseBean returns the choice, which
 * is null until the first tap.
 */
package com.melveren.pianoclass_tearcher.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.ui.CommonRecyclerAdapter;
import com.melveren.pianoclass_tearcher.ui.ViewHolder;

import java.util.List;

import ysgq.yuehyf.com.communication.bean.GsonYyqfengleiBean;

public class ShowNextAdapter extends CommonRecyclerAdapter<GsonYyqfengleiBean.ResultDataBean> {
    private GsonYyqfengleiBean.ResultDataBean choseBean;
    public ShowNextAdapter(Context context, List<GsonYyqfengleiBean.ResultDataBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    public GsonYyqfengleiBean.ResultDataBean getChoseBean() {
        return choseBean;
    }

    @Override
    public void convert(ViewHolder holder, final GsonYyqfengleiBean.ResultDataBean category) {
        CheckBox cb_name = holder.getView(R.id.cb_name);
        // Uses identity (==), so after the data is replaced by new objects no row shows as
        // checked, even if the names match.
        cb_name.setChecked(category == choseBean);
        // Concatenating with "" turns a null name into the text "null" instead of failing.
        holder.setText(R.id.cb_name, ""+category.getName());
        // A new listener is set on every bind, replacing the one left by the item the recycled row
        // showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choseBean = category;
                notifyDataSetChanged();
            }
        });
    }
}
