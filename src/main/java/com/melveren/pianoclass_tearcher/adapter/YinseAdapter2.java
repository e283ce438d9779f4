/*
 * Lists instruments as checkboxes, checking the one whose name matches the current selection; a
 * tap reports the choice and closes the screen. The starting selection comes from the "yinse"
 * shared preference. A tap changes only the in-memory value, redraws the rows, posts a BusEvent
 * carrying the instrument and finishes the hosting activity.
 */
package com.melveren.pianoclass_tearcher.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.CheckBox;

import com.example.commonlib.base.BusEvent;
import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.ui.CommonRecyclerAdapter;
import com.melveren.pianoclass_tearcher.ui.ViewHolder;
import com.melveren.pianoclass_tearcher.utils.piano.XmlParseUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import ysgq.yuehyf.com.androidframework.SharedPreferencesUtils;

public class YinseAdapter2 extends CommonRecyclerAdapter<XmlParseUtils.Instrument> {
    /**
     * Read once when the adapter is built; an empty value is replaced by the first item's name
     * during binding.
     */
    private String yinse = SharedPreferencesUtils.getString("yinse", "");
    /**
     * Chooses the event message, UPDATE_YINSE_ALL when true and UPDATE_YINSE otherwise.
     */
    private boolean isAll;

    public YinseAdapter2(Context context, List<XmlParseUtils.Instrument> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    public YinseAdapter2(Context context, List<XmlParseUtils.Instrument> datas, int layoutId, boolean isAll) {
        super(context, datas, layoutId);
        this.isAll = isAll;
    }

    @Override
    public void convert(final ViewHolder holder, final XmlParseUtils.Instrument instrument) {
        CheckBox view = holder.getView(R.id.cb_name);
        if (TextUtils.isEmpty(yinse)) {
            // Falls back to the first instrument, which needs the list to be non-empty.
            yinse = mData.get(0).getName();
        }
        if (instrument.getName().equals(yinse)) {
            view.setChecked(true);
        } else {
            view.setChecked(false);
        }
        holder.setText(R.id.cb_name, "" + instrument.getName());
        holder.itemView.setOnClickListener(v -> {
            yinse = instrument.getName();
            notifyDataSetChanged();
            BusEvent event = new BusEvent();
            if (isAll) {
                event.setMsg("UPDATE_YINSE_ALL");
            } else {
                event.setMsg("UPDATE_YINSE");
            }
            event.setData(instrument);
            // mContext must be an Activity, since the next step casts it to close the screen after
            // posting.
            EventBus.getDefault().post(event);
            ((Activity) mContext).finish();
        });
    }
}
