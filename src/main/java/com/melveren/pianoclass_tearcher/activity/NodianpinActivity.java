/*
 * Shows the teacher's courses that have no comment yet. The activity first fills the list from the
 * serialized "data" extra, then, on every resume where a "date" extra was given, asks the server
 * again for that date and swaps in the new list. Creation goes through
 * NodianpinActivityBoostWeave, which times onCreateOriginal. An empty or missing server list shows
 * a toast and closes the screen. The adapter may be created either in initView or in OnSuccess,
 * whichever first has data.
 */
package com.melveren.pianoclass_tearcher.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.adapter.TeacherCourseAdapter;
import com.melveren.pianoclass_tearcher.base.BaseActivity;
import com.melveren.pianoclass_tearcher.utils.NetHelper;
import com.melveren.pianoclass_tearcher.utils.ToastUtils;
import com.melveren.pianoclass_tearcher.view.WrapRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;

import ysgq.yuehyf.com.communication.bean.GsonTeacherMyCourseBean;
import ysgq.yuehyf.com.communication.entry.TeacherCourseListBean;
import ysgq.yuehyf.com.communication.utils.GlobalUtils;
import ysgq.yuehyf.com.communication.utils.RetrofitUtils;

/**
 * 未点评的课程列表
 */
public class NodianpinActivity extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    /**
     * 未点评的课程的adapter
     */
    private TeacherCourseAdapter adapter;

    private List<TeacherCourseListBean> unCommentCourseList = new ArrayList<>();

    // 更新列表时用的日期
    private String date;

    @BindView(R.id.recyclelist)
    WrapRecyclerView recyclelist;

    /**
     * Called from the weave proxy instead of directly by onCreate. The layout must be set before
     * ButterKnife.bind so the bound views exist, and initView relies on those bound fields.
     */
    final void onCreateOriginal(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recycle_list_top_without_refresh2);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        toolbarTitle.setText(R.string.not_comment_course);
        // If the extra is missing, the list stays null and no adapter is attached here, so
        // OnSuccess has to create one later.
        unCommentCourseList = (List<TeacherCourseListBean>) getIntent()
                .getSerializableExtra("data");
        if (unCommentCourseList != null) {
            adapter = new TeacherCourseAdapter(mContext, unCommentCourseList,
                    R.layout.item_course_main);
            recyclelist.setLayoutManager(new LinearLayoutManager(mContext));
            recyclelist.setAdapter(adapter);
        }
        // onResume runs after onCreate, so date is already read by the time the first refresh
        // decides whether to fetch.
        date = getIntent().getStringExtra("date");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Without a "date" extra no request is made and the list passed in the intent is all that
        // is shown.
        if (date != null)
            getData(date);
    }

    @Override
    public void OnSuccess(HttpUrl url, Object bean) {
        super.OnSuccess(url, bean);
        // Responses of any other bean type are ignored here and are only seen by the base class.
        if (bean instanceof GsonTeacherMyCourseBean) {
            unCommentCourseList = ((GsonTeacherMyCourseBean) bean)
                    .getResultData().getUnCommentCourseList();
            // Null and empty are treated alike: the user sees a "no comment course" toast and the
            // screen closes.
            if (unCommentCourseList == null
                    || unCommentCourseList.size() == 0) {
                unCommentCourseList = new ArrayList<>();
                ToastUtils.showToast(mContext,
                        getString(R.string.no_comment_course));
                finish();
            } else if (adapter == null) {
                adapter = new TeacherCourseAdapter(mContext, unCommentCourseList,
                        R.layout.item_course_main);
                recyclelist.setLayoutManager(new LinearLayoutManager(mContext));
                recyclelist.setAdapter(adapter);
            } else {
                adapter.setmData(unCommentCourseList);
            }
        }
    }

    /**
     * 拉取未点评的课程
     */
    private void getData(final String date) {
        // When offline, only a toast is shown and the current list stays on screen unchanged.
        if (!NetHelper.isNetWorkAvailable(mContext)) {
            ToastUtils.showNoNetToast(mContext);
            return;
        }
        Map<String, Object> map = new HashMap<>();
        // Only the first page is requested, so at most 20 courses come back per refresh.
        map.put("pageNo", 1);
        map.put("pageSize", 20);
        Map<String, Object> paraMap = new HashMap<>();
        // The paging map is serialized to a JSON string and nested as one value inside the outer
        // request body.
        paraMap.put("page", RetrofitUtils.getJson(map));
        paraMap.put("userId", GlobalUtils.uid);
        paraMap.put("type", 1);
        paraMap.put("courseDate", date);
        paraMap.put("isNew", true);
        RetrofitUtils.getInstance()
                .teacherMyCourse(RetrofitUtils.getJsonRequestBody(paraMap))
                .enqueue(mcallpolicy.getCallbackInstance(this));
    }

    /**
     * Adds nothing to the base class handling of a failed request.
     */
    @Override
    public void OnFailed(int i, String s) {
        super.OnFailed(i, s);
    }

    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        finish();
    }

    // 经织入类调用 onCreateOriginal 并记录耗时
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Delegates to the weave class, which calls onCreateOriginal and logs how long it took.
        NodianpinActivityBoostWeave.methodProxyOnCreate(this, savedInstanceState);
    }
}
