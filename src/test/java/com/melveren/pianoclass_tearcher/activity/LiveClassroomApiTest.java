/*
 * Calls the live classroom endpoints directly through the app's Retrofit service after logging in,
 * then checks both the replies and the BackendRule store. Starting a course sets its courseStatus
 * to 2, and the whiteboard room uuid stays the same across calls. A like is recorded under the
 * caller's uid, and once the course is set to status 3 a new start is refused with reply code 999.
 */
package com.melveren.pianoclass_tearcher.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;

import com.melveren.pianoclass_tearcher.testsupport.BackendRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ysgq.yuehyf.com.communication.bean.GsonTearcherComplexBean;
import ysgq.yuehyf.com.communication.proxy.MyRetrofitServer;
import ysgq.yuehyf.com.communication.utils.GlobalUtils;
import ysgq.yuehyf.com.communication.utils.RetrofitUtils;

/** The live classroom's start, whiteboard room, like and the ended-course refusal on the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LiveClassroomApiTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void startWhiteboardLikeAndEnd() throws Exception {
        backend.login();
        String uid = GlobalUtils.uid;
        MyRetrofitServer api = RetrofitUtils.getInstance();
        GsonTearcherComplexBean start = api.teacherStartCourseComplex(uid, "40007").execute().body();
        assertFalse(start.getResultData().isEmpty());
        // The start call is expected to write status 2; later the test sets 3 by hand to mark the
        // course ended.
        assertEquals(2, backend.store().get("courses", "courseId", "40007").get("courseStatus").getAsInt());

        String uuid = api.room("40007").execute().body().getResultData().getUuid();
        // A second room request must return the first room's uuid rather than a new one.
        assertEquals(uuid, api.room("40007").execute().body().getResultData().getUuid());

        api.teacherLikeCourse(uid, "40007").execute();
        assertEquals(uid, backend.store().records("courseLike").get(0).get("userId").getAsString());

        backend.store().get("courses", "courseId", "40007").addProperty("courseStatus", 3);
        assertEquals("999", api.teacherStartCourseComplex(uid, "40007").execute().body().getReplyCode());
    }
}
