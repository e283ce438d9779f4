package com.melveren.pianoclass_tearcher.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.service.MyPianoService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** J69 recording an achievement video: a take under 10 s can't end; a finished one goes to the editor. */
@RunWith(RobolectricTestRunner.class)
public class ChengGuoRecordActivityTest {
    @Test
    public void takeEndsAfterTenSecondsAndGoesToTheEditorWithItsFile() throws Exception {
        ValueAnimator.setDurationScale(0); // the arc's animator would run Robolectric's clock ahead
        Robolectric.setupService(MyPianoService.class);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ChengGuoRecordActivity.class).putExtra("courseId", "40001");
        ChengGuoRecordActivity a = Robolectric.buildActivity(ChengGuoRecordActivity.class, i).setup().get();
        a.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        SurfaceView sv = a.findViewById(R.id.sv_move);
        ShadowSurfaceView.FakeSurfaceHolder h = shadowOf(sv).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback c : h.getCallbacks()) c.surfaceCreated(h);
        a.findViewById(R.id.iv_guide).performClick();
        a.findViewById(R.id.iv_recoder).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        a.findViewById(R.id.iv_recoder).performClick();
        assertEquals(a.getString(R.string.record_atlast_10), ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        a.findViewById(R.id.iv_recoder).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(R.id.iv_recoder_next).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(EditRecordVideoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("40001", next.getStringExtra("courseId"));
        assertTrue(next.getStringExtra("fileName").length() > 14);
    }
}
