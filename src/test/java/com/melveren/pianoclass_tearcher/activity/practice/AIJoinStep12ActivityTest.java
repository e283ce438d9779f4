package com.melveren.pianoclass_tearcher.activity.practice;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.google.gson.JsonObject;
import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.activity.one2moreai.AIJoinStep1LandActivity;
import com.melveren.pianoclass_tearcher.activity.one2moreai.AIJoinStep2LandActivity;
import com.melveren.pianoclass_tearcher.base.MyApplication;
import com.melveren.pianoclass_tearcher.callback.RTCMidiSendCallBack;
import com.melveren.pianoclass_tearcher.testsupport.BackendRule;
import com.melveren.pianoclass_tearcher.testsupport.ShadowGifInfoHandle;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

import dramebex.guidoscorebase;

import ysgq.yuehyf.com.communication.utils.GlobalUtils;

/** J29, J30: steps 1 (phrases) and 2, opened from the practice room; a played minute is reported. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowGifInfoHandle.class, instrumentedPackages = "pl.droidsonroids.gif")
public class AIJoinStep12ActivityTest {
    @Rule
    public BackendRule server = new BackendRule();

    @After
    public void disconnect() {
        GlobalUtils.isConnetBle = GlobalUtils.isAIPiano = false;
    }

    private JsonObject playAMinuteIn(int step, Class<? extends Activity> screen) throws Exception {
        GlobalUtils.isConnetBle = GlobalUtils.isAIPiano = true;
        PracticePianoActivity room = PracticePianoActivityTest.loaded(server);
        room.findViewById(step == 1 ? R.id.step1 : R.id.step2).performClick();
        Intent next = shadowOf(room).getNextStartedActivity();
        while (!screen.getName().equals(next.getComponent().getClassName())) next = shadowOf(room).getNextStartedActivity();
        Activity a = Robolectric.buildActivity(screen, next).setup().get();
        WebView web = a.findViewById(R.id.webView);
        String page = "file://" + MyApplication.getContext().getSvgPathDir() + "/60001.html";
        BackendRule.await(() -> page.equals(shadowOf(web).getLastLoadedUrl()));
        shadowOf(Looper.getMainLooper()).idle();
        String held = server.store().find("electronicScores", "musicId", "60001").get("page").getAsString();
        assertEquals(held.split("<g id=").length - 1, guidoscorebase.getNotes(0).size());
        ((RTCMidiSendCallBack) a).SendAMidi(new byte[]{(byte) 0x90, 60, 100});
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        BackendRule.await(() -> server.store().records("electronicReports").stream().anyMatch(r -> r.get("type").getAsInt() == step));
        return server.store().records("electronicReports").stream().filter(r -> r.get("type").getAsInt() == step)
                .findFirst().get().getAsJsonObject("electronicNumDTO");
    }

    @Test
    public void step1ReportsThePlayedMinute() throws Exception {
        JsonObject dto = playAMinuteIn(1, AIJoinStep1LandActivity.class);
        assertEquals(60, dto.get("practiceDuration").getAsInt());
        assertEquals(1, dto.get("isEffectiveDuration").getAsInt());
    }

    @Test
    public void step2ReportsThePlayedMinute() throws Exception {
        JsonObject dto = playAMinuteIn(2, AIJoinStep2LandActivity.class);
        assertEquals(60, dto.get("practiceDuration").getAsInt());
        assertEquals(0, dto.get("isComplete").getAsInt());
    }
}
