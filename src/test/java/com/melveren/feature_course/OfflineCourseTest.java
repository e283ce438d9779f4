package com.melveren.feature_course;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.melveren.feature_course.activity.offline.OfflineOneSparringActivity;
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
}
