/*
 * Shows the sheet-music pages of one music box in a ViewPager, with a page counter. onCreate binds
 * the views, reads the box id and title from the intent, and requests the box detail through
 * Retrofit. The base class callback delivers the response to OnSuccess, which refills qupuList and
 * builds the pager.
 */
package com.melveren.pianoclass_tearcher.activity.qupu;

import android.os.Bundle;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.adapter.QupuPageAdapter;
import com.melveren.pianoclass_tearcher.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;

import ysgq.yuehyf.com.communication.bean.GsonGetMusicBoxDetailBean;
import ysgq.yuehyf.com.communication.entry.MusicListBean;
import ysgq.yuehyf.com.communication.utils.RetrofitUtils;

/**
 * 乐盒曲谱详情
 */
public class QupuBoxDetailActivity extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.viewPage)
    ViewPager viewPage;
    @BindView(R.id.tv_pages)
    TextView tvPages;

    private String eduCourseMusicId;//乐盒id
    /**
     * The list is final and handed to QupuPageAdapter by reference, so clear and addAll act on the
     * same list the adapter reads.
     */
    private final List<MusicListBean> qupuList = new ArrayList<>();
    private QupuPageAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Goes through the woven hook, which times the real setup in onCreate$original.
        QupuBoxDetailActivity$_boostWeave.MethodProxy_onCreate2(this, savedInstanceState);
    }

    final void onCreate$original(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_qupu_detail);
        // The views must be bound before initView writes the title into toolbarTitle.
        ButterKnife.bind(this);
        initView();

        // Runs after initView because the request needs eduCourseMusicId from the intent.
        getData();
    }

    private void initView() {
        eduCourseMusicId = getIntent().getStringExtra("eduCourseMusicId");
        toolbarTitle.setText(getIntent().getStringExtra("name"));
    }

    private void setView() {

        // setView runs on every successful response, adding a listener and setting a new adapter
        // each time.
        viewPage.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // position is zero-based, so the first of 5 pages shows 1/5.
                tvPages.setText(position + 1 + "/" + qupuList.size());
            }
        });
        adapter = new QupuPageAdapter(qupuList, this);
        viewPage.setAdapter(adapter);
        // onPageSelected fires only on a page change, so the label for the first page is set here
        // by hand.
        tvPages.setText("1/" + qupuList.size());
    }

    private void getData() {
        RetrofitUtils.getInstance().getMusicBoxDetail(eduCourseMusicId)
                .enqueue(mcallpolicy.getCallbackInstance(this));
    }

    @Override
    public void OnSuccess(HttpUrl httpUrl, Object o) {
        super.OnSuccess(httpUrl, o);
        // Responses of other types that reach this shared callback are ignored. A null result list
        // leaves qupuList empty, but setView still runs.
        if (o instanceof GsonGetMusicBoxDetailBean) {
            List<MusicListBean> data = ((GsonGetMusicBoxDetailBean) o).getResultData();
            qupuList.clear();
            if (data != null) qupuList.addAll(data);
            setView();
        }
    }

    @Override
    public void OnFailed(int i, String s) {
        super.OnFailed(i, s);
    }

    @OnClick(R.id.ll_back)
    public void onBackClicked() {
        finish();
    }

}
