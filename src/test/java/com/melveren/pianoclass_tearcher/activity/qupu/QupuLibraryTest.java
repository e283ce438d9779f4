package com.melveren.pianoclass_tearcher.activity.qupu;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.testsupport.BackendRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class QupuLibraryTest {
    @Rule
    public BackendRule server = new BackendRule();

    static RecyclerView list(View root, int id) {
        RecyclerView r = id == 0 ? (RecyclerView) root : root.findViewById(id);
        r.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        r.layout(0, 0, 1080, 1920);
        return r;
    }

    static View row(RecyclerView r, int position) {
        r.scrollToPosition(position);
        list(r, 0);
        return r.getLayoutManager().findViewByPosition(position);
    }

    static View page(QupuMainActivity a) {
        return a.getSupportFragmentManager().getFragments().isEmpty() ? null : a.getSupportFragmentManager().getFragments().get(0).getView();
    }

    @Test
    public void browsingTheLibraryOpensTheChosenBooksScoreList() throws Exception {
        server.login();
        Bundle b = new Bundle();
        b.putString("tag", "1");
        b.putString("type", "3");
        b.putBoolean("showCamera", false);
        QupuMainActivity a = Robolectric.buildActivity(QupuMainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), QupuMainActivity.class).putExtras(b)).setup().get();
        BackendRule.await(() -> page(a) != null && list(page(a), R.id.recyclelist).getAdapter().getItemCount() == 2);
        RecyclerView groups = list(page(a), R.id.recyclelist);
        row(list(row(groups, 1), R.id.list), 0).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(QupuListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("50002", next.getStringExtra("libraryId"));
    }
}
