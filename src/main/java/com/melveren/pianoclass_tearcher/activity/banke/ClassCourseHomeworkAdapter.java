/*
 * Adapter that shows homework entries for a class course, one numbered line of text per entry.
 */
package com.melveren.pianoclass_tearcher.activity.banke;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melveren.pianoclass_tearcher.R;

import ysgq.yuehyf.com.communication.bean.GsonAfterDetailOfflineOTC;

class ClassCourseHomeworkAdapter extends BaseQuickAdapter<GsonAfterDetailOfflineOTC.OfflineOTCJob, BaseViewHolder> {

  public ClassCourseHomeworkAdapter() {
    super(R.layout.item_class_course_homework);
  }

  @Override
  protected void convert(BaseViewHolder helper, GsonAfterDetailOfflineOTC.OfflineOTCJob item) {
    // The addition runs before the string joins, so an item at index 2 with name "Scales" and job
    // "x3" shows "3、Scalesx3", with no separator between name and job.
    helper.setText(R.id.tv_text, getItemPosition(item) + 1 + "、" + item.getName() + item.getJob());
  }
}
