/*
 * Lists names as checkboxes and highlights the selected one, defaulting to the first name. It
 * hands a tapped row's position to the hosting ChoseYinseTuttimanagerActivity. The selection lives
 * only in this adapter and is redrawn for all rows on each change.
 */
package com.melveren.pianoclass_tearcher.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;

import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.activity.banke.ChoseYinseTuttimanagerActivity;
import com.melveren.pianoclass_tearcher.ui.CommonRecyclerAdapter;
import com.melveren.pianoclass_tearcher.ui.ViewHolder;

import java.util.List;

public class YinseNameAdapter2 extends CommonRecyclerAdapter<String> {

    private String yinse;

    public YinseNameAdapter2(Context context, List<String> datas, int layoutId) {
        super(context, datas, layoutId);
    }


    @Override
    public void convert(ViewHolder holder, final int position) {
        super.convert(holder, position);
        final String name = mData.get(position);
        final CheckBox view = holder.getView(R.id.cb_name);
        // The v1 marker may be missing from the row layout, hence the null checks. The selected
        // row gets orange and the others the transition colour.
        View v1 = holder.getView(R.id.v1);
        if (TextUtils.isEmpty(yinse)) {
            // Defaults the selection to the first name, so the list must not be empty.
            yinse = mData.get(0);
        }
        if (name.equals(yinse)) {
            view.setChecked(true);
            if (v1 != null) {
                v1.setBackgroundResource(R.color.orange);
            }
        } else {
            view.setChecked(false);
            if (v1 != null) {
                v1.setBackgroundResource(R.color.transition);
            }
        }
        holder.setText(R.id.cb_name, "" + name);
        // The listener sits on the checkbox rather than the row. It passes the position captured
        // at bind time, so the host's data must keep this list's order.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                yinse = name;
                notifyDataSetChanged();
                ((ChoseYinseTuttimanagerActivity) (mContext)).chose(position);
            }
        });
    }

    /**
     * Left empty; rows are bound in the position overload above, which calls the base
     * implementation first.
     */
    @Override
    public void convert(ViewHolder holder, String item) {

    }
}
