/*
 * Shows lesson-hour totals for one month of a chosen year. The year text and a horizontal strip of
 * twelve month labels select the period. Every change calls getData, which requests the teacher's
 * course info for that year-month. The reply arrives through the shared callback policy at
 * OnSuccess, which fills the three totals and replaces the per-student rows. The year string and
 * the adapter's chosen position are the only state linking the pickers to the request.
 */
package com.melveren.pianoclass_tearcher.activity.mine;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.adapter.CourseTimeAdapter;
import com.melveren.pianoclass_tearcher.adapter.DataAdapter;
import com.melveren.pianoclass_tearcher.base.BaseActivity;
import com.melveren.pianoclass_tearcher.databinding.ActivityCourseTime311Binding;
import com.melveren.pianoclass_tearcher.view.CenterLayoutManager;
import com.melveren.pianoclass_tearcher.view.CustomDatePicker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.HttpUrl;
import ysgq.yuehyf.com.communication.bean.GsonTeacherCourseInfoBean;
import ysgq.yuehyf.com.communication.utils.GlobalUtils;
import ysgq.yuehyf.com.communication.utils.RetrofitUtils;

/**
 * Lesson-hours statistics, opened from the Mine tab (activity_course_time311): the chosen month's
 * held, remaining and coming lessons, and one row per student lesson.
 */
public class CourseTimesActivity extends BaseActivity {
    private ActivityCourseTime311Binding binding;
    /**
     * Labels used when GlobalUtils.isEnglish is set; otherwise each label is the month number
     * followed by the localized month string.
     */
    private final String[] months = {"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};
    private DataAdapter dataAdapter;
    private CourseTimeAdapter adapter;
    private CustomDatePicker datePicker;
    private String year;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        needCheckBle = false;
        binding = ActivityCourseTime311Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Calendar c = Calendar.getInstance();
        year = c.get(Calendar.YEAR) + "";
        binding.tvYear.setText(year);
        List<String> dates = new ArrayList<>();
        // The label at position i - 1 is month i, so position 0 is January, matching the
        // zero-based Calendar.MONTH used to preselect it.
        for (int i = 1; i < 13; i++) {
            dates.add(GlobalUtils.isEnglish ? months[i - 1] : i + getString(R.string.month));
        }
        CenterLayoutManager layoutManager = new CenterLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        binding.listData.setLayoutManager(layoutManager);
        dataAdapter = new DataAdapter(mContext, dates, R.layout.item_data, 0);
        // Starts on the current month: when Calendar.MONTH is 2, the third label is selected.
        dataAdapter.setChosePosition(c.get(Calendar.MONTH));
        dataAdapter.setOnItemClickListener(position -> {
            dataAdapter.setChosePosition(position);
            getData();
        });
        binding.listData.setAdapter(dataAdapter);
        adapter = new CourseTimeAdapter(mContext, new ArrayList<>(), R.layout.item_course_tongji311);
        binding.listCourse.setLayoutManager(new LinearLayoutManager(mContext));
        binding.listCourse.setAdapter(adapter);
        binding.tvYear.setOnClickListener(v -> pickYear());
        binding.ivYear.setOnClickListener(v -> pickYear());
        // The first load uses the current year and month before either picker is touched.
        getData();
    }

    private void pickYear() {
        if (datePicker == null) {
            // The picker is built once and reused; only its String result is handled, and it
            // becomes the year text for the next request.
            datePicker = new CustomDatePicker(mContext, new CustomDatePicker.ResultHandler() {
                @Override
                public void handle(Date date) {
                }

                @Override
                public void handle(String time) {
                    year = time;
                    binding.tvYear.setText(time);
                    getData();
                }
            }, "1900-01-01 00:00", "2900-01-01 00:00");
            datePicker.showSpecificTime(false);
            datePicker.setIsLoop(false);
        }
        // Opens on the current moment, formatted in the same pattern as the picker's bounds.
        datePicker.show(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date()));
    }

    private void getData() {
        // The query key is the year text, a hyphen and the one-based month zero-padded to two
        // digits; chosen position 8 gives month 09.
        String yearMonth = String.format(Locale.US, "%s-%02d", year, dataAdapter.getChosePosition() + 1);
        RetrofitUtils.getInstance().teacherCourseInfoNew(GlobalUtils.uid, yearMonth).enqueue(mcallpolicy.getCallbackInstance(this));
    }

    @Override
    public void OnSuccess(HttpUrl url, Object o) {
        // Any other object, or a bean without result data, leaves the screen unchanged; a null
        // student list becomes an empty one so the previous month's rows are cleared.
        super.OnSuccess(url, o);
        if (o instanceof GsonTeacherCourseInfoBean && ((GsonTeacherCourseInfoBean) o).getResultData() != null) {
            GsonTeacherCourseInfoBean.ResultDataBean data = ((GsonTeacherCourseInfoBean) o).getResultData();
            binding.tvCourseEnd.setText(data.getClassAlready());
            binding.tvCourseSave.setText(data.getRemaineHours());
            binding.tvClass.setText(data.getGoCourse());
            adapter.setmData(data.getEduCourseStudentVo() == null ? new ArrayList<>() : data.getEduCourseStudentVo());
        }
    }
}
