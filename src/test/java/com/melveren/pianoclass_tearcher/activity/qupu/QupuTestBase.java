/*
 * Shared base for the score tests. It holds the BackendRule each subclass uses, plus static
 * helpers: one opens the in-class score box on a single CourseMusicBox, and two measure, lay out
 * and fetch RecyclerView rows so tests can click them without a real window.
 */
package com.melveren.pianoclass_tearcher.activity.qupu;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.melveren.pianoclass_tearcher.activity.MainCourseQupuActivity;
import com.melveren.pianoclass_tearcher.testsupport.BackendRule;

import org.junit.Rule;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import ysgq.yuehyf.com.communication.entry.CourseMusicBox;

public abstract class QupuTestBase {
    @Rule
    public BackendRule server = new BackendRule();

    /** Opens the in-class score box (MainCourseQupuActivity) on one box of a lesson, as the lesson screens do. */
    public static MainCourseQupuActivity openScoreBox(String boxId, String name, String musicId, String courseId) {
        // The single box goes into the intent as a Serializable ArrayList, with position 0
        // selecting it.
        CourseMusicBox box = new CourseMusicBox();
        box.setEduCourseMusicId(boxId);
        box.setEduCourseMusicName(name);
        box.setMusicId(musicId);
        Intent i = new Intent(RuntimeEnvironment.getApplication(), MainCourseQupuActivity.class)
                .putExtra("toolTag", 1).putExtra("isPiano", true).putExtra("data", new ArrayList<>(List.of(box)))
                .putExtra("position", 0).putExtra("courseId", courseId).putExtra("isTiyan", false).putExtra("type", "11");
        return Robolectric.buildActivity(MainCourseQupuActivity.class, i).setup().get();
    }

    public static RecyclerView list(View root, int id) {
        // An id of 0 means root is itself the list. The exact 1080x1920 measure and layout make
        // the list create views for its visible rows, which findViewByPosition needs.
        RecyclerView r = id == 0 ? (RecyclerView) root : root.findViewById(id);
        r.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        r.layout(0, 0, 1080, 1920);
        return r;
    }

    public static View row(RecyclerView r, int position) {
        // Scrolls first so the target row is among the laid-out children, then lays the list out
        // again. findViewByPosition returns null if the row still has no view.
        r.scrollToPosition(position);
        list(r, 0);
        return r.getLayoutManager().findViewByPosition(position);
    }
}
