/*
 * Opens the web report screens with intents built the way their callers build them, then checks
 * the URL each WebView loads, the data pages read through getRequestData and where the bridge
 * methods lead. next takes the last intent the application started and builds that screen from it,
 * so each hop is followed as a real navigation. report is shared setup: it logs in, opens the
 * after-class report through the router and fires onPageStarted for its own URL, after which its
 * request data carries the login token.
 */
package com.melveren.pianoclass_tearcher.activity.offlineOne2OneExp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.WebView;

import com.example.commonlib.ConstantsKt;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.activity.one2moreai.AIJoinCheckReportActivity;
import com.melveren.pianoclass_tearcher.activity.one2moreai.AIJoinCheckReportComposeActivity;
import com.melveren.pianoclass_tearcher.activity.web.WebLastClassActivity;
import com.melveren.pianoclass_tearcher.testsupport.BackendRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;

import com.example.commonlib.router.PageNavigation;

import ysgq.yuehyf.com.communication.download.AppDownLoadManager;

/** Talent evaluation, after-class report, previous lesson: pages, their bridges and where they lead. */
@RunWith(RobolectricTestRunner.class)
public class WebReportPagesTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    /**
     * The application's shadow records each started intent, which next reads.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** The screen the app started last, created from the intent it was started with. */
    @SuppressWarnings("unchecked")
    private <T extends Activity> T next(Class<T> screen) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        // The target class is checked before the screen is built from the intent.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static String loaded(Activity a, int id) {
        // The URL last loaded by the WebView with that id.
        return shadowOf((WebView) a.findViewById(id)).getLastLoadedUrl();
    }

    @Test
    public void evaluationPageLeadsToTheStudentsReport() {
        backend.login();
        // as MainCourseListAdapter.goToFinishedPeiLianDanActivity for an offline experience lesson
        String url = ConstantsKt.getURL_EVALUATION() + "?courseId=40006&userId=10001";
        // A plain Activity serves only as the context the companion starter needs.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        EvaluationWebViewActivity.Companion.startActivity(host, app.getString(R.string.talent_test), url, "线下1对1陪练");
        EvaluationWebViewActivity evaluation = next(EvaluationWebViewActivity.class);
        assertEquals(url, loaded(evaluation, R.id.webView));
        assertEquals(View.GONE, evaluation.findViewById(R.id.iv_share).getVisibility());

        // The page's bridge call for student 30001 and course 40006 closes the evaluation and
        // opens that student's report.
        evaluation.startDetailPage("30001", "40006");

        assertTrue(evaluation.isFinishing());
        KeHouDanWebViewActivity report = next(KeHouDanWebViewActivity.class);
        Uri page = Uri.parse(loaded(report, R.id.webView));
        assertEquals("/classFeedbackAPPv2/pages/offline-feed/experience-course", page.getPath());
        assertEquals("30001", page.getQueryParameter("userId"));
        // branchId 20001 reaches the report URL although the call above did not pass it.
        assertEquals("20001", page.getQueryParameter("branchId"));
    }

    private KeHouDanWebViewActivity report() {
        String token = backend.login();
        Bundle bundle = new Bundle();
        bundle.putString("webUrl", ConstantsKt.getURL_O2OMain_REPORT() + "?courseId=40012&userId=10001");
        bundle.putString("title", "反馈");
        PageNavigation.jumpActivity("/app/KeHouDanWebViewActivity", bundle);
        KeHouDanWebViewActivity report = next(KeHouDanWebViewActivity.class);
        WebView web = report.findViewById(R.id.webView);
        // onPageStarted is fired by hand for the report's own URL; after it, Authorization in the
        // request data equals the login token.
        shadowOf(web).getWebViewClient().onPageStarted(web, loaded(report, R.id.webView), null);
        assertEquals(token, JsonParser.parseString(report.getRequestData()).getAsJsonObject().get("Authorization").getAsString());
        return report;
    }

    @Test
    public void reportOpensTheEvaluationReplayWithItsScores() {
        KeHouDanWebViewActivity report = report();
        // Practice type "3" with a score JSON opens AIJoinCheckReportActivity with the scores as
        // int extras.
        report.checkData("30001", "40012", "3", "60001",
                "{\"score\":88,\"fluencyScore\":90,\"rhythmScore\":80,\"xmlFile\":\"\",\"gmnFilePath\":\"\"}");
        Intent replay = shadowOf(app).getNextStartedActivity();
        assertEquals(AIJoinCheckReportActivity.class.getName(), replay.getComponent().getClassName());
        assertEquals(88, replay.getIntExtra("score", 0));
        assertEquals(80, replay.getIntExtra("rhythmScore", 0));
        assertEquals(3, replay.getIntExtra("practiceType", 0));
        assertEquals("30001", replay.getStringExtra("studentUserId"));

        // Type "1" with an empty JSON opens the compose report screen instead.
        report.checkData("30001", "40012", "1", "60001", "");
        assertEquals(AIJoinCheckReportComposeActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void reportKeepsTheLoginFromPagesOfOtherHosts() {
        KeHouDanWebViewActivity report = report();
        WebView web = report.findViewById(R.id.webView);
        // Starting a page on another host leaves the request data an empty object.
        shadowOf(web).getWebViewClient().onPageStarted(web, "https://elsewhere.example/page", null);
        JsonObject data = JsonParser.parseString(report.getRequestData()).getAsJsonObject();
        assertEquals(0, data.size());
    }

    @Test
    public void previousLessonPageCarriesTheStudent() throws Exception {
        backend.login();
        // as OfflineOneSparringActivity
        Bundle bundle = new Bundle();
        bundle.putString("studentUserId", "30003");
        PageNavigation.jumpActivity("/web/WebLastClassActivity", bundle);
        WebLastClassActivity last = next(WebLastClassActivity.class);
        // The page address is derived from the backend's base URL.
        assertEquals(backend.backend().url() + "classFeedbackAPPv2/pages/classRecord/index", loaded(last, R.id.webview));
        JsonObject data = JsonParser.parseString(last.getRequestData()).getAsJsonObject();
        assertEquals("30003", data.get("studentUserId").getAsString());
        assertEquals("10001", data.get("userId").getAsString());

        last.gotoQupuDetails("60001", "第1首", "40011");
        Intent score = shadowOf(app).getNextStartedActivity();
        assertEquals("60001", score.getStringExtra("id"));
        // The score screen gets the piece id and tag "10".
        assertEquals("10", score.getStringExtra("tag"));

        // the page saves a picture to the gallery: it goes to the images as a JPEG
        last.saveImg(backend.backend().url() + "files/page1.jpg");
        ShadowContentResolver.InsertStatement saved = shadowOf(last.getContentResolver()).getInsertStatements().get(0);
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, saved.getUri());
        assertEquals("image/jpeg", saved.getContentValues().getAsString(MediaStore.MediaColumns.MIME_TYPE));
        // The download manager is a shared instance, so the test waits until no "save_img"
        // download remains.
        BackendRule.await(() -> AppDownLoadManager.getInstance().getHelperByTag("save_img") == null);
    }

    @Test
    public void aPictureThatFailsToDownloadLeavesNoGalleryEntry() throws Exception {
        // Read permission is granted before the save is tried.
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        KeHouDanWebViewActivity report = report();
        report.saveImg(backend.backend().url() + "files/missing.jpg");
        // A failed download leaves one deleted entry in the content resolver.
        BackendRule.await(() -> shadowOf(report.getContentResolver()).getDeletedUris().size() == 1);
        BackendRule.await(() -> AppDownLoadManager.getInstance().getHelperByTag("save_img") == null);
        PageNavigation.jumpActivity("/web/WebLastClassActivity", new Bundle());
        WebLastClassActivity last = next(WebLastClassActivity.class);
        // Deletions so far are counted so the wait expects exactly one more from this screen.
        int deleted = shadowOf(last.getContentResolver()).getDeletedUris().size();
        last.saveImg(backend.backend().url() + "files/missing.jpg");
        BackendRule.await(() -> shadowOf(last.getContentResolver()).getDeletedUris().size() == deleted + 1);
    }
}
