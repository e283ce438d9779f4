/*
 * Shows a list of MusicListBean entries in a ViewPager, opened at a start index from the launching
 * intent, and lets the user delete the current page when the intent's tag is 0. onCreate binds
 * views, then initView reads the intent extras and sets up the title, page label and right button,
 * and getData attaches the adapter and jumps to the start index. A confirmed delete calls the
 * server first for entries that have an id and skips the network for the rest. It then posts the
 * entry on EventBus and closes the screen. The nested landscape variant runs the same setup inside
 * a timed call and then sets a global landscape flag.
 */
package com.melveren.pianoclass_tearcher.activity.qupu;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.adapter.QupuPageAdapter;
import com.melveren.pianoclass_tearcher.base.BaseActivity;
import com.melveren.pianoclass_tearcher.utils.DialogUtils;
import com.melveren.pianoclass_tearcher.utils.ToastUtils;
import com.melveren.pianoclass_tearcher.utils.UmengUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ysgq.yuehyf.com.communication.bean.GsonSimpleBean;
import ysgq.yuehyf.com.communication.entry.MusicListBean;
import ysgq.yuehyf.com.communication.utils.GlobalUtils;
import ysgq.yuehyf.com.communication.utils.RetrofitUtils;

public class QupuDetailActivity extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.viewPage)
    ViewPager viewPage;
    private QupuPageAdapter adapter;
    @BindView(R.id.tv_pages)
    TextView tvPages;
    @BindView(R.id.tv_right)
    TextView tvRight;

    /**
     * Start index from the intent, read only on entry; the page listener's parameter shadows it,
     * so the delete path uses viewPage.getCurrentItem() instead.
     */
    private int position;
    private String musicName;
    private List<MusicListBean> qupuList =  new ArrayList<>();
    /**
     * Intent "tag" extra, defaulting to -1; only the value 0 shows the delete button.
     */
    private int tag;

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qupu_detail);
        ButterKnife.bind(this);
        initView();
        getData();
    }

    private void initView() {
        position = getIntent().getIntExtra("position", 0);
        tag = getIntent().getIntExtra("tag",-1);
        // Unchecked cast: the intent is expected to carry a Serializable List<MusicListBean> under
        // "data", because getData reads its size without a null check.
        qupuList = (List<MusicListBean>) getIntent().getSerializableExtra("data");
        musicName = getIntent().getStringExtra("name");
        toolbarTitle.setText(R.string.class_qupu);
        // The string-resource title stays unless a non-empty name extra replaces it.
        if (!TextUtils.isEmpty(musicName)){
            toolbarTitle.setText(musicName);
        }
        viewPage.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Turns the zero-based page into a 1-based label, e.g. page 2 of 5 items shows
                // "3/5".
                tvPages.setText(position + 1 + "/" + qupuList.size());
            }
        });
        if (tag ==0){
            tvRight.setText(R.string.delete);
        }else{
            tvRight.setVisibility(View.GONE);
        }
    }

    private void getData() {
        adapter = new QupuPageAdapter(qupuList,QupuDetailActivity.this);
        viewPage.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // The label starts at page 1; for a nonzero start index, setCurrentItem below fires
        // onPageSelected, which rewrites it, e.g. index 3 of 5 becomes "4/5".
        tvPages.setText("1/" + qupuList.size());

        // An index past the end is ignored and the pager stays on the first page.
        if (qupuList.size() > position){
            viewPage.setCurrentItem(position);
        }
    }

    @OnClick(R.id.ll_back)
    public void onBackClicked() {
        this.finish();
    }

    @OnClick(R.id.tv_right)
    public void onViewClicked() {
        UmengUtils.toClick(mContext, "曲谱截图详情", "是否删除该曲谱");
        DialogUtils utils = new DialogUtils(mContext);
        utils.showDialog(mContext,mContext.getString(R.string.is_delete_qupu));
        utils.setCallBack(new DialogUtils.Callback() {
            @Override
            public void confim() {
                // Reads the page that is visible when the user confirms, not the start index.
                MusicListBean fileInfo = qupuList.get(viewPage.getCurrentItem());
                // Entries with an id are deleted on the server before anything is posted; entries
                // without one go straight to posting and closing.
                if (fileInfo.getId() != null){
                    RetrofitUtils.getInstance().delCourseFile(GlobalUtils.uid,
                            fileInfo.getId()).enqueue(new Callback<GsonSimpleBean>() {
                        @Override
                        public void onResponse(Call<GsonSimpleBean> call, Response<GsonSimpleBean> response) {
                            // An HTTP error, an empty body or any reply code other than "0"
                            // returns silently, so the screen stays open and nothing is posted.
                            if (!response.isSuccessful() || response.body() == null || !"0".equals(response.body().getReplyCode())) {
                                return;
                            }
                            ToastUtils.showToast(mContext,mContext.getString(R.string.has_delete));
                            // The deleted entry itself is the event payload, and it is posted
                            // before this screen finishes.
                            EventBus.getDefault().post(fileInfo);
                            QupuDetailActivity.this.finish();
                        }

                        @Override
                        public void onFailure(Call<GsonSimpleBean> call, Throwable t) {
                            // A network failure keeps the screen open and shows the error text
                            // only when there is some.
                            if (!TextUtils.isEmpty(t.getMessage())) {
                                ToastUtils.showToast(mContext, t.getMessage());
                            }
                        }
                    });
                }else{
                    EventBus.getDefault().post(fileInfo);
                    QupuDetailActivity.this.finish();
                }
            }

            @Override
            public void cancle() {

            }
        });
    }

    public static class QupuDetailLandActivity extends QupuDetailActivity {
        /**
         * Runs the full parent setup through super.onCreate and only then sets the landscape flag,
         * so the flag is set after the layout and data are in place.
         */
        final void onCreateOriginal( Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            GlobalUtils.goLandscape = true;
        }

        // Timed through the woven hook, which runs onCreateOriginal
        @Override
        protected void onCreate( Bundle savedInstanceState) {
            // Delegating entirely to the timer places all setup, including super.onCreate, inside
            // the measured span.
            QupuDetailLandActivityTimer.logOnCreateTime(this, savedInstanceState);
        }
    }
}
