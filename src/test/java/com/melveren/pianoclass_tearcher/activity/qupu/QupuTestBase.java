package com.melveren.pianoclass_tearcher.activity.qupu;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.melveren.pianoclass_tearcher.testsupport.BackendRule;

import org.junit.Rule;

public abstract class QupuTestBase {
    @Rule
    public BackendRule server = new BackendRule();

    public static RecyclerView list(View root, int id) {
        RecyclerView r = id == 0 ? (RecyclerView) root : root.findViewById(id);
        r.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        r.layout(0, 0, 1080, 1920);
        return r;
    }

    public static View row(RecyclerView r, int position) {
        r.scrollToPosition(position);
        list(r, 0);
        return r.getLayoutManager().findViewByPosition(position);
    }
}
