/*
 * Shows picked image paths as thumbnails; an entry equal to the empty string is drawn as the
 * add-picture tile. Tapping that tile opens MultiImageSelectorActivity for the remaining slots,
 * and the result comes back to the hosting BaseActivity with request code 1. A long press on a
 * real image reveals its delete icon. Deleting rebuilds the list so the add tile ends up last.
 */
package com.melveren.pianoclass_tearcher.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.base.BaseActivity;
import com.melveren.pianoclass_tearcher.ui.CommonRecyclerAdapter;
import com.melveren.pianoclass_tearcher.ui.ViewHolder;
import com.melveren.pianoclass_tearcher.view.CropImageActivity;
import com.melveren.pianoclass_tearcher.view.MultiImageSelectorActivity;

import java.io.File;
import java.util.List;

public class YijianAdapter extends CommonRecyclerAdapter<String> {


    public YijianAdapter(Context context, List<String> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(final ViewHolder holder, final String imagePath) {
        final ImageView view = holder.getView(R.id.iv_qupu);
        holder.setViewVisibility(R.id.iv_delete, View.GONE);
        if (!TextUtils.isEmpty(imagePath)) {
            // Non-empty entries are treated as local file paths and decoded straight from disk.
            view.setImageURI(Uri.fromFile(new File(imagePath)));
        } else {
            view.setImageResource(R.drawable.ic_add_pic);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the add tile reacts to a tap; tapping a real image does nothing.
                if (TextUtils.isEmpty(imagePath)) {
                    toaddPhone();
                }
            }
        });

        holder.getView(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.setViewVisibility(R.id.iv_delete, View.GONE);
                if (!TextUtils.isEmpty(imagePath)) {
                    // List.remove(Object) drops only the first match, then one "" is appended so
                    // the add tile is last again. For example, ["a","b","c","d"] minus "b" becomes
                    // ["a","c","d",""], and ["a",""] minus "a" becomes [""].
                    mData.remove("");
                    mData.remove(imagePath);
                    mData.add("");
                    notifyDataSetChanged();
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (!TextUtils.isEmpty(imagePath)) {
                    holder.setViewVisibility(R.id.iv_delete, View.VISIBLE);
                }
                return true;
            }
        });
    }

    private void toaddPhone() {
        Intent intent = new Intent(mContext, MultiImageSelectorActivity.class);
        intent.putExtra("show_camera", true);
        // Free slots are 4 minus the list size, and the add tile is counted in that size. With
        // ["a", ""] the selector allows 2.
        intent.putExtra("max_select_count", 4 - mData.size());
        intent.putExtra("select_count_mode", 1);
        // Static field set before launching, so its value is shared with CropImageActivity and
        // stays set for later launches.
        CropImageActivity.type = 1;
        ((BaseActivity) mContext).startActivityForResult(intent, 1);
    }
}
