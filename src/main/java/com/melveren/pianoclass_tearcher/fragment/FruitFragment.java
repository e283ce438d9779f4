/*
 * Shows a teacher's taken courses for one chosen month as a paged list, with a horizontal month
 * strip, a year picker and a banner counting courses not yet commented on. Resume,
 * pull-to-refresh, the refresh button, a matching event string, picking a month or year, and
 * scrolling to the bottom each set pageNo and call getData with the shared date string. getData
 * posts the page request asynchronously, and OnSuccess merges the reply into datas, drops filtered
 * rows and uses the raw page size to decide whether paging is over. isLoading and isOver gate the
 * scroll listener, so scrolling sends no request while one is running or after the last page.
 */
package com.melveren.pianoclass_tearcher.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.activity.NodianpinActivity;
import com.melveren.pianoclass_tearcher.adapter.DataAdapter;
import com.melveren.pianoclass_tearcher.adapter.TeacherCourseAdapter;
import com.melveren.pianoclass_tearcher.base.BaseActivity;
import com.melveren.pianoclass_tearcher.base.BaseFragment;
import com.melveren.pianoclass_tearcher.callback.OnItemClickListener;
import com.melveren.pianoclass_tearcher.utils.NetHelper;
import com.melveren.pianoclass_tearcher.utils.TimeUtils;
import com.melveren.pianoclass_tearcher.utils.ToastUtils;
import com.melveren.pianoclass_tearcher.utils.UmengUtils;
import com.melveren.pianoclass_tearcher.view.CenterLayoutManager;
import com.melveren.pianoclass_tearcher.view.CustomDatePicker;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.HttpUrl;

import ysgq.yuehyf.com.communication.bean.GsonTeacherMyCourseBean;
import ysgq.yuehyf.com.communication.entry.TeacherCourseListBean;
import ysgq.yuehyf.com.communication.utils.GlobalUtils;
import ysgq.yuehyf.com.communication.utils.RetrofitUtils;

public class FruitFragment extends BaseFragment {
    @BindView(R.id.fl_contener)
    FrameLayout flContener;
    @BindView(R.id.tv_nomsg)
    TextView tvNomsg;
    @BindView(R.id.rl_nomsg)
    RelativeLayout rlNomsg;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.list_data)
    RecyclerView listData;
    @BindView(R.id.tv_courses)
    TextView tvCourses;
    @BindView(R.id.tv_year)
    TextView tvYear;
    @BindView(R.id.list_course)
    RecyclerView listCourse;
    @BindView(R.id.swipe_list)
    SwipeRefreshLayout swipeList;
    @BindView(R.id.ll_center)
    View ll_center;
    private View view;
    Unbinder unbinder;
    private TeacherCourseAdapter adapter;
    /**
     * Holds every page loaded for the current date. It is cleared only when a page-1 reply arrives
     * and is handed to the adapter after each reply.
     */
    private final List<TeacherCourseListBean> datas = new ArrayList<>();
    /**
     * 1-based page index sent as pageNo. Each fresh load resets it to 1, and scrolling to the
     * bottom advances it.
     */
    private int pageNo = 1;
    /**
     * Set once a reply returns fewer than 20 raw rows, which is the page size. It blocks further
     * bottom-scroll requests until a page-1 reply resets it.
     */
    private boolean isOver = false;
    /**
     * True from the moment a request is sent until one of the result handlers clears it.
     */
    private boolean isLoading = false;
    private final int type = 2;
    private final List<String> dates = new ArrayList<>();
    /**
     * Query value sent as courseDate. It takes the form year-month-01 once a month or year is
     * picked, and every reload path reads it.
     */
    private String date;
    private DataAdapter dataAdapter;
    private String[] months = {"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};
    private CustomDatePicker customDatePicker;
    private String year;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept in a field and reused if the fragment's view is recreated. It
        // is bound again each time because onDestroyView unbinds.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_fruit, container, false);
        }
        unbinder = ButterKnife.bind(this, view);
        initUI();
        return view;
    }

    private void initUI() {
        toolbarTitle.setText(R.string.course_taken);
        date = TimeUtils.formatPhotoDate(new Date());
        final CenterLayoutManager layoutManager = new CenterLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        listData.setLayoutManager(layoutManager);
        //月份
        Calendar c = Calendar.getInstance();
        // Calendar.MONTH is 0-based, which matches the strip's positions 0–11, so it is used
        // directly as the initial scroll target.
        int month = c.get(Calendar.MONTH);
        year = c.get(Calendar.YEAR) + "";
        tvYear.setText(year);
        dates.clear();
        // Builds twelve labels at positions 0–11 for the months in order. They are English
        // abbreviations when GlobalUtils.isEnglish is set, and otherwise the number followed by
        // the localized month string.
        for (int i = 1; i < 13; i++) {
            if (GlobalUtils.isEnglish) {
                dates.add(months[(i - 1)]);
            } else {
                dates.add(i + getString(R.string.month));
            }
        }
        dataAdapter = new DataAdapter(context, dates, R.layout.item_data, 0);
        dataAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                dataAdapter.setChosePosition(position);
                // The month is position + 1 with no zero padding, so position 2 gives year +
                // "-3-01". The day is always the first.
                date = year + "-" + (position + 1) + "-01";
                getData(date);
                layoutManager.smoothScrollToPosition(listData, new RecyclerView.State(), position);
                UmengUtils.toClick(context, "已上课程", "选择月");
            }
        });
        listData.setAdapter(dataAdapter);
        layoutManager.smoothScrollToPosition(listData, new RecyclerView.State(), month);
        adapter = new TeacherCourseAdapter(context, datas, R.layout.item_course_main);
        listCourse.setLayoutManager(new LinearLayoutManager(context));
        listCourse.setAdapter(adapter);
        listCourse.clearOnScrollListeners();
        listCourse.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // canScrollVertically(1) is false only when the list can't move further down, that
                // is, when the last row is on screen.
                if (!recyclerView.canScrollVertically(1)) {//到底
                    if (isOver || isLoading) {
                        return;
                    }
                    pageNo++;
                    getData(date);
                    // getData sets isLoading only when it actually sends a request. If it returned
                    // early for lack of network, pageNo is rolled back so the next attempt asks
                    // for the same page.
                    if (!isLoading) {
                        pageNo--;
                    }
                }
            }
        });
        swipeList.setEnabled(true);
        swipeList.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageNo = 1;
                getData(date);
            }
        });
    }

    @Override
    public void OnMainEvent(String data) {
        super.OnMainEvent(data);
        // Reloads page 1 only for the event string naming this fragment; any other string is
        // handled by the base class alone.
        if ("FruitFragment".equals(data)) {
            pageNo = 1;
            getData(date);
        }
    }

    /**
     * 初始化数据
     */
    @Override
    public void onResume() {
        super.onResume();
        // Every return to the foreground reloads page 1 for the current date.
        pageNo = 1;
        getData(date);
    }

    private void getData(String date) {
        if (!NetHelper.isNetWorkAvailable(context)) {
            ToastUtils.showNoNetToast(context);
            swipeList.setRefreshing(false);
            // Without network, the container is shown and the no-record panel hidden only when
            // nothing has been loaded, so rows already on screen stay visible.
            if (datas == null || datas.size() == 0) {
                flContener.setVisibility(View.VISIBLE);
                rlNomsg.setVisibility(View.GONE);
            }
            return;
        }
        Map<String, Object> pageMap = new HashMap<>();
        pageMap.put("pageNo", pageNo);
        // 20 is the same number OnSuccess compares against to detect the last page.
        pageMap.put("pageSize", 20);

        Map<String, Object> map = new HashMap<>();
        // The paging values travel as a JSON string nested inside the outer request map.
        map.put("page", RetrofitUtils.getJson(pageMap));
        map.put("userId", GlobalUtils.uid);
        map.put("type", type);
        map.put("courseDate", date);
        map.put("isNew", true);
        // Set before the asynchronous call so the scroll listener can't fire a second page request
        // meanwhile. OnSuccess, OnFailed and OnOtherException each clear it.
        isLoading = true;
        RetrofitUtils.getInstance().teacherMyCourse(RetrofitUtils.getJsonRequestBody(map)).enqueue(mcallpolicy.getCallbackInstance(this));
    }

    @Override
    public void OnSuccess(HttpUrl url, Object o) {
        super.OnSuccess(url, o);
        isLoading = false;
        // View fields are null after onDestroyView unbinds, so a reply arriving later is dropped
        // here; isLoading has already been cleared.
        if (flContener == null) {
            return;
        }
        flContener.setVisibility(View.GONE);
        if (o instanceof GsonTeacherMyCourseBean) {
            // A page-1 reply replaces the list rather than appending to it, and it re-enables
            // paging.
            if (pageNo == 1) {
                datas.clear();
                isOver = false;
            }
            GsonTeacherMyCourseBean.ResultDataBean data = ((GsonTeacherMyCourseBean) o).getResultData();
            List<TeacherCourseListBean> data1 = data.getTeacherCourseList();
            unCommentCourseList = data.getUnCommentCourseList();
            // data2 has rows with status "11" removed, while data1 keeps the raw size used for the
            // last-page test.
            List<TeacherCourseListBean> data2 = filter(data1);
            if (unCommentCourseList == null || unCommentCourseList.size() == 0) {
                ll_center.setVisibility(View.GONE);
            } else {
                ll_center.setVisibility(View.VISIBLE);
            }
            tvCourses.setText(data.getUnCommentNum() + "");
            if (data2 != null && data2.size() > 0) {
                datas.addAll(data2);
                // The count is taken before filter() drops rows, so a server page shorter than 20
                // ends paging.
                if (data1.size() < 20) {
                    isOver = true;
                }
            } else if (data1 == null || data1.size() < 20) {
                isOver = true;
            }
            adapter.setmData(datas);
            if (datas == null || datas.size() < 1) {
                rlNomsg.setVisibility(View.VISIBLE);
                tvNomsg.setText(R.string.no_course_record);
            } else {
                rlNomsg.setVisibility(View.GONE);
            }
        }
        // This block runs for any reply object, so the refresh spinner and the activity's progress
        // dialog stop even when o is not the expected bean.
        try {
            if (swipeList == null) {
                return;
            }
            swipeList.setRefreshing(false);
            BaseActivity activity = (BaseActivity) getActivity();
            if (activity != null) {
                activity.stopProgressDialog();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void OnFailed(int failedCode, String message) {
        super.OnFailed(failedCode, message);
        isLoading = false;
        try {
            if (swipeList == null) {
                return;
            }
            swipeList.setRefreshing(false);
            BaseActivity activity = (BaseActivity) getActivity();
            if (activity != null) {
                activity.stopProgressDialog();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void OnOtherException(int failedCode, String message) {
        super.OnOtherException(failedCode, message);
        // Only clears isLoading; the refresh indicator and progress dialog are left unchanged.
        isLoading = false;
    }

    private List<TeacherCourseListBean> unCommentCourseList;

    @OnClick(R.id.ll_center)
    public void onCenterClicked() {
        // Opens NodianpinActivity only when at least one uncommented course was returned, passing
        // that list and the current query date.
        if (unCommentCourseList != null && unCommentCourseList.size() >= 1) {
            Intent intent = new Intent(context, NodianpinActivity.class);
            intent.putExtra("data", (Serializable) unCommentCourseList);
            intent.putExtra("date", date);
            context.startActivity(intent);
        }
    }

    @OnClick({R.id.tv_year, R.id.iv_year})
    public void onYearClicked() {
        UmengUtils.toClick(context,"已上课程","选择年");
        //填充日期数据
        if (customDatePicker == null) {
            initDatePicker();//初始化日期
        }
        String now;
        // Formats the current time in the same yyyy-MM-dd HH:mm pattern as the picker's range
        // bounds below.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        now = sdf.format(new Date());
        customDatePicker.show(now);
    }

    private void initDatePicker() {
        //选择时间
        customDatePicker = new CustomDatePicker(context, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(Date date) {
            }

            @Override
            public void handle(String time) {
                tvYear.setText(time);
                year = time;
                date = year + "-" + (dataAdapter.getChosePosition() + 1) + "-01";
                getData(date);
            }
        }, "1900-01-01 00:00", "2900-01-01 00:00");
        customDatePicker.showSpecificTime(false);
        customDatePicker.setIsLoop(false);
    }

    @OnClick(R.id.btn_send)
    public void onflashClicked() {
        pageNo = 1;
        getData(date);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound view field and detaches the click listeners. The view field itself is
        // kept for reuse by onCreateView.
        unbinder.unbind();
    }

    /**
     * Returns null for null input, and otherwise a new list with every item whose status is "11"
     * left out. The input list is not modified.
     */
    private List<TeacherCourseListBean> filter(List<TeacherCourseListBean> data) {
        if (data == null) {
            return null;
        }
        List<TeacherCourseListBean> data1 = new ArrayList<>();
        for (TeacherCourseListBean item : data) {
            if ("11".equals(item.getStatus())) {
                continue;
            }
            data1.add(item);
        }
        return data1;
    }

}
