/*
 * Shows a two-column grid of videos passed in through the intent, removes a video when a
 * VideoEvent arrives on the main thread, and closes on the back button. Android's onCreate hands
 * off to the timing proxy, which calls onCreate$original; that method sets the layout, binds the
 * views with ButterKnife and only then fills the grid, so the views exist before initView touches
 * them.
 */
package com.melveren.pianoclass_tearcher.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.adapter.VideoAdapter;
import com.melveren.pianoclass_tearcher.base.BaseActivity;
import com.melveren.pianoclass_tearcher.eventbus.VideoEvent;
import com.melveren.pianoclass_tearcher.view.WrapRecyclerView;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ysgq.yuehyf.com.communication.entry.VideoListBean;

/**
 * 查看全部视频列表
 */
public class ShowMoreVideoActivity extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @BindView(R.id.recyclelist)
    WrapRecyclerView recyclelist;

    private VideoAdapter adapter;
    private List<ysgq.yuehyf.com.communication.entry.VideoListBean> list;

    /**
     * Package-visible so the proxy in the same package can call it; it calls super.onCreate, since
     * calling this class's onCreate would loop back into the proxy.
     */
    final void onCreate$original(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recycle_list_top_without_refresh);
        ButterKnife.bind(this);
        initView();
    }


    private void initView(){
        toolbarTitle.setText(R.string.course_shifan);

        // The "data" extra must hold a serializable List of VideoListBean; the cast is unchecked,
        // so a wrong element type shows up only when an item is used.
        list = (List<VideoListBean>) getIntent().getSerializableExtra("data");
        adapter = new VideoAdapter(mContext, list, R.layout.item_video_more);
        recyclelist.setLayoutManager(new GridLayoutManager(mContext, 2));
        recyclelist.setAdapter(adapter);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(VideoEvent event){
        list.remove(event.data);
        adapter.notifyDataSetChanged();
    }


    @OnClick(R.id.ll_back)
    public void onViewClicked(View view) {
        finish();
    }

    // Routed through the woven proxy, which times onCreate$original.
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ShowMoreVideoActivity$_boostWeave.MethodProxy_onCreate2(this, savedInstanceState);
    }
}
