package com.melveren.pianoclass_tearcher.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.animation.ValueAnimator;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.base.MyApplication;
import com.melveren.pianoclass_tearcher.database.AppDatabase;
import com.melveren.pianoclass_tearcher.service.MyPianoService;
import com.melveren.pianoclass_tearcher.testsupport.BackendRule;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;

import ysgq.yuehyf.com.communication.entry.VedioURL;
import ysgq.yuehyf.com.communication.entry.VideoListBean;

/** A13 jobs: record, edit, save, upload and play works. */
@RunWith(RobolectricTestRunner.class)
public class RecordWorksTest {
    @Rule
    public BackendRule server = new BackendRule();
    private static final byte[] MP4 = {0, 0, 0, 24, 'f', 't', 'y', 'p'};

    public static class Got {
        VedioURL url;

        @Subscribe
        public void on(VedioURL u) {
            url = u;
        }
    }

    private static String take(String name) throws Exception {
        MyApplication app = MyApplication.getContext();
        Files.write(new File(app.getVideoPathDir(), name + ".mp4").toPath(), MP4);
        Files.write(new File(app.getImgPathDir(), name + ".jpeg").toPath(), new byte[]{1, 2});
        return name;
    }

    private static Intent intent(Class<?> c) {
        return new Intent(RuntimeEnvironment.getApplication(), c);
    }

    @Test
    public void j70EditedVideoIsUploadedAndItsAddressPosted() throws Exception {
        server.login();
        Got got = new Got();
        EventBus.getDefault().register(got);
        EditRecordVideoActivity a = Robolectric.buildActivity(EditRecordVideoActivity.class,
                intent(EditRecordVideoActivity.class).putExtra("courseId", "40001").putExtra("fileName", take("t70"))).setup().get();
        ((EditText) a.findViewById(R.id.et_work_dsc)).setText("Minuet");
        a.findViewById(R.id.tv_submit).performClick();
        BackendRule.await(a::isFinishing);
        EventBus.getDefault().unregister(got);
        assertEquals("Minuet", got.url.content);
        assertArrayEquals(MP4, server.store().file(got.url.video.replaceFirst(".*/files/", "")));
        assertTrue(got.url.videoCover.contains("/files/image/"));
    }

    @Test
    public void j71ClassVideoTakeGoesToTheEditor() {
        ValueAnimator.setDurationScale(0);
        Robolectric.setupService(MyPianoService.class);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE);
        Intent i = intent(ShowActivity.class).putExtra("type", RuntimeEnvironment.getApplication().getString(R.string.classes))
                .putExtra("whereFrom", "StartClassDetailActivity").putExtra("isFromMainCourse", true);
        ShowActivity a = Robolectric.buildActivity(ShowActivity.class, i).setup().get();
        ShadowSurfaceView.FakeSurfaceHolder h = shadowOf((SurfaceView) a.findViewById(R.id.sv_move)).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback c : h.getCallbacks()) c.surfaceCreated(h);
        a.findViewById(R.id.iv_recoder).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        a.findViewById(R.id.iv_recoder).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(R.id.iv_recoder_next).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(EditRecordVideoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("StartClassDetailActivity", next.getStringExtra("whereFrom"));
        assertTrue(next.getStringExtra("fileName").length() > 14);
    }

    @Test
    public void j72DraftIsSavedInTheDatabase() throws Exception {
        server.login();
        ShowNextActivity a = Robolectric.buildActivity(ShowNextActivity.class,
                intent(ShowNextActivity.class).putExtra("fileName", take("t72")).putExtra("isPort", true)).setup().get();
        ((EditText) a.findViewById(R.id.et_work_name)).setText("Etude");
        a.findViewById(R.id.btn_store).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confim).performClick();
        String saved = a.getString(R.string.staging_tip);
        BackendRule.await(() -> saved.equals(ShadowToast.getTextOfLatestToast()));
        try (Cursor c = AppDatabase.getInstance().getOpenHelper().getReadableDatabase()
                .query("select work_name, url_mp4 from table_user_work where file_name = 't72'")) {
            assertTrue(c.moveToFirst());
            assertEquals("Etude", c.getString(0));
            assertTrue(c.getString(1).endsWith("/t72.mp4"));
        }
    }

    @Test
    public void j75WorkVideoIsSavedToTheGallery() throws Exception {
        server.store().putFile("video/w75.mp4", MP4);
        Intent i = intent(ChengGuoPlayVideoActivity.class).putExtra("videopath", server.backend().url() + "files/video/w75.mp4")
                .putExtra("content", "Waltz").putExtra("id", "75");
        ChengGuoPlayVideoActivity a = Robolectric.buildActivity(ChengGuoPlayVideoActivity.class, i).setup().get();
        assertEquals("Waltz", ((TextView) a.findViewById(R.id.tv_content)).getText().toString());
        ByteArrayOutputStream gallery = new ByteArrayOutputStream();
        shadowOf(a.getContentResolver()).registerOutputStream(ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, 1), gallery);
        a.findViewById(R.id.iv_share).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_save_video).performClick();
        String done = a.getString(R.string.download_finish);
        BackendRule.await(() -> done.equals(ShadowToast.getTextOfLatestToast()));
        assertArrayEquals(MP4, gallery.toByteArray());
    }

    @Test
    public void j76LessonVideoListOpensThePlayer() {
        VideoListBean v = new VideoListBean();
        v.setTitle("Scale");
        v.setVideoPath(server.backend().url() + "files/video/v76.mp4");
        ArrayList<VideoListBean> list = new ArrayList<>();
        list.add(v);
        ShowMoreVideoActivity a = Robolectric.buildActivity(ShowMoreVideoActivity.class,
                intent(ShowMoreVideoActivity.class).putExtra("data", list)).setup().get();
        RecyclerView rv = a.findViewById(R.id.recyclelist);
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 1000);
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(PlayVideoActivity.class.getName(), next.getComponent().getClassName());
        PlayVideoActivity p = Robolectric.buildActivity(PlayVideoActivity.class, next).setup().get();
        assertTrue(!p.isFinishing());
    }
}
