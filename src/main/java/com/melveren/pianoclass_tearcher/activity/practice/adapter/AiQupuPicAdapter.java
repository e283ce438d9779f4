/*
 * Shows one score image per row by passing each string to BigImageView as a parsed URI. After the
 * load starts, each bind pauses the calling thread for 250 ms, and an interrupt just ends the
 * pause early.
 */
package com.melveren.pianoclass_tearcher.activity.practice.adapter;

import android.content.Context;
import android.net.Uri;

import com.github.piasy.biv.view.BigImageView;
import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.ui.CommonRecyclerAdapter;
import com.melveren.pianoclass_tearcher.ui.ViewHolder;

import java.util.List;

public class AiQupuPicAdapter extends CommonRecyclerAdapter<String> {

    public AiQupuPicAdapter(Context context, List<String> data, int layoutRes) {
        super(context, data, layoutRes);
    }


    @Override
    public void convert(ViewHolder holder, String picUri) {
        BigImageView biv = (BigImageView) holder.getView(R.id.iv_qupu);
        biv.showImage(Uri.parse(picUri));
        try {
            Thread.sleep(250);
        } catch (InterruptedException e) {

        }

    }

}
