/*
 * Shows MusicMp3ListBean items as checkable rows and tracks edits to a list of TaskDetail entries.
 * setSelectBeans stores the caller's list and indexes it by music file id. Row taps then collect
 * pending additions and removals without touching that list. sureSelect applies the pending
 * removals and then the additions to the stored list in place and clears them, while cancleSelect
 * only discards them. Each checkbox shows the stored selection with the pending edits laid over
 * it.
 */
package com.melveren.pianoclass_tearcher.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.base.BaseActivity;
import com.melveren.pianoclass_tearcher.ui.CommonRecyclerAdapter;
import com.melveren.pianoclass_tearcher.ui.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ysgq.yuehyf.com.communication.entry.MusicMp3ListBean;
import ysgq.yuehyf.com.communication.entry.TaskDetail;

@Deprecated
public class LianqindataAdapter extends CommonRecyclerAdapter<MusicMp3ListBean> {
    public LianqindataAdapter(BaseActivity mContext, List<MusicMp3ListBean> mData, int itemLayoutId) {
        super(mContext, mData, itemLayoutId);
    }

    /**
     * Filled from getMusicfileId and looked up with bean.getId(), so a bean counts as stored when
     * its id matches a stored music file id. If ids repeat, the last entry wins.
     */
    private final Map<String, TaskDetail> dataMap = new HashMap<>();
    /**
     * Empty until setSelectBeans is called. After that it is the same list object the caller
     * passed, so sureSelect changes the caller's list.
     */
    private List<TaskDetail> taskDetails = new ArrayList<>();

    public void setSelectBeans(List<TaskDetail> taskDetails) {
        dataMap.clear();
        for (TaskDetail taskDetail : taskDetails) {
            dataMap.put(taskDetail.getMusicfileId(), taskDetail);
        }
        this.taskDetails = taskDetails;
    }

    /**
     * Pending edits. The click handler puts a bean here only if it is not stored, and puts it in
     * selectBeanRemove only if it is stored, so from taps a bean sits in at most one of the two.
     */
    private final List<MusicMp3ListBean> selectBeanAdd = new ArrayList<>();
    private final List<MusicMp3ListBean> selectBeanRemove = new ArrayList<>();

    public void sureSelect() {
        for (MusicMp3ListBean musicMp3ListBean : selectBeanRemove) {
            // List.remove matches by TaskDetail.equals, so an entry goes only if equals treats
            // this id-only TaskDetail as equal to it.
            TaskDetail taskDetail = new TaskDetail(musicMp3ListBean.getId());
            taskDetails.remove(taskDetail);
        }
        for (MusicMp3ListBean musicMp3ListBean : selectBeanAdd) {
            // Additions are appended after the removals. Each carries the bean's id, file type,
            // name, play times and play speed.
            TaskDetail taskDetail = new TaskDetail(musicMp3ListBean.getId(), musicMp3ListBean.getFileType(), musicMp3ListBean.getName(),musicMp3ListBean.getPlayTimes(),musicMp3ListBean.getPlaySpeed());
            taskDetails.add(taskDetail);
        }
        cancleSelect();
    }

    public void cancleSelect() {
        selectBeanAdd.clear();
        selectBeanRemove.clear();
    }

    @Override
    public void convert(ViewHolder holder, MusicMp3ListBean bean) {
        TextView tv_name = (TextView) holder.getView(R.id.tv_name);
        ImageView iv_cover = (ImageView) holder.getView(R.id.iv_cover);
        TextView miditype = (TextView) holder.getView(R.id.miditype);
        CheckBox checkBox = (CheckBox) holder.getView(R.id.cb_1);
        tv_name.setText(bean.getName());
        // platformType values "1", "2" and "3" choose the standard, xiaoqu_version and
        // self_version label text, color and border. Any other value leaves the label unchanged.
        if ("1".equals(bean.getPlatformType())) {
            miditype.setText(R.string.standard);
            miditype.setTextColor(mContext.getResources().getColor(R.color.orange));
            miditype.setBackground(mContext.getResources().getDrawable(R.drawable.shape_bg_orange_kuang_12));
        } else if ("2".equals(bean.getPlatformType())) {
            miditype.setText(R.string.xiaoqu_version);
            miditype.setTextColor(mContext.getResources().getColor(R.color.blue_69));
            miditype.setBackground(mContext.getResources().getDrawable(R.drawable.shape_btn_blue_kuang_12));
        } else if ("3".equals(bean.getPlatformType())) {
            miditype.setText(R.string.self_version);
            miditype.setTextColor(mContext.getResources().getColor(R.color.gray_99));
            miditype.setBackground(mContext.getResources().getDrawable(R.drawable.shape_bg_gray_kuang_12));
        }

        // fileType values "3", "2" and "1" choose the shipin, banzou and zhutan gray icons.
        if ("3".equals(bean.getFileType())) {
            iv_cover.setImageResource(R.drawable.ic_shipin_gray);
        } else if ("2".equals(bean.getFileType())) {
            iv_cover.setImageResource(R.drawable.ic_banzou_gray);
        } else if ("1".equals(bean.getFileType())) {
            iv_cover.setImageResource(R.drawable.ic_zhutan_gray);
        }

        // Checked when the bean is pending addition, or when it is stored and not pending removal.
        // For example, a stored bean starts checked; one tap unchecks it and puts it in
        // selectBeanRemove.
        checkBox.setChecked(selectBeanAdd.contains(bean)
                || (!selectBeanRemove.contains(bean) && dataMap.containsKey(bean.getId())));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pending sets are checked before dataMap, so a second tap undoes the first
                // edit. For example, a second tap on that stored bean takes it out of
                // selectBeanRemove and checks it again.
                if (selectBeanAdd.contains(bean)) {
                    selectBeanAdd.remove(bean);
                    checkBox.setChecked(false);
                } else if (selectBeanRemove.contains(bean)) {
                    selectBeanRemove.remove(bean);
                    checkBox.setChecked(true);
                } else if (dataMap.containsKey(bean.getId())) {
                    selectBeanRemove.add(bean);
                    checkBox.setChecked(false);
                } else {
                    selectBeanAdd.add(bean);
                    checkBox.setChecked(true);
                }
            }
        });
    }
}
