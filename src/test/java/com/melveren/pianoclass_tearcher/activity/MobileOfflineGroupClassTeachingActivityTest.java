/*
 * Tests for the offline group class teaching screen, which is started with business and course ids
 * in its intent and talks to a BackendRule server. The finish control is found by position: it is
 * the second child of the LinearLayout at the root of the screen's content. Each test clicks it,
 * then polls with BackendRule.await until the screen finishes or the button is enabled again.
 * Saved results are read back from the server store's "textbookTeaching" records.
 */
package com.melveren.pianoclass_tearcher.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.Button;
import android.widget.LinearLayout;

import com.google.gson.JsonObject;
import com.melveren.pianoclass_tearcher.testsupport.BackendRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MobileOfflineGroupClassTeachingActivityTest {
    @Rule
    public BackendRule server = new BackendRule();

    @Test
    public void finishingClassAddsTheTextbookCourseToTheLesson() throws Exception {
        server.login();
        MobileOfflineGroupClassTeachingActivity a = Robolectric.buildActivity(MobileOfflineGroupClassTeachingActivity.class,
                new Intent().putExtra("busiId", "84001").putExtra("busiType", "1")
                        .putExtra("branchId", "20001").putExtra("courseId", "40009")).setup().get();
        // This lookup depends on the content root being a LinearLayout with the finish control as
        // its second child, so a layout change breaks it.
        LinearLayout root = (LinearLayout) ((android.view.ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0);
        root.getChildAt(1).performClick();
        // The screen finishing is taken as the sign of success; only after it is the stored record
        // checked.
        BackendRule.await(a::isFinishing);
        // The first record is taken, and its fields must echo the intent's busiId, courseId and
        // busiType.
        JsonObject saved = server.store().records("textbookTeaching").get(0);
        assertEquals("84001", saved.get("busiId").getAsString());
        assertEquals("40009", saved.get("courseId").getAsString());
        assertEquals("1", saved.get("busiType").getAsString());
    }

    @Test
    public void unknownCourseKeepsScreenOpenForRetry() throws Exception {
        server.login();
        MobileOfflineGroupClassTeachingActivity a = Robolectric.buildActivity(MobileOfflineGroupClassTeachingActivity.class,
                new Intent().putExtra("busiId", "84001").putExtra("courseId", "nope")).setup().get();
        Button b = (Button) ((LinearLayout) ((android.view.ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
        b.performClick();
        // The button coming back enabled marks the end of the failed attempt, so the checks below
        // run only after it.
        BackendRule.await(b::isEnabled);
        assertTrue(!a.isFinishing());
        assertTrue(server.store().records("textbookTeaching").isEmpty());
    }

    @Test
    public void withoutTextbookCourseScreenCloses() {
        // An empty intent carries no course, and the screen is expected to finish during setup.
        assertTrue(Robolectric.buildActivity(MobileOfflineGroupClassTeachingActivity.class, new Intent()).setup().get().isFinishing());
    }
}
