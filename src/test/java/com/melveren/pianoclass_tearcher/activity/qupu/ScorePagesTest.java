/*
 * Covers score pages in lessons: a box's page viewer and deleting a lesson picture, uploading
 * picked or photographed pages into a new box, the background upload service, keeping pick order,
 * and cropping inside the image picker. Images are small temp files made by page(). Results are
 * checked in the backend store's scoreBoxes and courseFiles records and in its stored files. run()
 * replaces a plain await wherever progress needs the main looper's clock to advance.
 */
package com.melveren.pianoclass_tearcher.activity.qupu;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.activity.ImageDetailActivity;
import com.melveren.pianoclass_tearcher.activity.PhoneSureByCameraXActivity;
import com.melveren.pianoclass_tearcher.activity.UploadPhoneActivity;
import com.melveren.pianoclass_tearcher.bean.Image;
import com.melveren.pianoclass_tearcher.service.UpdateService;
import com.melveren.pianoclass_tearcher.testsupport.BackendRule;
import com.melveren.pianoclass_tearcher.testsupport.MediaStoreFake;
import com.melveren.pianoclass_tearcher.view.MultiImageSelectorActivity;
import com.melveren.pianoclass_tearcher.view.MultiImageSelectorFragment;
import ysgq.yuehyf.com.communication.entry.MusicListBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class ScorePagesTest extends QupuTestBase {
    /** Like BackendRule.await, but lets the main looper's clock run (timers, polls). */
    static void run(BooleanSupplier done) throws InterruptedException {
        // Each poll first advances the looper clock by 100 ms and then evaluates done, so work
        // delayed by n × 100 ms is reached after about n polls.
        BackendRule.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return done.getAsBoolean();
        });
    }

    static String page() throws Exception {
        // Writes four bytes, FF D8 (the JPEG start-of-image marker) and two filler bytes, to a new
        // temp file. Two calls give two distinct paths with equal content.
        File f = File.createTempFile("page", ".jpg");
        Files.write(f.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2});
        return f.getPath();
    }

    @Test
    public void aScoreBoxShowsItsPagesAndALessonPictureIsDeleted() throws Exception {
        server.login();
        QupuBoxDetailActivity box = Robolectric.buildActivity(QupuBoxDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), QupuBoxDetailActivity.class)
                .putExtra("eduCourseMusicId", "80002").putExtra("name", "练习曲 No.1")).setup().get();
        // Opening box 80002 and waiting for the counter to read 1/2 shows that its pages loaded
        // before the picture test starts.
        BackendRule.await(() -> "1/2".equals(((TextView) box.findViewById(R.id.tv_pages)).getText().toString()));
        // A picture record with only id 81001 and an empty cover. With tag 0, tv_right opens a
        // confirm dialog whose btn_confim deletes the picture, after which the courseFiles record
        // is gone.
        MusicListBean pic = new MusicListBean();
        pic.setId("81001");
        pic.setCover("");
        ArrayList<MusicListBean> data = new ArrayList<>(List.of(pic));
        QupuDetailActivity a = Robolectric.buildActivity(QupuDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), QupuDetailActivity.class)
                .putExtra("data", data).putExtra("position", 0).putExtra("tag", 0)).setup().get();
        a.findViewById(R.id.tv_right).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confim).performClick();
        BackendRule.await(a::isFinishing);
        assertNull(server.store().find("courseFiles", "id", "81001"));
    }

    private UploadPhoneActivity upload() {
        // courseId carries the ":bk" suffix, while the new box is expected under "40004". Tag 0
        // leads to a named score box, whereas tag 1 in lessonPicturesAreSavedInThePickedOrder
        // leads to courseFiles records.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), UploadPhoneActivity.class).putExtra("courseId", "40004:bk").putExtra("tag", 0);
        return Robolectric.buildActivity(UploadPhoneActivity.class, i).setup().get();
    }

    @Test
    public void pickedPagesAreUploadedIntoANewScoreBox() throws Exception {
        server.login();
        // MediaStoreFake gets one JPEG so the picker has exactly one device picture to list.
        MediaStoreFake.install().add("images", "image/jpeg", new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2});
        // as the system does at start: the providers the manifest declares (Picasso's hands it its context)
        android.app.Application app = RuntimeEnvironment.getApplication();
        // getPackageInfo with GET_PROVIDERS lists the declared providers, and the unchecked cast
        // lets buildContentProvider take each class loaded by name.
        for (ProviderInfo p : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            Robolectric.buildContentProvider((Class<ContentProvider>) Class.forName(p.name)).create(p);
        }
        UploadPhoneActivity a = upload();
        // The upload screen starts the picker at once, and that same intent is used to build the
        // picker so it gets the same extras.
        Intent pick = shadowOf(a).getNextStartedActivity();
        assertEquals(MultiImageSelectorActivity.class.getName(), pick.getComponent().getClassName());
        // the picker's grid: camera cell, then the device's picture, drawn (Picasso) and ticked
        MultiImageSelectorActivity picker = Robolectric.buildActivity(MultiImageSelectorActivity.class, pick).setup().get();
        GridView grid = picker.findViewById(R.id.grid);
        // Runs the clock until the grid holds 2 cells. The explicit measure and layout at 720x1280
        // create the child views, so cell 1, the picture, can be ticked.
        run(() -> grid.getAdapter().getCount() == 2);
        grid.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 720, 1280);
        grid.getChildAt(1).findViewById(R.id.fl_checkmark).performClick();
        picker.findViewById(R.id.commit).performClick();
        // The picker's result code and intent are handed back to the upload screen by hand, as the
        // system would do after commit.
        shadowOf(a).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        ((EditText) a.findViewById(R.id.et_name)).setText("手抄谱");
        a.findViewById(R.id.tv_right).performClick();
        run(a::isFinishing);
        // The upload screen exits with result code 2. The cover URL's text after "/files/"
        // (indexOf + 7 skips those seven characters) is the store key, and a file must exist under
        // it.
        assertEquals(2, shadowOf(a).getResultCode());
        JsonObject box = server.store().find("scoreBoxes", "eduCourseMusicName", "手抄谱");
        assertEquals("40004", box.get("courseId").getAsString());
        String url = box.getAsJsonArray("musicList").get(0).getAsJsonObject().get("cover").getAsString();
        assertNotNull(server.store().file(url.substring(url.indexOf("/files/") + 7)));
    }

    @Test
    public void theBackgroundUploadSavesThePagesToTheLesson() throws Exception {
        server.login();
        // Two temp pages go in as the localqupu list for lesson 40006. The service is built with
        // buildIntentService and onStartCommand is called directly with start id 1.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), UpdateService.class)
                .putStringArrayListExtra("localqupu", new ArrayList<>(List.of(page(), page()))).putExtra("courseId", "40006");
        // seeded counts the existing records, so the two new ones sit at indexes seeded and seeded
        // + 1.
        int seeded = server.store().list("courseFiles").size();
        Robolectric.buildIntentService(UpdateService.class, i).create().get().onStartCommand(i, 0, 1);
        run(() -> server.store().list("courseFiles").size() == seeded + 2);
        JsonArray files = server.store().list("courseFiles");
        for (JsonElement f : List.of(files.get(seeded), files.get(seeded + 1))) {
            String key = f.getAsJsonObject().get("cover").getAsString();
            assertEquals("40006", f.getAsJsonObject().get("courseId").getAsString());
            // Here the cover string is used directly as the store key, and the file can appear
            // after its record, hence run().
            run(() -> server.store().file(key) != null);
        }
    }

    @Test
    public void lessonPicturesAreSavedInThePickedOrder() throws Exception {
        server.login();
        UploadPhoneActivity a = Robolectric.buildActivity(UploadPhoneActivity.class, new Intent(RuntimeEnvironment.getApplication(), UploadPhoneActivity.class)
                .putExtra("courseId", "40006").putExtra("tag", 1)).setup().get();
        ArrayList<String> pages = new ArrayList<>(List.of(page(), page()));
        // The second page is overwritten with FF D8 03 so the two pages differ and their order can
        // be told apart by bytes.
        Files.write(new File(pages.get(1)).toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 3});
        // The select_result list is fed back as the picker's result without running the picker.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", pages));
        int seeded = server.store().list("courseFiles").size();
        a.findViewById(R.id.tv_right).performClick();
        run(a::isFinishing);
        // Record seeded + i must hold the bytes of page i, so the stored order matches the picked
        // order.
        for (int i = 0; i < 2; i++) {
            String url = server.store().list("courseFiles").get(seeded + i).getAsJsonObject().get("cover").getAsString();
            assertArrayEquals(Files.readAllBytes(new File(pages.get(i)).toPath()), server.store().file(url.substring(url.indexOf("/files/") + 7)));
        }
    }

    @Test
    public void aConfirmedCameraShotJoinsTheUploadPagesAndClosesThePicker() throws Exception {
        server.login();
        UploadPhoneActivity a = upload();
        MultiImageSelectorActivity picker = Robolectric.buildActivity(MultiImageSelectorActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        String shot = page();
        // The shot is handed over as a file Uri in savedUri. Confirming it must finish both this
        // screen and the picker that is still open.
        PhoneSureByCameraXActivity sure = Robolectric.buildActivity(PhoneSureByCameraXActivity.class, new Intent(RuntimeEnvironment.getApplication(), PhoneSureByCameraXActivity.class)
                .putExtra("savedUri", Uri.fromFile(new File(shot)))).setup().get();
        sure.findViewById(R.id.tv_right).performClick();
        assertTrue(sure.isFinishing() && picker.isFinishing());
        // idle() runs the main-looper work posted by the confirmation before the name is typed;
        // the new box then holds exactly that one page.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) a.findViewById(R.id.et_name)).setText("拍照谱");
        a.findViewById(R.id.tv_right).performClick();
        run(a::isFinishing);
        assertEquals(1, server.store().find("scoreBoxes", "eduCourseMusicName", "拍照谱").getAsJsonArray("musicList").size());
    }

    @Test
    public void aCropIntoAFullSelectionShowsTheCroppedPageUnticked() throws Exception {
        // These picker fields are static, so they are set directly and stay set for later tests in
        // the same JVM. One image, already selected, with max 1 makes the selection full.
        MultiImageSelectorFragment.images = new ArrayList<>(List.of(new Image(page(), "page", 0, "")));
        MultiImageSelectorFragment.selectImages = new ArrayList<>(MultiImageSelectorFragment.images);
        ImageDetailActivity a = Robolectric.buildActivity(ImageDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), ImageDetailActivity.class)
                .putExtra("max", 1)).setup().get();
        a.findViewById(R.id.tv_edit).performClick();
        // The crop result returns a new page under crop_path. The detail screen then shows the
        // check box unticked and with empty text.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("crop_path", page()));
        CheckBox select = a.findViewById(R.id.cb_select);
        assertFalse(select.isChecked());
        assertEquals("", select.getText().toString());
    }
}
