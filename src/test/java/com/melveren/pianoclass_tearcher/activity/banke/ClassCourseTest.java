package com.melveren.pianoclass_tearcher.activity.banke;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.testsupport.BackendRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** J48-J51: the class-course screens as the lesson list opens them. */
@RunWith(RobolectricTestRunner.class)
public class ClassCourseTest {
    @Rule
    public BackendRule server = new BackendRule();

    private static int count(Activity a, int list) {
        RecyclerView.Adapter<?> ad = ((RecyclerView) a.findViewById(list)).getAdapter();
        return ad == null ? 0 : ad.getItemCount();
    }

    private static void confirmDialog() {
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confim).performClick();
    }

    @Test
    public void ensembleLessonShowsItsBoxAndSubmitsTheComment() throws Exception {
        server.login();
        ClassCourseActivity a = Robolectric.buildActivity(ClassCourseActivity.class, new Intent()
                .putExtra("id", "40008").putExtra("teachingType", "2").putExtra("courseType", 6)
                .putExtra("title", "合奏课")).setup().get();
        BackendRule.await(() -> count(a, R.id.list_new) == 1);
        ((TextView) a.findViewById(R.id.tv_jianyi)).setText("节奏很稳");
        a.findViewById(R.id.btn_confim).performClick();
        confirmDialog();
        BackendRule.await(a::isFinishing);
        JsonObject r = server.store().records("classReport").get(0);
        assertEquals("40008", r.get("courseId").getAsString());
        assertEquals("合奏课", r.get("name").getAsString());
        assertEquals("节奏很稳", r.get("teacherComment").getAsString());
        assertEquals(1, server.store().get("courses", "courseId", "40008").get("iscomment").getAsInt());
    }
}
