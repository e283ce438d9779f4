/*
 * Shows organisation students with a name, course count, head image and sex icon. Tapping a row
 * opens a routed student detail page, passing the student's user id in a Bundle. Navigation goes
 * through PageNavigation by route path rather than an explicit Intent.
 */
package com.melveren.pianoclass_tearcher.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.example.commonlib.ViewKt;
import com.example.commonlib.router.PageNavigation;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.ui.CommonRecyclerAdapter;
import com.melveren.pianoclass_tearcher.ui.ViewHolder;
import com.melveren.pianoclass_tearcher.utils.ImageLoadoptions;

import java.util.List;

import ysgq.yuehyf.com.communication.entry.OrgStudent;

public class ShowOrgStudentsAdapter extends CommonRecyclerAdapter<OrgStudent>
{
    public boolean isneedshow = false;

    public ShowOrgStudentsAdapter(Context context, List datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, OrgStudent orgStudent) {
        holder.setText(R.id.name,orgStudent.getName());
        // The label string is followed directly by the count; for example, a count of 5 shows the
        // label then "5".
        holder.setText(R.id.study_time,mContext.getString(R.string.study_course)+orgStudent.getCourseNum());
        holder.setImageByUrl(R.id.user_img_show, new ViewHolder.HolderImageLoader(orgStudent.getHeadpic()) {

            @Override
            public void displayImage(Context context, ImageView imageView, String url) {
                ImageLoader.getInstance().displayImage(url, imageView, ImageLoadoptions.getHeadOptions());
            }
        });
        final ImageView sex = holder.getView(R.id.sex);
        // 0 shows the man icon, 1 shows the women icon, and any other value hides the view. Each
        // branch sets visibility because a recycled row may still be hidden from an earlier item.
        switch (orgStudent.getSex())
        {
            case 0:
                sex.setVisibility(View.VISIBLE);
                sex.setImageResource(R.drawable.man);
                break;
            case 1:
                sex.setVisibility(View.VISIBLE);
                sex.setImageResource(R.drawable.women);
                break;
            default:
                sex.setVisibility(View.GONE);
                break;
        }
        // The click goes through ViewKt's delayed-click helper with the value 500 rather than a
        // plain listener, and the route opens inside its callback.
        ViewKt.setOnDelayClickListener(holder.itemView, 500, v -> {
            Bundle bundle = new Bundle();
            // The key "studentUserId" has to match the name the routed page reads from its extras.
            bundle.putString("studentUserId", orgStudent.getUserId());
            PageNavigation.jumpActivity("/web/StudentDeatailWebviewActivity", bundle);
        });
    }

    /**
     * Returns the base count unchanged.
     */
    @Override
    public int getItemCount() {
        return super.getItemCount();

    }

}
