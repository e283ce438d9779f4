/*
 * Checks the AI room's HTTP calls against the BackendRule server, in the order the room makes
 * them. Login must come first. Starting course 40010 returns the room token and two students, and
 * moves the stored course to status 2. Rewards are then given to both students and one is taken
 * back from 30004. The practice-time rank must reflect those counts.
 */
package com.melveren.pianoclass_tearcher.activity.one2moreai;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.melveren.pianoclass_tearcher.testsupport.BackendRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ysgq.yuehyf.com.communication.bean.GsonStartCourseOnlineAI;
import ysgq.yuehyf.com.communication.bean.TeacherPracticeTimeVO;
import ysgq.yuehyf.com.communication.proxy.MyRetrofitServer;
import ysgq.yuehyf.com.communication.utils.RetrofitUtils;

/** The AI room's start, rewards and practice-time rank on the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AiRoomApiTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void startRewardAndRank() throws Exception {
        backend.login();
        MyRetrofitServer api = RetrofitUtils.getInstance();
        // blockingFirst waits for the first emission of the RxJava stream, so each call finishes
        // before the next assertion reads the store.
        GsonStartCourseOnlineAI.ResultDataBean room = api.teacherStartCourseOnlineAI("40010").blockingFirst().getResultData();
        assertEquals("room-40010", room.getRtcRoomToken());
        assertEquals(2, room.getStudentList().size());
        assertEquals(2, backend.store().get("courses", "courseId", "40010").get("courseStatus").getAsInt());

        // The raw JSON body names both students, so each gets one reward; the call just after
        // takes 30004's back, leaving 30004 with 1 - 1 = 0 and the other student with 1.
        api.insertCourseRewardListByClass(RetrofitUtils.getJsonRequestBody("{\"courseId\":\"40010\",\"studentUserIds\":[\"30003\",\"30004\"]}")).blockingFirst();
        api.reduceCourseRewardByClass("40010", "30004").blockingFirst();
        TeacherPracticeTimeVO.ResultDataBean rank = api.teacherAiPracticeTimeSort("40010").blockingFirst().getResultData();
        // The 1500 duration comes from the seeded practice data, not from anything this test
        // sends.
        assertEquals(1500, rank.getDuration());
        assertEquals("30004", rank.getAttentionLists().get(0).getStudentUserId());
        assertEquals(0, rank.getAttentionLists().get(0).getRewardAmount());
        assertEquals(1, rank.getOtherLists().get(0).getRewardAmount());
    }
}
