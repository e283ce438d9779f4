/*
 * Lists playback speed integers as check boxes, with the row equal to the chosen value checked.
 * The choice is set from outside through setChoseBean, which redraws all rows.
 */
package com.melveren.pianoclass_tearcher.adapter;

import android.content.Context;
import android.widget.CheckBox;

import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.ui.CommonRecyclerAdapter;
import com.melveren.pianoclass_tearcher.ui.ViewHolder;

import java.util.List;

public class SpeedAdapter extends CommonRecyclerAdapter<Integer> {
    /**
     * Adds no methods; it only gives the shared callback interface a name nested in this adapter.
     */
    public interface OnItemClickListener extends com.melveren.pianoclass_tearcher.callback.OnItemClickListener {
    }

    private Integer choseBean;
    public SpeedAdapter(Context context, List datas, int layoutId) {
        super(context, datas, layoutId);
    }

    /**
     * convert calls equals on this value, so it has to be set to a non-null Integer before any row
     * is bound.
     */
    public void setChoseBean(Integer choseBean) {
        this.choseBean = choseBean;
        notifyDataSetChanged();
    }

    @Override
    public void convert(ViewHolder holder, final Integer speed) {
        CheckBox cb_name = holder.getView(R.id.cb_name);
        holder.setText(R.id.cb_name, ""+speed);
        // Integer.equals compares values, so a chosen 100 matches a separately boxed 100 in the
        // list.
        cb_name.setChecked(choseBean.equals(speed));
    }
}
