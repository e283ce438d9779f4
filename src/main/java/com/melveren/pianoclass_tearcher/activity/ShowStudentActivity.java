package com.melveren.pianoclass_tearcher.activity;

import android.os.Bundle;

import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.base.BaseActivity;

/**
 * The teacher's students, opened from the Mine tab.
 */
public class ShowStudentActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        needCheckBle = false;
        setContentView(R.layout.activity_show_student);
        findViewById(R.id.ll_back).setOnClickListener(v -> finish());
    }
}
