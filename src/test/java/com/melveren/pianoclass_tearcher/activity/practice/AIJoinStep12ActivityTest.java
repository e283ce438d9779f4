/*
 * Opens practice steps 1 and 2 from the practice room, against the BackendRule server. It feeds
 * MIDI note-on messages into the step screen and checks the minute reports the screen files. A
 * loopback server socket acts as a Wi-Fi piano and records the bytes the app sends back.
 * playAMinuteIn does the shared opening and first minute. It leaves the screen in shown, which the
 * tests then keep driving. The @After hook undoes the static connection flags and the port
 * property so one test cannot leak its piano into the next.
 */
package com.melveren.pianoclass_tearcher.activity.practice;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.media.SoundPool;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.example.commonlib.utils.PracticeUtil;
import com.google.gson.JsonObject;
import com.melveren.connect.MyDevice;
import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.activity.one2moreai.AIJoinStep1LandActivity;
import com.melveren.pianoclass_tearcher.activity.one2moreai.AIJoinStep2LandActivity;
import com.melveren.pianoclass_tearcher.base.MyApplication;
import com.melveren.pianoclass_tearcher.callback.RTCMidiSendCallBack;
import com.melveren.pianoclass_tearcher.testsupport.BackendRule;
import com.melveren.pianoclass_tearcher.testsupport.LoopbackPiano;
import com.melveren.pianoclass_tearcher.testsupport.ShadowGifInfoHandle;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.time.Duration;
import java.util.List;

import dramebex.guidoscorebase;

import ysgq.yuehyf.com.communication.utils.GlobalUtils;

/** Steps 1 (phrases) and 2, opened from the practice room; a played minute is reported, a missed note replayed to the piano, a hand played on it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowGifInfoHandle.class, instrumentedPackages = "pl.droidsonroids.gif")
public class AIJoinStep12ActivityTest {
    @Rule
    public BackendRule server = new BackendRule();

    /**
     * Set by playAMinuteIn; the tests read it afterwards to send more MIDI or reach the screen's
     * fields.
     */
    private Activity shown;

    @After
    public void disconnect() {
        // The flags and the service are static or app-wide, so they must be reset here or the next
        // test starts already connected.
        if (GlobalUtils.isConnetWifi) MyApplication.getContext().getService().disconnectWifi();
        System.clearProperty("app.piano.port");
        GlobalUtils.isConnetBle = GlobalUtils.isAIPiano = false;
    }

    /** A Wi-Fi piano on a loopback port that keeps what it is sent. */
    private static ByteArrayOutputStream wifiPiano() throws Exception {
        // Port 0 lets the system pick a free port, with a backlog of one and a bind to loopback
        // only.
        ServerSocket piano = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        // The chosen port is published in app.piano.port before connecting, and the @After hook
        // clears it.
        System.setProperty("app.piano.port", "" + piano.getLocalPort());
        ByteArrayOutputStream heard = new ByteArrayOutputStream();
        new Thread(() -> {
            // The thread accepts one connection and copies everything received into heard until
            // the app closes the socket; both sockets close on exit, and an IOException simply
            // ends the thread.
            try (ServerSocket p = piano; Socket s = p.accept()) {
                s.getInputStream().transferTo(heard);
            } catch (IOException ignored) {
            }
        }).start();
        MyDevice device = new MyDevice();
        device.setIp(InetAddress.getLoopbackAddress().getHostAddress());
        MyApplication.getContext().getService().connectWifi(device);
        // The connection is made asynchronously, so the poll waits for the service's connected
        // flag before the test sends anything.
        BackendRule.await(() -> GlobalUtils.isConnetWifi);
        return heard;
    }

    private JsonObject playAMinuteIn(int step, Class<? extends Activity> screen) throws Exception {
        // Both static flags are set so the step screens behave as if a connected AI piano were
        // present.
        GlobalUtils.isConnetBle = GlobalUtils.isAIPiano = true;
        PracticePianoActivity room = PracticePianoActivityTest.loaded(server);
        // The step speaks its tips from PracticeUtil.voince, which is filled asynchronously;
        // waiting here keeps the later voice assertions from racing the load.
        BackendRule.await(() -> !PracticeUtil.voince.isEmpty()); // the tips the step speaks
        room.findViewById(step == 1 ? R.id.step1 : R.id.step2).performClick();
        Intent next = shadowOf(room).getNextStartedActivity();
        while (!screen.getName().equals(next.getComponent().getClassName())) next = shadowOf(room).getNextStartedActivity();
        Activity a = shown = Robolectric.buildActivity(screen, next).setup().get();
        WebView web = a.findViewById(R.id.webView);
        String page = "file://" + MyApplication.getContext().getSvgPathDir() + "/60001.html";
        // The score page is a local HTML file named after music 60001 in the SVG directory, and it
        // is loaded asynchronously.
        BackendRule.await(() -> page.equals(shadowOf(web).getLastLoadedUrl()));
        shadowOf(Looper.getMainLooper()).idle();
        String held = server.store().find("electronicScores", "musicId", "60001").get("page").getAsString();
        // Splitting on the note tag yields one more piece than there are tags, so a page holding 8
        // tags gives 9 pieces and must give 8 notes on page 0.
        assertEquals(held.split("<g id=").length - 1, guidoscorebase.getNotes(0).size());
        ((RTCMidiSendCallBack) a).SendAMidi(new byte[]{(byte) 0x90, 60, 100});
        // Advancing the main looper's clock by 60 seconds fires the screen's minute timer without
        // a real wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        // Reports of both steps share one collection, so they are told apart by type, which equals
        // the step number.
        BackendRule.await(() -> server.store().records("electronicReports").stream().anyMatch(r -> r.get("type").getAsInt() == step));
        return server.store().records("electronicReports").stream().filter(r -> r.get("type").getAsInt() == step)
                .findFirst().get().getAsJsonObject("electronicNumDTO");
    }

    @Test
    public void step1ReportsThePlayedMinuteAndReplaysTheMissedNote() throws Exception {
        JsonObject dto = playAMinuteIn(1, AIJoinStep1LandActivity.class);
        assertEquals(60, dto.get("practiceDuration").getAsInt());
        assertEquals(1, dto.get("isEffectiveDuration").getAsInt());
        // both hands: C3+C4 played, then a wrong key three times; the piano is shown the next note, D4
        ByteArrayOutputStream heard = wifiPiano();
        WebView web = shown.findViewById(R.id.webView);
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl()); // the page is drawn
        // Each message is a note-on padded to 8 bytes: 48 and 60 together, then 71 three times.
        for (int key : new int[]{48, 60, 71, 71, 71})
            ((RTCMidiSendCallBack) shown).SendAMidi(new byte[]{(byte) 0x90, (byte) key, 100, 0, 0, 0, 0, 0});
        BackendRule.await(() -> heard.size() >= 7);
        // The extra pause lets any further bytes arrive, so the exact comparison also proves
        // nothing more was sent.
        Thread.sleep(200);
        // The reply is a note-on for key 62 at velocity 30, followed by four zero bytes.
        assertArrayEquals(new byte[]{(byte) 0x90, 62, 30, 0, 0, 0, 0}, heard.toByteArray());
        SoundPool voice = ReflectionHelpers.getField(ReflectionHelpers.getField(shown, "msoundhelper"), "msoundPool");
        assertTrue(shadowOf(voice).wasPathPlayed(PracticeUtil.voince.get(1010)));
    }

    @Test
    public void step1KeepsReportingAfterTheAppComesBack() throws Exception {
        playAMinuteIn(1, AIJoinStep1LandActivity.class);
        // the teacher leaves the app and comes back, then plays another minute
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        // Stop, restart and start are called in the order Android uses when the user returns to
        // the app.
        instrumentation.callActivityOnStop(shown);
        instrumentation.callActivityOnRestart(shown);
        instrumentation.callActivityOnStart(shown);
        // Only reports carrying a minute DTO are counted, and exactly one more must follow the
        // second minute.
        long before = server.store().records("electronicReports").stream().filter(r -> r.has("electronicNumDTO")).count();
        ((RTCMidiSendCallBack) shown).SendAMidi(new byte[]{(byte) 0x90, 60, 100});
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        BackendRule.await(() -> server.store().records("electronicReports").stream().filter(r -> r.has("electronicNumDTO")).count() == before + 1);
    }

    @Test
    public void step2ReportsThePlayedMinuteAndPlaysAHand() throws Exception {
        // Seeds the smart file for this piece; 48 and 50 are the keys the Hands check expects the
        // piano to receive.
        PracticePianoActivityTest.smartFile(server, 0, 48, 50);
        JsonObject dto = playAMinuteIn(2, AIJoinStep2LandActivity.class);
        assertEquals(60, dto.get("practiceDuration").getAsInt());
        assertEquals(0, dto.get("isComplete").getAsInt());
        // Play, led by the metronome, is paused once it has moved on; played again, it goes on from that beat
        SVGPracticePianoStep2Activity step2 = (SVGPracticePianoStep2Activity) shown;
        View play = shown.findViewById(R.id.tv_play);
        // The current speed is saved so it can be restored once the Play check is done.
        int sudu = step2.getChangeSudu();
        step2.setChangeSudu(960); // a beat in 1/16 s
        play.performClick();
        // Play must move the helper's tick past 0 before pausing means anything.
        BackendRule.await(() -> step2.getDianziqupuHelper().currenttick > 0);
        play.performClick();
        int at = step2.getDianziqupuHelper().currenttick;
        play.performClick();
        BackendRule.await(() -> step2.getDianziqupuHelper().currenttick != at);
        // A tick above the paused value, rather than one restarting low, shows that playback
        // resumed from the paused beat.
        assertTrue(step2.getDianziqupuHelper().currenttick > at);
        play.performClick();
        step2.setChangeSudu(sudu);
        // Hands: the left hand's part plays on the piano; paused after its first key and played again, it goes on
        try (LoopbackPiano piano = new LoopbackPiano(MyApplication.getContext().getService())) {
            shown.findViewById(R.id.tv_hands).performClick();
            BackendRule.await(() -> piano.notes.size() >= 1);
            play.performClick();
            // Pausing and playing again after the first key must still deliver the second key, 50,
            // in order after 48.
            play.performClick();
            BackendRule.await(() -> piano.notes.size() >= 2);
            assertEquals(List.of(48, 50), piano.notes);
        }
    }
}
