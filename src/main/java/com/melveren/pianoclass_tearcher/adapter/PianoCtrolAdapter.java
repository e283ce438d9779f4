/*
 * Binds each PianoStatuBean to a row showing its yinsename and bianhao, plus three toggles,
 * liandong, shiting and jingyin, whose backgrounds mirror the item's flags. Tapping the row opens
 * ChoseYinseTuttimanagerActivity for that bianhao and also stores it in a static field of
 * PianoTuttimanagerActivity. Each toggle writes a command through the MIDI device reached via
 * MyApplication's service. The flag changes only if that write does not throw, and then all rows
 * are redrawn. liandong and jingyin post a string event on EventBus when exactly six entries share
 * the new state, and switching shiting on first clears it on every other entry.
 */
package com.melveren.pianoclass_tearcher.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.activity.banke.ChoseYinseTuttimanagerActivity;
import com.melveren.pianoclass_tearcher.activity.banke.PianoTuttimanagerActivity;
import com.melveren.pianoclass_tearcher.base.MyApplication;
import com.melveren.pianoclass_tearcher.bean.PianoStatuBean;
import com.melveren.pianoclass_tearcher.ui.CommonRecyclerAdapter;
import com.melveren.pianoclass_tearcher.ui.ViewHolder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PianoCtrolAdapter extends CommonRecyclerAdapter<PianoStatuBean> {

    /**
     * 常用构造
     *
     * @param context 上下文
     * @param datas   数据集
     * @param layoutId 布局Id
     */
    public PianoCtrolAdapter(Context context, List<PianoStatuBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, final PianoStatuBean item) {
        // The bianhao is converted to text by string concatenation, since setText takes a string.
        holder.setText(R.id.yinseshow, item.getYinsename());
        holder.setText(R.id.bianhao, item.getBianhao() + "");
        holder.getView(R.id.rl_1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //打开音色列表
                Intent intent = new Intent(mContext, ChoseYinseTuttimanagerActivity.class);
                // The extra keys "positon" and "isAll" are spelled as shown, and whatever reads
                // this intent must use the same spelling.
                intent.putExtra("positon", item.getBianhao());
                intent.putExtra("isAll",false);
                // Static state shared across screens: it is written before the activity starts,
                // and it keeps the last tapped bianhao until another row is tapped.
                PianoTuttimanagerActivity.currentindex=item.getBianhao();
                mContext.startActivity(intent);

            }
        });

        // Backgrounds are reapplied on every bind so recycled rows show this item's flags, not the
        // previous item's.
        if (item.isIsliandong()) {
            holder.getView(R.id.liandong).setBackgroundResource(R.drawable.class_b3_selected);
        } else {
            holder.getView(R.id.liandong).setBackgroundResource(R.drawable.class_f2_no_select);
        }
        if (item.isShitin()) {
            holder.getView(R.id.shiting).setBackgroundResource(R.drawable.class_b3_selected);
        } else {
            holder.getView(R.id.shiting).setBackgroundResource(R.drawable.class_f2_no_select);
        }
        if (item.isJinyin()) {
            holder.getView(R.id.jingyin).setBackgroundResource(R.drawable.class_b3_selected);
        } else {
            holder.getView(R.id.jingyin).setBackgroundResource(R.drawable.class_f2_no_select);
        }


        holder.getView(R.id.liandong).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (item.isIsliandong()) {
                    // If write throws, the catch skips the setter, so the flag stays on and the
                    // background does not change.
                    try {
                        byte[] command=new byte[]{};
                        MyApplication.getContext().getService().getMyNetMidiDevice().write(command);
                        item.setIsliandong(false);
                    }catch (Exception ex){

                    }

                    // Counts entries that are now off; for example, with six entries all off, i is
                    // 6 and "allnoliandong" is posted, while with seven entries all off, i is 7
                    // and nothing is posted.
                    int i=0;
                    for (PianoStatuBean piano:mData) {
                        if (!piano.isIsliandong()){
                            i++;
                        }
                    }
                    if (i==6) {
                        EventBus.getDefault().post("allnoliandong");
                    }
                } else {
                    try {
                        byte[] command=new byte[]{};
                        MyApplication.getContext().getService().getMyNetMidiDevice().write(command);
                        item.setIsliandong(true);
                    }catch (Exception ex){

                    }

                    // Same count for entries that are on; "allliandong" is posted only when
                    // exactly six are on.
                    int i=0;
                    for (PianoStatuBean piano:mData) {
                        if (piano.isIsliandong()){
                            i++;
                        }
                    }
                    if (i==6) {
                        EventBus.getDefault().post("allliandong");
                    }
                }
                // Every row is redrawn, not just this one, because the backgrounds depend on flags
                // changed here.
                notifyDataSetChanged();
            }
        });
        holder.getView(R.id.shiting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Turning shiting off affects only the tapped item; no other entry changes.
                if (item.isShitin()) {
                    try {
                        byte[] command=new byte[]{};
                        MyApplication.getContext().getService().getMyNetMidiDevice().write(command);
                        item.setShitin(false);
                    }catch (Exception ex){

                    }
                }else{
                    // Before switching the tapped item on, every entry that has shiting on gets
                    // its own command and is cleared. The tapped item is off in this branch, so
                    // the loop skips it.
                    for (PianoStatuBean piano:mData) {
                        if (piano.isShitin()){
                            try {
                                byte[] command=new byte[]{};
                                MyApplication.getContext().getService().getMyNetMidiDevice().write(command);
                                piano.setShitin(false);
                            }catch (Exception ex){

                            }
                        }
                    }
                    // The tapped item is switched on only after the others are cleared. If a
                    // clearing write throws, that other entry stays on.
                    try {
                        byte[] command=new byte[]{};
                        MyApplication.getContext().getService().getMyNetMidiDevice().write(command);
                        item.setShitin(true);
                    }catch (Exception ex){

                    }
                }
                // A full redraw is needed because rows other than the tapped one may have changed.
                notifyDataSetChanged();
            }
        });
        holder.getView(R.id.jingyin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // jingyin follows the same pattern as liandong: write, then set the flag only if
                // the write succeeds, then count across mData.
                if (item.isJinyin()) {
                    try {
                        byte[] command=new byte[]{};
                        MyApplication.getContext().getService().getMyNetMidiDevice().write(command);
                        item.setJinyin(false);
                    }catch (Exception ex){

                    }

                    // "allnojingyin" is posted only when exactly six entries are off after this
                    // change.
                    int i=0;
                    for (PianoStatuBean piano:mData) {
                        if (!piano.isJinyin()){
                            i++;
                        }
                    }
                    if (i==6) {
                        EventBus.getDefault().post("allnojingyin");
                    }
                } else {
                    try {
                        byte[] command=new byte[]{};
                        MyApplication.getContext().getService().getMyNetMidiDevice().write(command);
                        item.setJinyin(true);
                    }catch (Exception ex){

                    }

                    // "alljingyin" is posted only when exactly six entries are on.
                    int i=0;
                    for (PianoStatuBean piano:mData) {
                        if (piano.isJinyin()){
                            i++;
                        }
                    }
                    if (i==6) {
                        EventBus.getDefault().post("alljingyin");
                    }
                }
                notifyDataSetChanged();
            }
        });
    }

}
