/*
 * Lists audio entries by name and colours one selected entry orange and every other entry gray.
 * The selection is held as the bean itself: setChosePosition sets it and getLastMusicMp3ListBean
 * reads it back.
 */
package com.melveren.pianoclass_tearcher.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.ui.CommonRecyclerAdapter;
import com.melveren.pianoclass_tearcher.ui.ViewHolder;

import java.util.List;

import ysgq.yuehyf.com.communication.entry.MusicMp3ListBean;

public class ShipinJiangjieAdapter extends CommonRecyclerAdapter<MusicMp3ListBean> {

    /**
     * Null means no row is highlighted. Rows are matched with equals, so matching follows
     * MusicMp3ListBean's own equals.
     */
    private MusicMp3ListBean lastMusicMp3ListBean;

    public ShipinJiangjieAdapter(Context context, List datas, int layoutId) {
        super(context, datas, layoutId);
    }

    /**
     * Redraws every row so that the previously highlighted row goes back to gray.
     */
    public void setChosePosition(MusicMp3ListBean musicMp3ListBean) {
        lastMusicMp3ListBean = musicMp3ListBean;
        notifyDataSetChanged();
    }

    public MusicMp3ListBean getLastMusicMp3ListBean() {
        return lastMusicMp3ListBean;
    }

    @Override
    public void convert(ViewHolder holder, MusicMp3ListBean musicMp3ListBean) {
        ImageView iv_close = holder.getView(R.id.iv_close);
        // The close icon is hidden on every row of this list.
        iv_close.setVisibility(View.GONE);
        TextView textView = holder.getView(R.id.tv_name);

        textView.setText(musicMp3ListBean.getName());
        // Each bind sets the colour both ways, because a recycled row would otherwise keep an
        // earlier orange.
        if(lastMusicMp3ListBean != null && musicMp3ListBean.equals(lastMusicMp3ListBean)){
            textView.setTextColor(mContext.getResources().getColor(R.color.orange));
        }else {
            textView.setTextColor(mContext.getResources().getColor(R.color.gray_80));
        }
    }
}
