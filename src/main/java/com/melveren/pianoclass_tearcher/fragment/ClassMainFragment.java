/*
 * Shows a teacher's courses for one day picked on a calendar. Every load goes through getData,
 * which turns a Calendar (today when given null) into a title and a year-month-day string.
 * loadTeacherCourses then fetches that day's courses, fills the adapter and the datas mirror, and
 * calls showNomsg. showNomsg reads both datas and islong, so expanding or shrinking the calendar
 * refreshes it too. onResume reloads the remembered calendarDate and, when uid is empty, restores
 * user globals from preferences. Views are bound by ButterKnife and unbound in onDestroyView,
 * which is why the async callbacks check views for null.
 */
package com.melveren.pianoclass_tearcher.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.commonlib.ExtKt;
import com.example.commonlib.router.PageNavigation;
import com.google.gson.Gson;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.activity.FruitActivity;
import com.melveren.pianoclass_tearcher.activity.mine.NetdetectionActivity;
import com.melveren.pianoclass_tearcher.adapter.MainCourseListAdapter;
import com.melveren.pianoclass_tearcher.base.BaseFragment;
import com.melveren.pianoclass_tearcher.simple.SimCalendarLayout;
import com.melveren.pianoclass_tearcher.utils.ClassTimeJifeiUtils;
import com.melveren.pianoclass_tearcher.utils.NetHelper;
import com.melveren.pianoclass_tearcher.utils.ToastUtils;
import com.melveren.pianoclass_tearcher.utils.UmengUtils;
import com.melveren.pianoclass_tearcher.view.WrapRecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;

import retrofit2.HttpException;

import ysgq.yuehyf.com.androidframework.SharedPreferencesUtils;
import ysgq.yuehyf.com.communication.entry.GsonCourseBean;
import ysgq.yuehyf.com.communication.entry.TeacherCourseBean;
import ysgq.yuehyf.com.communication.entry.UserInfo;
import ysgq.yuehyf.com.communication.manager.APIManager;
import ysgq.yuehyf.com.communication.utils.GlobalUtils;
import ysgq.yuehyf.com.communication.utils.RetrofitUtils;

/**
 * Function:课堂
 */

public class ClassMainFragment extends BaseFragment implements CalendarView.OnCalendarSelectListener {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_nodata)
    ImageView ivNodata;
    @BindView(R.id.tv_course)
    TextView tvCourse;
    @BindView(R.id.tv_arror)
    TextView tvArror;
    @BindView(R.id.prepared_class)
    RelativeLayout preparedClass;
    @BindView(R.id.calendarLayout)
    SimCalendarLayout calendarLayout;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.tv_nomsg)
    TextView tvNomsg;
    @BindView(R.id.recyclerView)
    WrapRecyclerView rvToDoList;
    @BindView(R.id.calendarView)
    CalendarView calendarView;
    @BindView(R.id.tv_stu_name)
    TextView tvStuName;
    @BindView(R.id.tv_data)
    TextView tvData;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_type)
    TextView tvType;

    /**
     * Copy of the last non-null course list; showNomsg tests it for emptiness, so it is cleared
     * and refilled on each successful load rather than replaced.
     */
    private final List<GsonCourseBean> datas = new ArrayList<>();
    public MainCourseListAdapter adapter;
    private View view;
    /**
     * Built once, from the calendar view's current date, on the first getData(null) and never
     * rebuilt, so it keeps that day even after the device date moves on.
     */
    private Calendar todayCalendar;
    /**
     * True while the calendar layout is expanded; set by the title click and by the layout's
     * expand listener.
     */
    private boolean islong;
    private ClassTimeJifeiUtils jifeimode;
    Unbinder unbinder;
    private View footView;
    /**
     * Last date the user tapped; null means today, which is what onResume and the "classMain"
     * event reload when nothing was tapped.
     */
    private Calendar calendarDate;
    /**
     * English title pattern: abbreviated month name, day without padding, four-digit year, in the
     * default locale.
     */
    SimpleDateFormat format = new SimpleDateFormat("MMM d, yyyy");
    Map<String, Calendar> map = new HashMap<>();

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // The root view is inflated only the first time and reused on later onCreateView calls;
        // footView, binding, UI setup and jifeimode are redone each time.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_class_main, container, false);
        }
        footView = inflater.inflate(R.layout.layout_no_course, null);
        unbinder = ButterKnife.bind(this, view);
        initUI();
        initListener();
        // Must exist before onResume, which calls submitclassallfeiyongtime on it; onCreateView
        // runs first.
        jifeimode = new ClassTimeJifeiUtils(context);
        return view;
    }

    /**
     * Parses the JSON stored under "userInfo" and copies its id, object and token into
     * GlobalUtils. A parse error is caught and printed, and a null result leaves the globals as
     * they were.
     */
    public void getUserInfoData() {
        Gson gson = new Gson();
        try {
            UserInfo userInfo = gson.fromJson(SharedPreferencesUtils.getString("userInfo"), UserInfo.class);
            if (userInfo != null) {
                GlobalUtils.uid = userInfo.getUserId();
                GlobalUtils.userInfo = userInfo;
                GlobalUtils.token = userInfo.getToken();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The course request is sent before getUserInfoData restores uid and token.
        getData(calendarDate);

        if (TextUtils.isEmpty(GlobalUtils.uid)) {
            getUserInfoData();
        }
        ClassTimeJifeiUtils.yspopen = true;
        ClassTimeJifeiUtils.whiteopen = true;
        ClassTimeJifeiUtils.connectedopen = true;
        jifeimode.submitclassallfeiyongtime();
        isclick = false;
    }

    boolean isclick;

    @Override
    public void OnMainEvent(String event) {
        super.OnMainEvent(event);
        if ("classMain".equals(event)) {
            getData(calendarDate);
        } else if ("screenChange".equals(event)) {

        }
    }

    private void initUI() {
        adapter = new MainCourseListAdapter();
        adapter.setEmptyView(footView);
        rvToDoList.setHasFixedSize(true);
        rvToDoList.setLayoutManager(new LinearLayoutManager(context));
        rvToDoList.setAdapter(adapter);
        View view = new View(context);
        // A full-width header strip size10 high.
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, context.getResources().getDimensionPixelOffset(R.dimen.size10)));
        view.setBackgroundResource(R.drawable.shape_bg_white_bottom);
        rvToDoList.addHeaderView(view);

        // The listener is a function type that must return a value, hence return null. Any
        // exception while building the page arguments is caught and printed, so the tap does not
        // crash.
        adapter.setAiRoomClickListener(bean -> {
            try{
                getAiRoomData(bean);
            }catch(Exception e){
                e.printStackTrace();
            }
            return null;
        });
    }

    private void getAiRoomData(GsonCourseBean bean){
        Bundle bundle=new Bundle();
        // courseId 42 gives H5_HOST +
        // "classFeedbackAPPv2/pages/before-Class/index?courseId=42&language=" followed by
        // GlobalUtils.isFantiStr().
        bundle.putString("url", APIManager.H5_HOST + "classFeedbackAPPv2/pages/before-Class/index?courseId=" + bean.getCourseId()+"&language="+ GlobalUtils.isFantiStr());
        bundle.putString("courseId",bean.getCourseId());
        bundle.putString("branchId",bean.getBranchId());
        bundle.putString("title",bean.getTitle());
        bundle.putInt("courseType",bean.getCourseType());
        PageNavigation.jumpActivity("/app/KeQianWebViewActivity", bundle);
    }

    private void initListener() {
        // In English the title always shows the current system date, whatever month was scrolled
        // to. Otherwise, when the selected day's month equals the shown month (for example
        // selected in month 4, scrolled to month 4), the title includes that day; scrolling to
        // month 5 shows only the year and month.
        calendarView.setOnMonthChangeListener((year, month) -> {
            if(GlobalUtils.isEnglish){
                tvTitle.setText(format.format(new Date(System.currentTimeMillis())));
            }else {
                if (calendarView != null && calendarView.getSelectedCalendar().getMonth() == month) {
                    tvTitle.setText(year + getString(R.string.year) + month + getString(R.string.month) + calendarView.getSelectedCalendar().getDay() + getString(R.string.day));
                } else {
                    tvTitle.setText(year + getString(R.string.year) + month + getString(R.string.month));
                }
            }
        });
        calendarView.setOnCalendarSelectListener(this);
        calendarView.scrollToCurrent();

        // Stores the new expanded state before refreshing the message, since showNomsg reads
        // islong.
        calendarLayout.setExpandListener(islong -> {
            this.islong = islong;
            showNomsg();
        });

    }

    /**
     * Called with null for today: it creates todayCalendar if needed and clears calendarDate, so
     * later reloads also use today.
     */
    private void getData(Calendar calendar) {
        if (calendar == null) {
            if (todayCalendar == null) {
                todayCalendar = new Calendar();
                todayCalendar.setDay(calendarView.getCurDay());
                todayCalendar.setMonth(calendarView.getCurMonth());
                todayCalendar.setYear(calendarView.getCurYear());
            }
            Log.e("aaa", "" + calendarView.getCurDay());
            calendar = todayCalendar;
            calendarDate = null;
        }
        // Only the day of month is compared. With todayCalendar on day 30 and the system on day 1,
        // "changeDay" is posted. It is not posted when todayCalendar is still null or the days
        // match.
        if (todayCalendar == null || todayCalendar.getDay() == java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_MONTH)) {

        } else {
            EventBus.getDefault().post("changeDay");
        }

        // Parts are not zero-padded: month 3, day 7 give "...-3-7".
        String date = calendar.getYear() + "-" + calendar.getMonth() + "-" + calendar.getDay();
        if(GlobalUtils.isEnglish){
            tvTitle.setText(format.format(new Date(calendar.getTimeInMillis())));
        }else{
            tvTitle.setText(calendar.getYear() + getString(R.string.year) + calendar.getMonth() + getString(R.string.month) + calendar.getDay() + getString(R.string.day));
        }
        loadTeacherCourses(date);
    }


    /**
     * Success with null data changes nothing and keeps the previous list. Otherwise the adapter
     * and datas both get the new list. showNomsg runs only while ivNodata is bound, because the
     * reply may arrive after onDestroyView has nulled the views. On error, a 401 status posts
     * "401" on the EventBus, preparedClass is hidden if still bound, and the message is toasted.
     * Both callbacks return Unit.INSTANCE as the function types require.
     */
    void loadTeacherCourses(String date) {
        ExtKt.httpRun(RetrofitUtils.getInstance().teacherCourse(date),
        result -> {
            if (result.getResultData() != null) {
                adapter.setNewInstance(result.getResultData());
                datas.clear();
                datas.addAll(result.getResultData());
                if (null != ivNodata) {
                    showNomsg();
                }
            }
            return Unit.INSTANCE;
        },
        (msg, e) -> {
            if (e instanceof HttpException) {
                int code = ((HttpException) e).code();
                if (code == 401) {
                    EventBus.getDefault().post("401");
                }
            }
            if (null != preparedClass) {
                preparedClass.setVisibility(View.GONE);
            }
            Log.d("swt", "首页接口报错" + e.getMessage());
            ToastUtils.showToast(context, "" + e.getMessage());
            return Unit.INSTANCE;
        },
        null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound view; the async callbacks above depend on this to detect a destroyed
        // view.
        unbinder.unbind();
    }

    private void showNomsg() {
        // An empty day with the calendar collapsed shows the no-task message.
        if (datas == null || (datas.isEmpty() && !islong)) {
            ivNodata.setVisibility(View.VISIBLE);
            tvNomsg.setVisibility(View.VISIBLE);
            tvNomsg.setText(R.string.today_no_task1);
        } else {
            ivNodata.setVisibility(View.GONE);
            tvNomsg.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.tv_title)
    public void onViewClicked() {
        UmengUtils.toClick(context, "首页——课堂", "点击日历标题");
        if (!calendarLayout.isExpand()) {
            calendarLayout.expand();
            islong = true;
        } else {
            calendarLayout.shrink();
            islong = false;
        }
        showNomsg();
    }

    @OnClick(R.id.tv_right)
    public void onRightClicked() {
        UmengUtils.toClick(context, "首页——课堂", "回到今天");
        openActivity(FruitActivity.class);
    }

    @OnClick(R.id.tv_net)
    public void onNetClicked() {
        UmengUtils.toClick(context, "首页——课堂", "网络检测");
        if (NetHelper.isNetWorkAvailable(context)) {
            openActivity(NetdetectionActivity.class);
        } else {
            ToastUtils.showNoNetToast(context);
        }
    }



    @Override
    public void onCalendarOutOfRange(Calendar calendar) {
    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        if (isClick) {
            calendarDate = calendar;
            getData(calendar);
        }
    }

    /**
     * 根据年月日创建日历
     *
     * @param year           年份
     * @param month          月份
     * @param dayOfThisMonth 具体日期
     */
    private Calendar getSchemeCalendar(int year, int month, int dayOfThisMonth) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(dayOfThisMonth);
        return calendar;
    }

    @Override
    protected void onVisibleChange(boolean isVisible) {
        super.onVisibleChange(isVisible);
        if (isVisible) {
            if (view != null)
                initStatusBar((ViewGroup) view.findViewById(R.id.rootView), false);
        }
    }
}
