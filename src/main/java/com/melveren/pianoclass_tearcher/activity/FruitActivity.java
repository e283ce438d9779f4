package com.melveren.pianoclass_tearcher.activity;

import android.os.Bundle;

import com.melveren.pianoclass_tearcher.base.BaseActivity;
import com.melveren.pianoclass_tearcher.fragment.FruitFragment;

/**
 * Host of FruitFragment (a month's lessons and those awaiting comment), opened from the lesson
 * calendar of ClassMainFragment.
 */
public class FruitActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        needCheckBle = false;
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new FruitFragment())
                    .commit();
        }
    }
}
