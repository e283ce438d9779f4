package com.melveren.feature_course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.melveren.aicourse.activity.OfflineOneMainAiActivity;
import com.melveren.aicourse.viewmodel.OfflineOneMainAiCourseVM;
import com.melveren.feature_course.activity.offline.OfflineMoreSparringActivity;
import com.melveren.feature_course.activity.offline.OfflineOneMainActivity;
import com.melveren.feature_course.activity.offline.OfflineOneSparringActivity;
import com.melveren.feature_course.activity.online.OnlineMoreSparringPreActivity;
import com.melveren.feature_course.viewmodel.prepare.OfflineMoreSparringVM;
import com.melveren.feature_course.viewmodel.prepare.OfflineOneMainVM;
import com.melveren.feature_course.viewmodel.prepare.OnlineMoreSparringPreVM;
import com.melveren.feature_course.viewmodel.prepare.OfflineOneSparringVM;
import com.melveren.pianoclass_tearcher.base.MyApplication;
import com.melveren.pianoclass_tearcher.testsupport.BackendRule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ysgq.yuehyf.com.androidframework.SharedPreferencesUtils;

@RunWith(RobolectricTestRunner.class)
public class OfflineCourseTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @Before
    public void agreedAndLoggedIn() {
        SharedPreferencesUtils.saveBoolean("hasconfirm", true);
        ((MyApplication) RuntimeEnvironment.getApplication()).checkProtocol();
        backend.login();
    }

    private static <A extends FragmentActivity> A start(Class<A> c, String courseId) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), c).putExtra("courseId", courseId);
        return Robolectric.buildActivity(c, i).setup().get();
    }

    @Test
    public void offlineSparringShowsTheLessonTheServerHolds() throws Exception {
        OfflineOneSparringActivity a = start(OfflineOneSparringActivity.class, "40006");
        OfflineOneSparringVM vm = new ViewModelProvider(a).get(OfflineOneSparringVM.class);
        BackendRule.await(() -> vm.getLdClassInfo().getValue() != null);
        assertEquals("30001", vm.getLdClassInfo().getValue().getResultData().getStudentUserId());
    }

    @Test
    public void offlineMainLessonLoadsItsStudent() throws Exception {
        OfflineOneMainVM vm = new ViewModelProvider(start(OfflineOneMainActivity.class, "40004")).get(OfflineOneMainVM.class);
        BackendRule.await(() -> vm.getLdClassInfo().getValue() != null);
        assertEquals("30003", vm.getLdClassInfo().getValue().getResultData().getStudentUserId());
    }

    @Test
    public void aiMainLessonLoadsItsDetail() throws Exception {
        OfflineOneMainAiCourseVM vm = new ViewModelProvider(start(OfflineOneMainAiActivity.class, "40005")).get(OfflineOneMainAiCourseVM.class);
        BackendRule.await(() -> vm.getLdWisdomMainDetail().getValue() != null);
        assertEquals("30004", vm.getLdWisdomMainDetail().getValue().getResultData().getStudentUserId());
    }

    @Test
    public void sparringForManyListsEveryStudent() throws Exception {
        OfflineMoreSparringVM off = new ViewModelProvider(start(OfflineMoreSparringActivity.class, "40007")).get(OfflineMoreSparringVM.class);
        BackendRule.await(() -> off.getLdClassInfo().getValue() != null);
        assertEquals(2, off.getLdClassInfo().getValue().getResultData().getStudentList().size());
        OnlineMoreSparringPreVM on = new ViewModelProvider(start(OnlineMoreSparringPreActivity.class, "40003")).get(OnlineMoreSparringPreVM.class);
        BackendRule.await(() -> on.getLdClassInfo().getValue() != null);
        assertEquals(2, on.getLdClassInfo().getValue().getResultData().getStudentList().size());
        assertTrue(on.getLdClassInfo().getValue().getResultData().getInRoom());
    }
}
