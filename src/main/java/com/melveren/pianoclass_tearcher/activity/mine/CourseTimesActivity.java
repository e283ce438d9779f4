package com.melveren.pianoclass_tearcher.activity.mine;

import android.os.Bundle;

import com.melveren.pianoclass_tearcher.base.BaseActivity;
import com.melveren.pianoclass_tearcher.databinding.ActivityCourseTime311Binding;

/**
 * Lesson-hours statistics, opened from the Mine tab (activity_course_time311).
 */
public class CourseTimesActivity extends BaseActivity {
    private ActivityCourseTime311Binding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        needCheckBle = false;
        binding = ActivityCourseTime311Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }
}
