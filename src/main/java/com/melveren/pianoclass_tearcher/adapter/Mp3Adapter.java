/*
 * Binds MusicMp3ListBean rows as plain entries that show only the name and a fixed mp3 image.
 */
package com.melveren.pianoclass_tearcher.adapter;

import android.content.Context;
import android.view.View;

import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.ui.CommonRecyclerAdapter;
import com.melveren.pianoclass_tearcher.ui.ViewHolder;

import java.util.List;

import ysgq.yuehyf.com.communication.entry.MusicMp3ListBean;

public class Mp3Adapter extends CommonRecyclerAdapter<MusicMp3ListBean> {

    public Mp3Adapter(Context context, List<MusicMp3ListBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, MusicMp3ListBean bean) {
        holder.setText(R.id.tv_name, bean.getName());
        // INVISIBLE hides the hand label but keeps its space in the row layout.
        holder.getView(R.id.tv_hand).setVisibility(View.INVISIBLE);
        holder.setImageResource(R.id.iv_head, R.drawable.mp3);
    }
}
