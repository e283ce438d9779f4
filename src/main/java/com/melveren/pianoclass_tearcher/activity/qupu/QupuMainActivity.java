/*
 * Shows three fragment pages in a ViewPager switched by a radio group, above a grid of subjects
 * fetched from the server. onCreate goes through QupuMainActivityTimer to onCreateOriginal, which
 * reads courseId, otherCourseId and studentId from the intent, starts the subject request and
 * builds the pages. OnSuccess fills mDataList, builds the grid and loads the first subject into
 * page 0; tapping a grid item reloads that page for the chosen subject. The right button and the
 * search area reuse the incoming intent to start other screens.
 */
package com.melveren.pianoclass_tearcher.activity.qupu;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qiniu.android.utils.StringUtils;
import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.activity.UploadPhoneActivity;
import com.melveren.pianoclass_tearcher.adapter.QupukuTopAdapter;
import com.melveren.pianoclass_tearcher.base.BaseActivity;
import com.melveren.pianoclass_tearcher.fragment.QupuKuAllFragment;
import com.melveren.pianoclass_tearcher.fragment.QupuKuNomalFragment;
import com.melveren.pianoclass_tearcher.fragment.QupuKuXiaoquFragment;
import com.melveren.pianoclass_tearcher.ui.TabsFragmentAdapter;
import com.melveren.pianoclass_tearcher.utils.NetHelper;
import com.melveren.pianoclass_tearcher.utils.ToastUtils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import okhttp3.HttpUrl;

import ysgq.yuehyf.com.communication.bean.GsonGetSubjectListBean;
import ysgq.yuehyf.com.communication.utils.GlobalUtils;
import ysgq.yuehyf.com.communication.utils.RetrofitUtils;

/**
 * 曲谱库
 */

public class QupuMainActivity extends BaseActivity {
    /**
     * Request code for UploadPhoneActivity; onActivityResult does not compare against it and
     * finishes on result code 2 from any request.
     */
    private static final int REQUEST_IMAGE = 1;
    @BindView(R.id.clean)
    ImageView clean;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.list_top)
    RecyclerView listTop;
    @BindView(R.id.vp_circle_works)
    ViewPager vpCircleWorks;
    @BindView(R.id.rg_1)
    RadioGroup rg1;
    /**
     * Page order matters: index 0 must stay the QupuKuAllFragment, because the grid handlers cast
     * it to that type.
     */
    private final List<Fragment> mTabContents = new LinkedList<>();
    private final List<GsonGetSubjectListBean.ResultDataBean> mDataList = new ArrayList<>();
    private QupukuTopAdapter dataAdapter;
    private String courseId;
    private String otherCourseId;
    private String studentId;
    String type;

    public String getStudentId() {
        return studentId;
    }

    public String getCourseId() {
        return courseId;
    }

    public String getOtherCourseId() {
        return otherCourseId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        QupuMainActivityTimer.timeOnCreate(this,savedInstanceState);
    }

    final void onCreateOriginal(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_qupu_new);
        ButterKnife.bind(this);
        String tag = getIntent().getStringExtra("tag");
        boolean showCamera = getIntent().getBooleanExtra("showCamera", true);
        // The final visibility of tvRight follows showCamera, which defaults to true when the
        // extra is absent, because that check runs after this one.
        if ("1".equals(tag)) {
            tvRight.setVisibility(View.GONE);
        }else {
            tvRight.setVisibility(View.VISIBLE);
        }
        if (showCamera) {
            tvRight.setVisibility(View.VISIBLE);
        }else {
            tvRight.setVisibility(View.GONE);
        }
        // These extras may be null; they are passed unchanged to all three fragments and to the
        // search screen.
        courseId = getIntent().getStringExtra("courseId");
        otherCourseId = getIntent().getStringExtra("otherCourseId");
        studentId = getIntent().getStringExtra("studentId");
        getData();
        initDatas();

    }

    @Override
    public void OnMainEvent(String tag) {
        super.OnMainEvent(tag);
        // The changeCourseMusicBox event closes this screen; every other tag only reaches the base
        // handler.
        if ("changeCourseMusicBox".equals(tag)) {
            finish();
        }
    }

    /**
     * Runs on each subject response and replaces the layout manager and adapter, so the column
     * count always equals the current subject count.
     */
    private void initView() {
        // 列数至少为1，空列表时 GridLayoutManager 不接受 0
        listTop.setLayoutManager(new GridLayoutManager(mContext, Math.max(1, mDataList.size())));
        dataAdapter = new QupukuTopAdapter(mContext, mDataList, R.layout.item_qupu_top);
        // Tapping a subject marks it as chosen, which the search action uses later, and reloads
        // page 0 with that subject's id. For example, tapping position 2 loads
        // mDataList.get(2).getId().
        dataAdapter.setOnItemClickListener(position -> {
            dataAdapter.setChosePosition(position);
            ((QupuKuAllFragment)mTabContents.get(0)).initData(mDataList.get(position).getId());
        });
        listTop.setAdapter(dataAdapter);
    }

    /**
     * 初始化数据
     */
    private void initDatas() {
        mTabContents.clear();
        // type defaults to "1" when the extra is null or empty. For example, no extra gives "1"
        // and an extra of "3" gives "3"; the value goes to every page and to search.
        if (StringUtils.isNullOrEmpty(getIntent().getStringExtra("type"))) {
            type = "1";
        }else {
            type = getIntent().getStringExtra("type");
        }
        // The titles are blank because pages are chosen through the radio group below, not through
        // adapter titles.
        String[] tabTitle = new String[]{"", "", ""};
        mTabContents.add(QupuKuAllFragment.newInstance(courseId, otherCourseId, studentId, type));
        mTabContents.add(QupuKuNomalFragment.newInstance(courseId, otherCourseId, studentId, type));
        mTabContents.add(QupuKuXiaoquFragment.newInstance(courseId, otherCourseId, studentId, type));
        TabsFragmentAdapter tabsFragmentAdapter = new TabsFragmentAdapter(getSupportFragmentManager(), tabTitle, mTabContents);
        vpCircleWorks.setAdapter(tabsFragmentAdapter);
        // Maps the three radio buttons to page indexes 0 to 2; any other checked id leaves the
        // page unchanged.
        rg1.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_1:
                    vpCircleWorks.setCurrentItem(0);
                    break;
                case R.id.rb_2:
                    vpCircleWorks.setCurrentItem(1);
                    break;
                case R.id.rb_3:
                    vpCircleWorks.setCurrentItem(2);
                    break;
            }
        });
    }

    /**
     * 获取最顶部的类型
     */
    private void getData() {
        // Without a network only a toast is shown and no request is made. mDataList then stays
        // empty, the grid is never built, and the search action keeps reporting that it is
        // loading.
        if (!NetHelper.isNetWorkAvailable(mContext)) {
            ToastUtils.showNoNetToast(mContext);
            return;
        }
        RetrofitUtils.getInstance().getSubjectList(GlobalUtils.uid).enqueue(mcallpolicy.getCallbackInstance(this));
    }


    @Override
    public void OnSuccess(HttpUrl url, Object result) {
        super.OnSuccess(url, result);
        // The shared callback can deliver other result types; only a subject list is handled here.
        if (result instanceof GsonGetSubjectListBean) {
            List<GsonGetSubjectListBean.ResultDataBean> resultData = ((GsonGetSubjectListBean) result).getResultData();
            // Clearing first makes a repeated response replace the list instead of appending to
            // it; a null result leaves it empty, so the grid gets one column.
            mDataList.clear();
            if (resultData != null) {
                mDataList.addAll(resultData);
            }
            initView();
            // Loads only when at least one subject came back. For example, with subjects [a, b],
            // page 0 loads a's id.
            if (mDataList.size() > 0) {
                ((QupuKuAllFragment)mTabContents.get(0)).initData(mDataList.get(0).getId());
            }

        }
    }

    @Override
    public void OnFailed(int errorStatus, String failedMsg) {
        super.OnFailed(errorStatus, failedMsg);
    }

    @OnClick(R.id.ll_back)
    public void onBackClicked() {
        finish();
    }

    @OnClick(R.id.tv_right)
    public void onRightClicked() {
        // Reuses the incoming intent, so its extras such as courseId travel on, with tag
        // overwritten by the int 0.
        Intent intent = getIntent();
        intent.setClass(this, UploadPhoneActivity.class);
        intent.putExtra("tag", 0);
        startActivityForResult(intent, REQUEST_IMAGE);
    }

    @OnClick(R.id.linearLayout_seach)
    public void onViewClicked() {
        // An empty list means no subject response has been handled, so dataAdapter may not exist
        // yet; this guard keeps the lookup below from failing.
        if (mDataList.size() == 0) {
            ToastUtils.showToast(mContext, getString(R.string.loading_wait));
            return;
        }
        // Mutating getIntent() means the extras set here stay on this activity's own intent
        // afterwards.
        Intent intent = getIntent();
        intent.setClass(this, QupuSearchActivity.class);
        intent.putExtra("id", mDataList.get(dataAdapter.getChosePosition()).getId());
        intent.putExtra("type", type);
        intent.putExtra("courseId", courseId);
        intent.putExtra("otherCourseId", otherCourseId);
        intent.putExtra("studentId", studentId);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 2 from any screen started for a result closes this one too.
        if (resultCode == 2) {
            finish();
        }
    }
}
