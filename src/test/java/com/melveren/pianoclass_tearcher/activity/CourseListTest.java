/*
 * Drives the teacher's month lesson list and the lesson-hours screen under Robolectric, against
 * the BackendRule store. Each test logs in and edits store records before it builds the activity,
 * so the screens read the edited data. The first test marks one lesson as ended and commented and
 * checks the list count. It then follows a row click and the awaiting-comment header into
 * NodianpinActivity, and empties that screen's list so it finishes. The second test checks the
 * month's hour totals.
 */
package com.melveren.pianoclass_tearcher.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melveren.pianoclass_tearcher.R;
import com.google.gson.JsonObject;
import com.melveren.pianoclass_tearcher.activity.mine.CourseTimesActivity;
import com.melveren.pianoclass_tearcher.activity.offlineOne2OneExp.KeHouDanWebViewActivity;
import com.melveren.pianoclass_tearcher.adapter.TeacherCourseAdapter;
import com.melveren.pianoclass_tearcher.ui.ViewHolder;
import com.melveren.pianoclass_tearcher.testsupport.BackendRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.List;

import ysgq.yuehyf.com.communication.entry.TeacherCourseListBean;

/** A month's lessons and those awaiting comment, and lesson-hours statistics. */
@RunWith(RobolectricTestRunner.class)
public class CourseListTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    /**
     * Item count of the RecyclerView with that id, or 0 while no adapter is set yet, so it can be
     * polled before the data arrives.
     */
    private static int rows(Activity a, int id) {
        RecyclerView list = a.findViewById(id);
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void monthListsLessonsAndOpensThoseAwaitingComment() throws Exception {
        backend.login();
        // today's offline main lesson, ended and commented as teacherCourseEndOfflineOTOM leaves it
        JsonObject commented = backend.store().get("courses", "courseId", "40004");
        // Sets the same value 3 on both status fields, so the record matches an ended lesson
        // whichever of the two is read.
        for (String f : new String[]{"courseStatus", "status"}) commented.addProperty(f, 3);
        commented.addProperty("iscomment", 1);
        LocalDate today = LocalDate.now();
        // The expected row count depends on the date. The base is 10, plus 2 unless today is the
        // 1st, plus 1 unless tomorrow is the 1st. On the 15th that gives 10+2+1 = 13, on the 1st
        // 10+0+1 = 11, and on a month's last day 10+2+0 = 12.
        int inMonth = 10 + (today.getDayOfMonth() > 1 ? 2 : 0) + (today.plusDays(1).getDayOfMonth() > 1 ? 1 : 0);
        FruitActivity a = Robolectric.buildActivity(FruitActivity.class).setup().get();
        // The list fills asynchronously, so waiting for the first row keeps the count assertion
        // from reading an empty adapter.
        BackendRule.await(() -> rows(a, R.id.list_course) > 0);

        assertEquals(inMonth, rows(a, R.id.list_course));
        // The expected 1 matches the single row that NodianpinActivity shows further down.
        assertEquals("1", text(a, R.id.tv_courses));
        RecyclerView list = a.findViewById(R.id.list_course);
        TeacherCourseAdapter adapter = (TeacherCourseAdapter) list.getAdapter();
        // Linear search for 40004's position; if the lesson were missing it would run past the end
        // and throw, failing the test.
        int row = 0;
        while (!"40004".equals(adapter.getData().get(row).getCourseId())) row++;
        // Creates and binds a holder by hand instead of using a laid-out child, so the click works
        // whether or not the row is on screen.
        ViewHolder holder = adapter.onCreateViewHolder(list, 0);
        adapter.onBindViewHolder(holder, row);
        holder.itemView.performClick();
        assertEquals(KeHouDanWebViewActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        a.findViewById(R.id.ll_center).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        // The awaiting-comment lessons arrive as a serializable list extra, read back with an
        // unchecked cast.
        List<TeacherCourseListBean> due = (List<TeacherCourseListBean>) next.getSerializableExtra("data");
        assertEquals("40011", due.get(0).getCourseId());

        // Built from the very intent the list screen started, so it receives the same data extra.
        ActivityController<NodianpinActivity> c = Robolectric.buildActivity(NodianpinActivity.class, next).setup();
        assertEquals(1, rows(c.get(), R.id.recyclelist));
        backend.store().get("courses", "courseId", "40011").addProperty("iscomment", 1);
        // Pause and resume make the screen reload. With 40011 now commented nothing is left, so it
        // shows the no_comment_course toast and finishes.
        c.pause().resume();
        BackendRule.await(c.get()::isFinishing);
        assertEquals(c.get().getString(R.string.no_comment_course), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void courseHoursOfTheMonth() throws Exception {
        backend.login();
        backend.store().get("courses", "courseId", "40001").addProperty("courseStatus", 3);
        // held is 3 on any day but the 1st, where it is 1; on the 10th, for example, held = 3.
        int held = LocalDate.now().getDayOfMonth() > 1 ? 3 : 1;
        CourseTimesActivity a = Robolectric.buildActivity(CourseTimesActivity.class).setup().get();
        // Waits for the ended-lesson count to be filled, which happens only after the statistics
        // reply.
        BackendRule.await(() -> !text(a, R.id.tv_course_end).isEmpty());

        assertEquals(String.valueOf(held), text(a, R.id.tv_course_end));
        // Unlike the ended count and the list rows, these two totals do not depend on the date.
        assertEquals("9", text(a, R.id.tv_class));
        assertEquals("6.5", text(a, R.id.tv_course_save));
        assertEquals(held, rows(a, R.id.list_course));
    }
}
