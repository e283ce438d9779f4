/*
 * Tests for recording, editing, saving, uploading and playing pupils' works. take() writes fixed
 * video bytes and a tiny cover under a file name, and the editor and publishing screens are opened
 * on that name. Uploads go to the BackendRule server, whose address is switched through the
 * APIManager.HOST_PROPERTY system property. A Got subscriber catches the VedioURL posted on
 * EventBus after a successful upload. Camera takes run through record(), which feeds preview
 * surface callbacks and taps the record button. The piano take connects a simulated Bluetooth
 * device and fakes a key notification. The playback tests point the content resolver at byte
 * streams to see what reaches the gallery.
 */
package com.melveren.pianoclass_tearcher.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.animation.ValueAnimator;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.SurfaceTexture;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melveren.connect.MyDevice;
import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.base.MyApplication;
import com.melveren.pianoclass_tearcher.database.AppDatabase;
import com.melveren.pianoclass_tearcher.service.MyPianoService;
import com.melveren.pianoclass_tearcher.testsupport.BackendRule;
import com.melveren.pianoclass_tearcher.testsupport.BuiltInCamera;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.UUID;

import javax.sound.midi.MidiSystem;
import javax.sound.midi.ShortMessage;
import javax.sound.midi.Track;

import ysgq.yuehyf.com.communication.entry.VedioURL;
import ysgq.yuehyf.com.communication.entry.VideoListBean;
import ysgq.yuehyf.com.communication.manager.APIManager;
import ysgq.yuehyf.com.communication.utils.GlobalUtils;

/** Record, edit, save, upload and play works. */
@RunWith(RobolectricTestRunner.class)
public class RecordWorksTest {
    @Rule
    public BackendRule server = new BackendRule();
    /**
     * These bytes are written as each take's video and compared byte for byte with what the server
     * stores or the gallery receives.
     */
    private static final byte[] MP4 = {0, 0, 0, 24, 'f', 't', 'y', 'p'};

    /**
     * Keeps the last VedioURL posted while it is registered; it stays null when nothing is posted,
     * which the failure tests assert.
     */
    public static class Got {
        VedioURL url;

        @Subscribe
        public void on(VedioURL u) {
            url = u;
        }
    }

    /**
     * Writes name.mp4 with MP4 and name.jpeg with two bytes into the app's video and image
     * folders, replacing any earlier files. It returns the name unchanged so the call can sit
     * inside an intent extra.
     */
    private static String take(String name) throws Exception {
        MyApplication app = MyApplication.getContext();
        Files.write(new File(app.getVideoPathDir(), name + ".mp4").toPath(), MP4);
        Files.write(new File(app.getImgPathDir(), name + ".jpeg").toPath(), new byte[]{1, 2});
        return name;
    }

    /**
     * Builds an explicit intent on the application context for the given screen class.
     */
    private static Intent intent(Class<?> c) {
        return new Intent(RuntimeEnvironment.getApplication(), c);
    }

    @Test
    public void editedVideoIsUploadedAndItsAddressPosted() throws Exception {
        server.login();
        Got got = new Got();
        EventBus.getDefault().register(got);
        EditRecordVideoActivity a = Robolectric.buildActivity(EditRecordVideoActivity.class,
                intent(EditRecordVideoActivity.class).putExtra("courseId", "40001").putExtra("fileName", take("t70"))).setup().get();
        ((EditText) a.findViewById(R.id.et_work_dsc)).setText("Minuet");
        // An upload that fails keeps the take and posts nothing; the next tap uploads it.
        System.setProperty(APIManager.HOST_PROPERTY, "http://127.0.0.1:1/");
        a.findViewById(R.id.tv_submit).performClick();
        // The wait ends either when the screen finishes, which the checks below would reject, or
        // once a video path is set and the upload progress group is hidden again.
        BackendRule.await(() -> a.isFinishing() || a.videopath != null && a.findViewById(R.id.group_upload_progress).getVisibility() == View.GONE);
        assertNull(got.url);
        assertTrue(new File(MyApplication.getContext().getVideoPathDir(), "t70.mp4").exists());
        // Pointing the host back at the test server lets the second tap upload the same take.
        System.setProperty(APIManager.HOST_PROPERTY, server.backend().url());
        a.findViewById(R.id.tv_submit).performClick();
        BackendRule.await(a::isFinishing);
        EventBus.getDefault().unregister(got);
        assertEquals("Minuet", got.url.content);
        // The posted address is turned into a store key by dropping everything up to "/files/".
        // For example ".../files/video/x.mp4" becomes "video/x.mp4".
        assertArrayEquals(MP4, server.store().file(got.url.video.replaceFirst(".*/files/", "")));
        assertTrue(got.url.videoCover.contains("/files/image/"));
    }

    /** A take whose cover picture fails to upload is handed on by neither the editor nor the publishing screen. */
    @Test
    public void failedCoverUploadHandsOnNoWork() throws Exception {
        server.login();
        Got got = new Got();
        EventBus.getDefault().register(got);
        // take() writes the cover and then it is deleted, so only the video exists and the cover
        // upload cannot succeed.
        new File(MyApplication.getContext().getImgPathDir(), take("t73") + ".jpeg").delete();
        EditRecordVideoActivity e = Robolectric.buildActivity(EditRecordVideoActivity.class,
                intent(EditRecordVideoActivity.class).putExtra("fileName", "t73")).setup().get();
        e.findViewById(R.id.tv_submit).performClick();
        BackendRule.await(() -> e.isFinishing() || e.videopath != null && e.findViewById(R.id.group_upload_progress).getVisibility() == View.GONE);
        ShowNextActivity s = Robolectric.buildActivity(ShowNextActivity.class,
                intent(ShowNextActivity.class).putExtra("fileName", "t73").putExtra("whereFrom", "TeachingActivity")).setup().get();
        ((EditText) s.findViewById(R.id.et_work_name)).setText("Etude");
        s.findViewById(R.id.btn_release).performClick();
        String again = s.getString(R.string.upload_error_again);
        // Waits for the upload-again toast, or for the screen to finish, which the last assertion
        // would then reject.
        BackendRule.await(() -> s.isFinishing() || again.equals(ShadowToast.getTextOfLatestToast()));
        EventBus.getDefault().unregister(got);
        assertNull(got.url);
        assertFalse(e.isFinishing() || s.isFinishing());
    }

    /**
     * Builds the given camera screen and makes its preview surface available in whichever form
     * sv_move takes. A TextureView gets its listener called with a 1920 by 1080 texture; a
     * SurfaceView has each callback on its fake holder called. It checks the record button's start
     * text, taps start, lets 11 s of looper time pass, then taps stop and next. It returns the
     * started intent after checking that the named video file exists.
     */
    private static Intent record(Class<? extends Activity> c, Intent i) {
        Activity a = Robolectric.buildActivity(c, i).setup().get();
        View sv = a.findViewById(R.id.sv_move);
        if (sv instanceof TextureView) {
            ((TextureView) sv).getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 1920, 1080);
        } else {
            ShadowSurfaceView.FakeSurfaceHolder h = shadowOf((SurfaceView) sv).getFakeSurfaceHolder();
            for (SurfaceHolder.Callback cb : h.getCallbacks()) cb.surfaceCreated(h);
        }
        // A 1 by 1 bitmap is enough, because the shadow canvas records the drawText call and its
        // text whatever the bounds.
        Canvas button = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        a.findViewById(R.id.iv_recoder).draw(button);
        assertEquals(a.getString(R.string.begin_transcribe), shadowOf(button).getDrawnTextEvent(0).text);
        a.findViewById(R.id.iv_recoder).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        a.findViewById(R.id.iv_recoder).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(R.id.iv_recoder_next).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertTrue(new File(MyApplication.getContext().getVideoPathDir(), next.getStringExtra("fileName") + ".mp4").exists());
        return next;
    }

    @Test
    @Config(shadows = BuiltInCamera.Recorder.class)
    public void classTakeGoesToTheEditorAndScoreBookTakeToPublishing() {
        // A duration scale of 0 makes value animations end at once, so none is left running
        // between taps.
        ValueAnimator.setDurationScale(0);
        Robolectric.setupService(MyPianoService.class);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE);
        // The camera must be installed before record() builds a screen, together with the Recorder
        // shadow named in the Config annotation.
        BuiltInCamera.install();
        Intent next = record(ShowActivity.class, intent(ShowActivity.class).putExtra("type", RuntimeEnvironment.getApplication().getString(R.string.classes))
                .putExtra("whereFrom", "StartClassDetailActivity").putExtra("isFromMainCourse", true));
        assertEquals(EditRecordVideoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("StartClassDetailActivity", next.getStringExtra("whereFrom"));
        // Only a length above 14 characters is checked, not the exact generated name.
        assertTrue(next.getStringExtra("fileName").length() > 14);
        // The landscape score-book screen with type 3 must lead to publishing, passing musicId and
        // name through.
        next = record(ShowActivityLand.class, intent(ShowActivityLand.class).putExtra("type", 3).putExtra("name", "No. 1").putExtra("musicId", "60001"));
        assertEquals(SubmitMusicActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("60001", next.getStringExtra("musicId"));
        assertEquals("No. 1", next.getStringExtra("name"));
    }

    @Test
    public void draftIsSavedInTheDatabase() throws Exception {
        server.login();
        ShowNextActivity a = Robolectric.buildActivity(ShowNextActivity.class,
                intent(ShowNextActivity.class).putExtra("fileName", take("t72")).putExtra("isPort", true)).setup().get();
        ((EditText) a.findViewById(R.id.et_work_name)).setText("Etude");
        a.findViewById(R.id.btn_store).performClick();
        // The store tap opens a confirm dialog, and the save goes ahead only after its confirm
        // button is tapped.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confim).performClick();
        String saved = a.getString(R.string.staging_tip);
        BackendRule.await(() -> saved.equals(ShadowToast.getTextOfLatestToast()));
        // The database Room opens is queried directly, so the check depends on the table and
        // column names.
        try (Cursor c = AppDatabase.getInstance().getOpenHelper().getReadableDatabase()
                .query("select work_name, url_mp4 from table_user_work where file_name = 't72'")) {
            assertTrue(c.moveToFirst());
            assertEquals("Etude", c.getString(0));
            assertTrue(c.getString(1).endsWith("/t72.mp4"));
        }
    }

    @Test
    public void pianoTakeAfterCountInGoesToPublishing() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // The adapter must be enabled before the service can connect.
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice piano = adapter.getRemoteDevice("AA:BB:CC:DD:EE:01");
        MyDevice d = new MyDevice();
        d.setAddress(piano.getAddress());
        // The first GATT the shadow device lists is taken as the one opened by connectBle.
        Robolectric.setupService(MyPianoService.class).connectBle(d);
        BluetoothGatt gatt = shadowOf(piano).getBluetoothGatts().get(0);
        // One service with a single writable, notifying characteristic is offered for discovery,
        // and the key notification below goes through that characteristic.
        BluetoothGattService midi = new BluetoothGattService(UUID.fromString("03b80e5a-ede8-4b33-a751-6ce34ec4c700"), 0);
        BluetoothGattCharacteristic ch = new BluetoothGattCharacteristic(UUID.fromString("7772e5db-3868-4112-a1a9-f2669d106bf3"),
                BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE | BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0);
        midi.addCharacteristic(ch);
        shadowOf(gatt).addDiscoverableService(midi);
        // After the connection change reports success, the test waits for the app's static
        // connected flag.
        shadowOf(piano).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
        BackendRule.await(() -> GlobalUtils.isConnetBle);
        Intent i = intent(RecodeMusicActivity.class).putExtra("type", 2).putExtra("name", "No. 1").putExtra("musicId", "60001");
        ActivityController<RecodeMusicActivity> screen = Robolectric.buildActivity(RecodeMusicActivity.class, i).setup();
        RecodeMusicActivity a = screen.get();
        a.findViewById(R.id.btn_recode).performClick();
        // Leaving during the count-in leaves the take to start again with the next tap.
        screen.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(600);
        a.findViewById(R.id.btn_recode).performClick();
        TextView time = a.findViewById(R.id.tv_time);
        // The time label reading 00:00 marks the take as started after the count-in.
        BackendRule.await(() -> "00:00".equals(time.getText().toString()));
        // Bytes 0x90, 60 and 100 form a MIDI note-on for key 60, and calling the GATT callback
        // delivers them as though the piano had sent them.
        ch.setValue(new byte[]{(byte) 0x90, 60, 100});
        shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, ch);
        a.findViewById(R.id.btn_recode).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(R.id.btn_sure).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(SubmitMusicActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(60, next.getIntExtra("sudu", 0));
        assertEquals(3, next.getIntExtra("jiepai1", 0));
        assertEquals("60001", next.getStringExtra("musicId"));
        // The file at the url extra is read back, and the first event of its first track must be
        // the key 60 note.
        Track t = MidiSystem.getSequence(new File(next.getStringExtra("url"))).getTracks()[0];
        ShortMessage on = (ShortMessage) t.get(0).getMessage();
        assertEquals(60, on.getData1());
        // The flag is static, so it is reset here so that later tests do not start with a
        // connected piano.
        GlobalUtils.isConnetBle = false;
    }

    @Test
    public void workVideoIsSavedToTheGallery() throws Exception {
        server.store().putFile("video/w75.mp4", MP4);
        Intent i = intent(ChengGuoPlayVideoActivity.class).putExtra("videopath", server.backend().url() + "files/video/w75.mp4")
                .putExtra("content", "Waltz").putExtra("id", "75");
        ChengGuoPlayVideoActivity a = Robolectric.buildActivity(ChengGuoPlayVideoActivity.class, i).setup().get();
        assertEquals("Waltz", ((TextView) a.findViewById(R.id.tv_content)).getText().toString());
        ByteArrayOutputStream gallery = new ByteArrayOutputStream();
        // An output stream is registered for the gallery video entry with id 1, so whatever the
        // save writes to that entry lands in the gallery buffer.
        shadowOf(a.getContentResolver()).registerOutputStream(ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, 1), gallery);
        a.findViewById(R.id.iv_share).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_save_video).performClick();
        String done = a.getString(R.string.download_finish);
        BackendRule.await(() -> done.equals(ShadowToast.getTextOfLatestToast()));
        assertArrayEquals(MP4, gallery.toByteArray());
    }

    @Test
    public void failedVideoSaveLeavesNoGalleryEntry() throws Exception {
        // No file w77 is put in the store, so the download fails.
        Intent i = intent(ChengGuoPlayVideoActivity.class).putExtra("videopath", server.backend().url() + "files/video/w77.mp4")
                .putExtra("content", "Waltz").putExtra("id", "77");
        ChengGuoPlayVideoActivity a = Robolectric.buildActivity(ChengGuoPlayVideoActivity.class, i).setup().get();
        a.findViewById(R.id.iv_share).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_save_video).performClick();
        String error = a.getString(R.string.download_error);
        BackendRule.await(() -> error.equals(ShadowToast.getTextOfLatestToast()));
        // The entry with id 1 must be the only deleted URI, which shows the gallery row made for
        // the failed save was removed.
        assertEquals(Collections.singletonList(ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, 1)),
                shadowOf(a.getContentResolver()).getDeletedUris());
    }

    /** A save still running from before a rotation is cancelled by the next tap, which leaves no progress dialog up. */
    @Test
    public void saveTappedWhileAnotherRunsLeavesNoDialogOpen() throws Exception {
        // The socket is bound to a free port but nothing reads from it or answers, so each
        // download stays running.
        try (ServerSocket silent = new ServerSocket(0)) {
            Intent i = intent(ChengGuoPlayVideoActivity.class).putExtra("videopath", "http://127.0.0.1:" + silent.getLocalPort() + "/w78.mp4")
                    .putExtra("content", "Waltz").putExtra("id", "78");
            // Two screens built from the same intent act as the screen before and after a
            // rotation, and the second save tap comes while the first save is still running.
            for (int n = 0; n < 2; n++) {
                ChengGuoPlayVideoActivity a = Robolectric.buildActivity(ChengGuoPlayVideoActivity.class, i).setup().get();
                a.findViewById(R.id.iv_share).performClick();
                ShadowDialog.getLatestDialog().findViewById(R.id.tv_save_video).performClick();
            }
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        }
    }

    @Test
    public void lessonVideoListOpensThePlayer() {
        VideoListBean v = new VideoListBean();
        v.setTitle("Scale");
        v.setVideoPath(server.backend().url() + "files/video/v76.mp4");
        server.store().putFile("video/v76.mp4", MP4);
        ArrayList<VideoListBean> list = new ArrayList<>();
        list.add(v);
        ShowMoreVideoActivity a = Robolectric.buildActivity(ShowMoreVideoActivity.class,
                intent(ShowMoreVideoActivity.class).putExtra("data", list)).setup().get();
        RecyclerView rv = a.findViewById(R.id.recyclelist);
        // Measuring and laying out by hand makes the RecyclerView bind position 0; without a
        // layout no view holder exists for it.
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 1000);
        View item = rv.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Scale", ((TextView) item.findViewById(R.id.tv_name)).getText().toString());
        item.performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(PlayVideoActivity.class.getName(), next.getComponent().getClassName());
        // The player is opened with the started intent, and it must stay open with the server's
        // file in place.
        PlayVideoActivity p = Robolectric.buildActivity(PlayVideoActivity.class, next).setup().get();
        assertTrue(!p.isFinishing());
    }
}
