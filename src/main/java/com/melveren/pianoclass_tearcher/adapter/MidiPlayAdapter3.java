/*
 * Binds MusicMp3ListBean rows that show a name, a platform label and a cover icon picked by file
 * type, and forwards taps to a Handler. A tap first needs GlobalUtils.isConnetWifi or isConnetBle
 * to be true; otherwise it opens BleConnectDialogActivity and stops. A tap with either link up
 * stores the bean in playBean. With type 0 or 1 it then sends message 1005, sets isRuning and
 * rebinds all rows; with any other type it sends 4001.
 */
package com.melveren.pianoclass_tearcher.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.activity.dialog.BleConnectDialogActivity;
import com.melveren.pianoclass_tearcher.base.BaseActivity;
import com.melveren.pianoclass_tearcher.ui.CommonRecyclerAdapter;
import com.melveren.pianoclass_tearcher.ui.ViewHolder;

import java.util.List;

import ysgq.yuehyf.com.communication.entry.MusicMp3ListBean;
import ysgq.yuehyf.com.communication.utils.GlobalUtils;

public class MidiPlayAdapter3 extends CommonRecyclerAdapter<MusicMp3ListBean> {
    public MusicMp3ListBean playBean;
    private final Handler handler;
    public boolean isRuning = false;

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Defaults to 0, and the BaseActivity constructor keeps that value; only 0 and 1 take the 1005
     * path on a tap.
     */
    private int type = 0;

    public MidiPlayAdapter3(Context context, List<MusicMp3ListBean> datas, int layoutId,
                            Handler handler, int type) {
        super(context, datas, layoutId);
        this.handler = handler;
        this.type = type;
    }

    /**
     * Leaves type at 0.
     */
    public MidiPlayAdapter3(BaseActivity baseActivity, List<MusicMp3ListBean> datas, int layoutId,
                            Handler handler) {
        super(baseActivity, datas, layoutId);
        this.handler = handler;
    }

    public List<MusicMp3ListBean> getmData() {
        return mData;
    }

    @Override
    public void convert(ViewHolder holder, MusicMp3ListBean bean) {
        final TextView tv_name = (TextView) holder.getView(R.id.midiname);
        final TextView tv_miditype = (TextView) holder.getView(R.id.miditype);
        ImageView iv_cover = holder.getView(R.id.iv_cover);
        tv_name.setText(bean.getName());
        // Platform types other than "1", "2" and "3" keep whatever label and colors the view
        // already had.
        if ("1".equals(bean.getPlatformType())) {
            tv_miditype.setText(R.string.standard);
            tv_miditype.setTextColor(mContext.getResources().getColor(R.color.orange));
            tv_miditype.setBackground(mContext.getResources().getDrawable(R.drawable.shape_bg_orange_kuang_12));
        } else if ("2".equals(bean.getPlatformType())) {
            tv_miditype.setText(R.string.xiaoqu_version);
            tv_miditype.setTextColor(mContext.getResources().getColor(R.color.blue_69));
            tv_miditype.setBackground(mContext.getResources().getDrawable(R.drawable.shape_btn_blue_kuang_12));
        } else if ("3".equals(bean.getPlatformType())) {
            tv_miditype.setText(R.string.self_version);
            tv_miditype.setTextColor(mContext.getResources().getColor(R.color.gray_99));
            tv_miditype.setBackground(mContext.getResources().getDrawable(R.drawable.shape_bg_gray_kuang_12));
        }
        // File types "3", "2" and "1" select the ic_shipin_gray, ic_banzou_gray and ic_zhutan_gray
        // icons; other values leave the cover unchanged.
        if ("3".equals(bean.getFileType())) {
            iv_cover.setImageResource(R.drawable.ic_shipin_gray);
        } else if ("2".equals(bean.getFileType())) {
            iv_cover.setImageResource(R.drawable.ic_banzou_gray);
        } else if ("1".equals(bean.getFileType())) {
            iv_cover.setImageResource(R.drawable.ic_zhutan_gray);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This branch casts mContext to BaseActivity. An adapter built through the plain
                // Context constructor with a context that is not a BaseActivity throws
                // ClassCastException here when neither link is up.
                if (!GlobalUtils.isConnetWifi && !GlobalUtils.isConnetBle) {
                    ((BaseActivity) mContext).openActivity(BleConnectDialogActivity.class);
                    return;
                }
                playBean = bean;
                if (type == 1 || type == 0) {
                    handler.sendEmptyMessage(1005);
                    isRuning = true;
                    notifyDataSetChanged();
                } else {
                    handler.sendEmptyMessage(4001);
                }
            }
        });

    }
}
