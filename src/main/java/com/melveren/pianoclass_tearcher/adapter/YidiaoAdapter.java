/*
 * Shows YiDiaoBean items as checkboxes and checks only the one equal to the bean last passed to
 * setChoseBean.
 */
package com.melveren.pianoclass_tearcher.adapter;

import android.content.Context;
import android.widget.CheckBox;

import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.bean.YiDiaoBean;
import com.melveren.pianoclass_tearcher.ui.CommonRecyclerAdapter;
import com.melveren.pianoclass_tearcher.ui.ViewHolder;

import java.util.List;

public class YidiaoAdapter extends CommonRecyclerAdapter<YiDiaoBean> {

    private YiDiaoBean choseBean;

    public YidiaoAdapter(Context context, List datas, int layoutId) {
        super(context, datas, layoutId);
    }

    /**
     * Stores the selection and redraws every row so the old check is cleared. It must run before
     * rows bind, because convert calls equals on this field.
     */
    public void setChoseBean(YiDiaoBean bean) {
        choseBean = bean;
        notifyDataSetChanged();
    }

    @Override
    public void convert(ViewHolder holder, final YiDiaoBean bean) {
        final CheckBox view = holder.getView(R.id.cb_name);
        holder.setText(R.id.cb_name, bean.getName());
        view.setChecked(choseBean.equals(bean));
    }
}
