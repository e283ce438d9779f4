/*
 * Binds recent-practice rows, each labelled with the piece and its library. When selection is
 * enabled, the row whose music id matches selectMusicId is drawn in the highlight color and
 * scrolled to. Clicking a trial row opens the help web page. For other rows, with no item click
 * listener the click starts practice for that piece; with a listener it records the new selection,
 * notifies the listener and rebinds every row so the colors follow.
 */
package com.melveren.pianoclass_tearcher.activity.practice.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.example.commonlib.router.PageNavigation;
import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.activity.practice.PracticePianoActivity;
import com.melveren.pianoclass_tearcher.ui.CommonRecyclerAdapter;
import com.melveren.pianoclass_tearcher.ui.ViewHolder;

import java.util.List;

import ysgq.yuehyf.com.communication.entry.practice.RecentPracticeBean;
import ysgq.yuehyf.com.communication.manager.APIManager;

public class AiPracticeAdapter extends CommonRecyclerAdapter<RecentPracticeBean.ResultDataBean> {

    /**
     * Set when the adapter is attached; until then a matching row is colored but not scrolled to.
     */
    private RecyclerView mRecycleView;

    public void setEnableSelect(boolean enableSelect) {
        this.enableSelect = enableSelect;
    }

    private boolean enableSelect=false;
    private String selectMusicId;
    public AiPracticeAdapter(Context context, List<RecentPracticeBean.ResultDataBean> data, int layoutRes) {
        super(context, data, layoutRes);

    }

    public void setSelectMusicId(String selectMusicId){
        this.selectMusicId = selectMusicId;
    }

    @Override
    public void convert(ViewHolder holder, final RecentPracticeBean.ResultDataBean item) {
        // Empty parts are dropped: music "Ode" with library "Book 1" shows "Ode - 《Book 1》", and
        // with no library it shows just "Ode".
        holder.setText(R.id.text,
                (TextUtils.isEmpty(item.getMusicName())?"":item.getMusicName()) +
                        (TextUtils.isEmpty(item.getLibraryName())?"":" - 《"+item.getLibraryName()+"》")
        );
        // All three conditions must hold; with enableSelect false every row stays gray even if
        // selectMusicId is set.
        if(enableSelect && !TextUtils.isEmpty(selectMusicId) && selectMusicId.equals(item.getMusicId())){
            holder.setTextColor(R.id.text,ContextCompat.getColor(mContext, R.color.yello_f7));
            if(mRecycleView !=null){
                mRecycleView.smoothScrollToPosition(holder.getAdapterPosition());
            }
        }else {
            holder.setTextColor(R.id.text, ContextCompat.getColor(mContext, R.color.gray_54));
        }
        Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.music);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        holder.setOnIntemClickListener(v -> {
                    // Trial rows open the web page and never start practice or change the
                    // selection.
                    if(item.isTrial()&&item.isTrial()){
                        //跳转 推荐弹窗
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("toolbar", false);
                        bundle.putBoolean("isStatic", true);
                        bundle.putString("remarks", APIManager.H5_HOST + "aicourse/ai-helper.html");
                        PageNavigation.jumpActivity("/web/HtmlNoTopActivity", bundle);
                        return;
                    }
                    if(mItemClickListener==null) {
                        Intent intent = new Intent(mContext, PracticePianoActivity.class);
                        intent.putExtra("id", item.getMusicId());//练琴用的是乐曲id
                        intent.putExtra("musiclibraryId", item.getMusicLibraryId());//需要传曲库id
                        intent.putExtra("name", item.getMusicName());
                        mContext.startActivity(intent);
                    }else {
                        selectMusicId = item.getMusicId();
                        mItemClickListener.onItemClick(holder.getAdapterPosition());
                        // Rebinding all rows moves the highlight from the previously selected row
                        // to the new one.
                        notifyDataSetChanged();
                    }

                }
        );
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mRecycleView = recyclerView;
    }

}
