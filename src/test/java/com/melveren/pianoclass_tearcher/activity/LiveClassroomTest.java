/*
 * Runs the teacher's live classrooms under Robolectric against the BackendRule store. Each room
 * test goes through enter(), so the app has consent, a running piano service and a session before
 * the prepare screen starts the room. Engine callbacks are fired by reading private listener
 * fields with reflection, and a whiteboard Room is swapped in the same way. Asynchronous effects
 * are observed by polling the store's record lists with BackendRule.await, advancing the main
 * looper where work is posted or delayed. Static state such as ClassTimeJifeiUtils.whiteopen and
 * the app database outlives a test, so tests reset or drain it.
 */
package com.melveren.pianoclass_tearcher.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.herewhite.sdk.Room;
import com.herewhite.sdk.domain.AkkoEvent;
import com.herewhite.sdk.domain.EventEntry;
import com.herewhite.sdk.domain.EventListener;
import com.melveren.connect.MyDevice;
import com.melveren.feature_course.activity.online.OnlineMoreSparringPreActivity;
import com.melveren.feature_course.activity.online.OnlineOneMainPreActivity;
import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.base.MyApplication;
import com.melveren.pianoclass_tearcher.activity.qupu.QupuBookDetailActivity;
import com.melveren.pianoclass_tearcher.activity.qupu.QupuListActivity;
import com.melveren.pianoclass_tearcher.activity.qupu.QupuMainActivity;
import com.melveren.pianoclass_tearcher.activity.qupu.QupuTestBase;
import com.melveren.pianoclass_tearcher.service.MyPianoService;
import com.melveren.pianoclass_tearcher.utils.ClassTimeJifeiUtils;
import com.melveren.pianoclass_tearcher.utils.MidiData;
import com.melveren.pianoclass_tearcher.utils.WhiteHelp;
import com.melveren.pianoclass_tearcher.testsupport.BackendRule;

import com.qiniu.droid.rtc.QNClientEventListener;
import com.qiniu.droid.rtc.QNCustomMessage;
import com.zego.zegoliveroom.callback.im.IZegoIMCallback;
import com.zego.zegoliveroom.entity.ZegoRoomMessage;
import com.zego.zegoliveroom.entity.ZegoUserState;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ysgq.yuehyf.com.androidframework.SharedPreferencesUtils;
import ysgq.yuehyf.com.communication.utils.GlobalUtils;
import ysgq.yuehyf.com.communication.utils.RetrofitUtils;

/** The online one-to-one classroom; the one-to-many sparring room and its Wi-Fi piano linkage; the RTC engine's room channel; class-time fees; the practice-task page. */
@RunWith(RobolectricTestRunner.class)
public class LiveClassroomTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void oneToOneClassJoinsWhiteboardShowsPickedScoresAndEndsTheCourseOnRating() throws Exception {
        Intent i = enter(OnlineOneMainPreActivity.class, "40001");
        PianoClassLearningActivity a = Robolectric.buildActivity(PianoClassLearningActivity.class, i).setup().get();
        // The room is used only after the whiteboard has joined, because later steps add pages to
        // it.
        BackendRule.await(() -> a.whiteHelp.getWhiteroom() != null);
        // Tells the activity that user 30001 entered before the teacher opens the score library.
        a.onRemoteUserJionRoom("30001");
        a.findViewById(R.id.tv_up).performClick();
        // The library is started for result, so the book it adds comes back to this classroom.
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(QupuMainActivity.class.getName(), pick.getComponent().getClassName());
        // the teacher picks a score book from the library's lists and adds it
        QupuMainActivity library = Robolectric.buildActivity(QupuMainActivity.class, pick).setup().get();
        // Waits for the first fragment's view and for the second row of its list; both appear only
        // after the library's requests return.
        BackendRule.await(() -> !library.getSupportFragmentManager().getFragments().isEmpty()
                && row(library.getSupportFragmentManager().getFragments().get(0).getView(), R.id.recyclelist, 1) != null);
        // Taps the first item of the inner list inside the outer list's second row, which starts
        // QupuListActivity.
        row(row(library.getSupportFragmentManager().getFragments().get(0).getView(), R.id.recyclelist, 1), R.id.list, 0).performClick();
        Activity list = Robolectric.buildActivity(QupuListActivity.class, shadowOf(library).getNextStartedActivity()).setup().get();
        BackendRule.await(() -> row(list.findViewById(R.id.recyclelist), 0, 1) != null);
        row(list.findViewById(R.id.recyclelist), 0, 1).performClick();
        Activity book = Robolectric.buildActivity(QupuBookDetailActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        // "1/2" shows the book's two pages loaded and the first one displayed.
        BackendRule.await(() -> "1/2".equals(((TextView) book.findViewById(R.id.tv_pages)).getText().toString()));
        book.findViewById(R.id.tv_right).performClick();
        // Adding the book puts its two pages on the whiteboard, and the classroom's page label
        // follows.
        BackendRule.await(() -> a.whiteHelp.getPagecount() == 2);
        assertEquals("1/2", a.pageshow.getText().toString());
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes the next click once the main thread ran
        a.findViewById(R.id.ll_good).performClick();
        BackendRule.await(() -> !backend.store().records("courseLog").isEmpty());
        // The rating is posted as a course log with remarks "good"; after that the course reaches
        // status 3 and the room finishes.
        assertEquals("good", backend.store().records("courseLog").get(0).get("remarks").getAsString());
        BackendRule.await(() -> backend.store().get("courses", "courseId", "40001").get("courseStatus").getAsInt() == 3);
        assertTrue(a.isFinishing());
    }

    @Test
    public void sparringRoomMarksAPlayingStudentLogsTheStageUploadsAShotAndEndsOnConfirm() throws Exception {
        Intent i = enter(OnlineMoreSparringPreActivity.class, "40003");
        One2MorePeilianActivity a = Robolectric.buildActivity(One2MorePeilianActivity.class, i).setup().get();
        BackendRule.await(() -> a.whiteHelp.getWhiteroom() != null);
        // roomCallback is private in the RTC helper, so reflection fetches the listener the Qiniu
        // engine would call.
        QNClientEventListener room = (QNClientEventListener) field(a.videoRTCHelper, "roomCallback");
        room.onUserJoined("30002", "");
        // A QiniuMIDI message from a student is what flags that student as playing.
        room.onMessageReceived(new QNCustomMessage("30002", "QiniuMIDI"));
        // Message handling is posted to the main thread, so the looper is advanced before the
        // check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(a.studentAdapter.getDatas().get(0).isIsplay());
        // Tapping the tile puts the student on stage, and this is logged with the student's id as
        // personId.
        a.listStudent.getChildAt(0).performClick();
        BackendRule.await(() -> !backend.store().records("courseLog").isEmpty());
        assertEquals("30002", backend.store().records("courseLog").get(0).get("personId").getAsString());
        // The screenshot is uploaded and then becomes the whiteboard's single page.
        a.findViewById(R.id.tv_jieping).performClick();
        BackendRule.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the page goes in 100 ms after the upload
            return a.whiteHelp.getPagecount() == 1;
        });
        assertEquals("1/1", a.pageshow.getText().toString());
        a.onBackPressed();
        // Back opens a confirm dialog; confirming writes arena = 1 on the course and closes the
        // room.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confim).performClick();
        BackendRule.await(() -> backend.store().get("courses", "courseId", "40003").has("arena"));
        assertEquals(1, backend.store().get("courses", "courseId", "40003").get("arena").getAsInt());
        assertTrue(a.isFinishing());
    }

    /** The Wi-Fi piano is a loopback socket; the student in the whiteboard room is a room that records what is sent to it. */
    @Test
    public void sparringRoomLinksTheTeachersWifiPianoWithTheStudentOnStage() throws Exception {
        // Port 0 asks the system for any free port; a backlog of 1 fits the single piano
        // connection expected from the app.
        ServerSocket piano = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        // A one-element array lets the accept thread hand the socket to the test's lambdas.
        Socket[] link = new Socket[1];
        ByteArrayOutputStream played = new ByteArrayOutputStream();
        // The reader thread appends everything the app sends to the piano into played until the
        // stream ends. played also serves as the lock for this writer and the test's reads.
        new Thread(() -> {
            // When the sockets are closed in the finally block, the read ends, or the failed IO is
            // swallowed, which lets the thread exit quietly.
            try (Socket s = piano.accept()) {
                link[0] = s;
                InputStream in = s.getInputStream();
                byte[] b = new byte[256];
                for (int n; (n = in.read(b)) > 0; ) {
                    synchronized (played) {
                        played.write(b, 0, n);
                    }
                }
            } catch (IOException ignored) {
            }
        }).start();
        // Points the app's piano connection at this server's port; it is cleared in finally so
        // later tests do not dial it.
        System.setProperty("app.piano.port", "" + piano.getLocalPort());
        Intent i = enter(OnlineMoreSparringPreActivity.class, "40003");
        MyPianoService service = ((MyApplication) RuntimeEnvironment.getApplication()).getService();
        MyDevice device = new MyDevice();
        device.setIp(InetAddress.getLoopbackAddress().getHostAddress());
        // Connects the Wi-Fi piano before the room opens, so the room starts with a linked piano.
        service.connectWifi(device);
        try {
            // Waits for both the app's connected flag and the accepted socket, so the writes below
            // reach the app.
            BackendRule.await(() -> GlobalUtils.isConnetWifi && link[0] != null);
            One2MorePeilianActivity a = Robolectric.buildActivity(One2MorePeilianActivity.class, i).setup().get();
            BackendRule.await(() -> a.whiteHelp.getWhiteroom() != null);
            List<AkkoEvent> sent = Collections.synchronizedList(new ArrayList<>());
            Map<String, EventListener> listeners = new HashMap<>();
            Field whiteroom = WhiteHelp.class.getDeclaredField("whiteroom");
            whiteroom.setAccessible(true);
            // Replaces the whiteboard room with a Room subclass. It reports two members, keeps
            // every dispatched event in sent and stores listeners by event name. The test can then
            // read what the app broadcasts and inject student events.
            whiteroom.set(a.whiteHelp, new Room() {
                @Override
                public int getRoomMembers() {
                    return 2;
                }

                @Override
                public void dispatchMagixEvent(AkkoEvent event) {
                    sent.add(event);
                }

                @Override
                public void addMagixEventListener(String eventName, EventListener listener) {
                    listeners.put(eventName, listener);
                }
            });
            ((QNClientEventListener) field(a.videoRTCHelper, "roomCallback")).onUserJoined("30002", "");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            a.listStudent.getChildAt(0).performClick();
            // With the student on stage, rl_liandong turns on the piano linkage.
            a.findViewById(R.id.rl_liandong).performClick();
            // a key pressed on the teacher's piano goes to the room as "onMidi" + the teacher's id
            link[0].getOutputStream().write(new byte[]{9, 1, 2, 3, 0, (byte) 0x90, 60, 100});
            BackendRule.await(() -> !sent.isEmpty());
            assertEquals("onMidi" + GlobalUtils.uid, sent.get(0).getEventName());
            // The forwarded payload is the written bytes without the zero at index 4.
            assertArrayEquals(new byte[]{9, 1, 2, 3, (byte) 0x90, 60, 100}, ((MidiData) sent.get(0).getPayload()).mdatas);
            // the student's notes come as "onMidi" + the student's id and play on the teacher's piano
            MidiData note = new MidiData();
            note.mdatas = new byte[]{(byte) 0x90, 64, 90, 0, 0, 0, 1};
            // Stamped with the current time so the note counts as on time.
            note.mtimespace = System.currentTimeMillis();
            listeners.get("onMidi30002").onEvent(new EventEntry("onMidi30002", new Gson().toJson(note)));
            // ISO-8859-1 maps each byte to one char, so the note can be searched in the played
            // stream as a string, however the reads split it.
            String key = new String(note.mdatas, StandardCharsets.ISO_8859_1);
            BackendRule.await(() -> {
                synchronized (played) {
                    return played.toString(StandardCharsets.ISO_8859_1).contains(key);
                }
            });
            // a note 5 s late is dropped, and the dropped notes are reported every 30 s
            note.mtimespace -= 5000;
            listeners.get("onMidi30002").onEvent(new EventEntry("onMidi30002", new Gson().toJson(note)));
            BackendRule.await(() -> {
                // Each poll advances the looper by 30 s, so the periodic report gets its chance to
                // run.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
                return !backend.store().records("courseFault").isEmpty();
            });
            assertEquals(5, backend.store().records("courseFault").get(0).get("faultType").getAsInt());
        } finally {
            // Disconnects before closing the server, so the reader thread sees end of stream.
            service.disconnectWifi();
            piano.close();
            System.clearProperty("app.piano.port");
        }
    }

    @Test
    public void whiteboardTimeOfALeftRoomIsUploadedWhenTheLessonListResumes() throws Exception {
        ClassTimeJifeiUtils.whiteopen = false; // static: an earlier test's room left it open
        // Taken in seconds, the unit the fee's duration is checked in below.
        long start = System.currentTimeMillis() / 1000;
        Intent i = enter(OnlineMoreSparringPreActivity.class, "40003");
        One2MorePeilianActivity a = Robolectric.buildActivity(One2MorePeilianActivity.class, i).setup().get();
        BackendRule.await(() -> a.whiteHelp.getWhiteroom() != null);
        // Opening the main screen while the room is still open is what triggers the upload.
        MainActivityTest.launch(backend);
        BackendRule.await(() -> !backend.store().records("courseFee").isEmpty());
        JsonObject fee = backend.store().records("courseFee").get(0).getAsJsonArray("courseFeeLsit").get(0).getAsJsonObject();
        assertEquals("40003", fee.get("courseId").getAsString());
        assertEquals("2", fee.get("feeType").getAsString());
        int duration = fee.get("duration").getAsInt();
        // The duration must lie between 1 and 1 plus the seconds elapsed since start. For example,
        // 4 s after start it must be in 1..5.
        assertTrue(duration >= 1 && duration <= 1 + System.currentTimeMillis() / 1000 - start);
        // kept for a resend until the server took it
        BackendRule.await(() -> MyApplication.getContext().getDB().classFeeDao().queryjifeifailed(0).isEmpty());
    }

    @Test
    public void whiteboardTimeIsSentWhenTheRoomClosesWhileAStudentsPianoTimeIsBeingSent() throws Exception {
        ClassTimeJifeiUtils.whiteopen = false; // static: an earlier test's room left it open
        Intent i = enter(OnlineMoreSparringPreActivity.class, "40003");
        ActivityController<One2MorePeilianActivity> c = Robolectric.buildActivity(One2MorePeilianActivity.class, i).setup();
        BackendRule.await(() -> c.get().whiteHelp.getWhiteroom() != null);
        ((QNClientEventListener) field(c.get().videoRTCHelper, "roomCallback")).onUserJoined("30002", "");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Putting the student on stage starts that student's piano time.
        c.get().listStudent.getChildAt(0).performClick();
        // off stage sends the piano time; the room closes before that reply, queueing piano and whiteboard
        c.get().onCloseClick();
        // Destroy runs before the looper advances, so the room closes while the piano-time request
        // is still waiting for its reply.
        c.destroy();
        // Two fee records are expected: the piano time first, and the whiteboard time (feeType 2)
        // second.
        BackendRule.await(() -> backend.store().records("courseFee").size() == 2);
        assertEquals("2", backend.store().records("courseFee").get(1).getAsJsonArray("courseFeeLsit").get(0).getAsJsonObject().get("feeType").getAsString());
        // both replies handled: the app's database is static, a request left in it is resent by the next test's room
        BackendRule.await(() -> MyApplication.getContext().getDB().classFeeDao().queryjifeifailed(0).isEmpty());
    }

    @Test
    public void practiceTaskPageShowsTheLessonsVoiceNoteAndEachDaysPieces() throws Exception {
        backend.login();
        // The tasks come from the same endpoint the app calls and are passed as the data extra, so
        // the page is tested with the backend's reply shape.
        Serializable tasks = (Serializable) RetrofitUtils.getInstance().getPianoTaskByCourseIdTwo("40003").execute().body().getResultData();
        Intent i = new Intent(RuntimeEnvironment.getApplication(), One2MoreLianqinActivity.class).putExtra("data", tasks);
        One2MoreLianqinActivity a = Robolectric.buildActivity(One2MoreLianqinActivity.class, i).setup().get();
        assertEquals("每天先慢练左手", ((TextView) a.findViewById(R.id.tv_jianyi)).getText().toString());
        RecyclerView days = a.findViewById(R.id.list_task_time), pieces = a.findViewById(R.id.list_task);
        assertEquals(2, days.getAdapter().getItemCount());
        // The second day may be off-screen; scrolling and idling lay it out, so
        // findViewHolderForAdapterPosition returns a holder.
        days.scrollToPosition(1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        days.findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // After the second day is chosen, the first piece row shows that day's piece and its
        // speed.
        assertEquals("练习曲 No.1", ((TextView) pieces.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("80", ((TextView) pieces.getChildAt(0).findViewById(R.id.tv_speed_desc)).getText().toString());
    }

    @Test
    public void studentJoiningAndRaisingAHandThroughTheQiniuEngineShowsOnTheTile() throws Exception {
        Intent i = enter(OnlineMoreSparringPreActivity.class, "40003");
        One2MorePeilianActivity a = Robolectric.buildActivity(One2MorePeilianActivity.class, i).setup().get();
        BackendRule.await(() -> a.whiteHelp.getWhiteroom() != null);
        QNClientEventListener room = (QNClientEventListener) field(a.videoRTCHelper, "roomCallback");
        room.onUserJoined("30002", "");
        // The message is handled on the main thread, so the looper is advanced 100 ms before
        // iv_hand is checked.
        room.onMessageReceived(new QNCustomMessage("30002", "QiniuHandEvent1"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(View.VISIBLE, a.listStudent.getChildAt(0).findViewById(R.id.iv_hand).getVisibility());
    }

    @Test
    public void studentJoiningAndPlayingThroughTheZegoEngineStartsTheOneToOneClass() throws Exception {
        backend.login();
        // Stores consent first, because checkProtocol reads it.
        SharedPreferencesUtils.saveBoolean("hasconfirm", true);
        ((MyApplication) RuntimeEnvironment.getApplication()).checkProtocol(); // the consent starts the Zego engine
        // Builds the room intent by hand with the extras the classroom reads, instead of tapping
        // through a prepare screen.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), PianoClassLearningActivity.class)
                .putExtra("videoroomtokern", "room-40007").putExtra("courseId", "40007").putExtra("time", "2026-12-17 10:00:00")
                .putExtra("serviceType", 2).putExtra("isRecording", 0).putExtra("title", "Lily").putExtra("isPiano", true);
        PianoClassLearningActivity a = Robolectric.buildActivity(PianoClassLearningActivity.class, i).setup().get();
        // Reaches the IM callback two private fields deep: first the helper's Zego room object,
        // then its imCallback.
        IZegoIMCallback im = (IZegoIMCallback) field(field(a.videoRTCHelper, "zegoLiveRoom"), "imCallback");
        ZegoUserState joined = new ZegoUserState();
        joined.userID = "30001";
        // A single user-state entry for 30001, which the app is expected to take as a join that
        // starts the course (status 2).
        joined.updateFlag = 1;
        im.onUserUpdate(new ZegoUserState[]{joined}, 2, "room-40007");
        BackendRule.await(() -> backend.store().get("courses", "courseId", "40007").get("courseStatus").getAsInt() == 2);
        ZegoRoomMessage midi = new ZegoRoomMessage();
        midi.fromUserID = "30001";
        midi.content = "QiniuMIDI";
        midi.messageType = 1;
        im.onRecvRoomMessage("room-40007", new ZegoRoomMessage[]{midi});
        // The same QiniuMIDI content arriving over Zego marks the piano as connected.
        assertTrue(a.pianoConnect.isSelected());
    }

    /** Logs in, taps the enter button of the lesson's prepare screen and returns the room intent the app starts. */
    private Intent enter(Class<? extends FragmentActivity> prepare, String courseId) throws Exception {
        // Consent and checkProtocol come before the prepare screen, as at the app's start, so the
        // engines exist when the room opens.
        SharedPreferencesUtils.saveBoolean("hasconfirm", true);
        ((MyApplication) RuntimeEnvironment.getApplication()).checkProtocol();
        Robolectric.setupService(MyPianoService.class); // the app's start runs the piano service
        backend.login();
        Intent i = new Intent(RuntimeEnvironment.getApplication(), prepare).putExtra("courseId", courseId);
        Robolectric.buildActivity(prepare, i).setup().get().findViewById(R.id.btn_onling_course).performClick();
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // Waits on the application's started-activity queue, because the room intent may be
        // started only after a backend reply.
        BackendRule.await(() -> app.peekNextStartedActivity() != null);
        // getNextStartedActivity removes the intent from the queue, so a later test step starts
        // with a clean queue.
        return app.getNextStartedActivity();
    }

    /** The row at position of the list (listId 0: root is the list), laid out on a phone screen. */
    private static View row(View root, int listId, int position) {
        return QupuTestBase.row(QupuTestBase.list(root, listId), position);
    }

    /**
     * Looks only at fields declared on the object's runtime class; a field inherited from a
     * superclass throws NoSuchFieldException.
     */
    private static Object field(Object o, String name) throws Exception {
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }
}
