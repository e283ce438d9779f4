/*
 * Robolectric tests of the H5 container screens, opened the way callers open them: through
 * PageNavigation routes, taking the started intent and building the activity it names. Each test
 * reads the URL last loaded into the web view and checks path and query parameters, or drives the
 * page's JavaScript bridge and the back key. The recording test uses the fake Microphone and
 * BackendRule's store to check that an uploaded take is stored as an MPEG frame, that a refused
 * token shows a toast, and that a later take is still uploaded.
 */
package com.melveren.pianoclass_tearcher.activity.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.example.commonlib.H5Url;
import com.example.commonlib.router.PageNavigation;
import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.h5.CommonJavaScriptImp;
import com.melveren.utils.RecordAudioHelp;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import com.melveren.pianoclass_tearcher.testsupport.BackendRule;
import com.melveren.pianoclass_tearcher.testsupport.Microphone;

import ysgq.yuehyf.com.communication.utils.GlobalUtils;

/** The H5 containers load the page their caller names, with its data, behind the routes; a page's recording is uploaded as MP3. */
@RunWith(RobolectricTestRunner.class)
public class WebContainersTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    /** Goes the way the callers go, through the route, and creates the screen it starts. */
    @SuppressWarnings("unchecked")
    private static BaseWebviewActivity open(String route, Bundle extras) throws ClassNotFoundException {
        PageNavigation.jumpActivity(route, extras);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The activity class comes from the started intent's component, so a route naming a class
        // that is not a BaseWebviewActivity fails at the cast.
        Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return (BaseWebviewActivity) Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static String loaded(BaseWebviewActivity a) {
        // The shadow keeps the last URL passed to loadUrl, which is how the tests see what page
        // and parameters were chosen.
        return shadowOf(a.webView).getLastLoadedUrl();
    }

    @Test
    public void feedbackPageGetsTheBusinessDataOfItsCallerAndUploadsItsRecordingAsMp3() throws Exception {
        backend.login();
        // as ClassCourseFeedbackActivity.onReviewClick through PageNavigation.jumpH5
        Bundle bundle = new Bundle();
        // "remarks" holds the page address from H5Url.build; "back" false changes how the back key
        // and icon behave.
        bundle.putString("remarks", H5Url.build("/pages/feed-back/index"));
        bundle.putBoolean("back", false);
        Bundle data = new Bundle();
        data.putString("branchId", "20001");
        data.putString("courseId", "40009");
        // The business data goes as a separate bundle and comes back as query parameters of the
        // loaded URL.
        PageNavigation.jumpH5("/web/HtmlNoTopActivity", bundle, data);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        BaseWebviewActivity page = Robolectric.buildActivity(TVHtmlActivity.class, intent).setup().get();

        Uri url = Uri.parse(loaded(page));
        // The query is dropped before comparing, so only base address, the classFeedbackAPPv2
        // prefix and the page path are checked.
        assertEquals(backend.backend().url() + "classFeedbackAPPv2/pages/feed-back/index",
                url.buildUpon().clearQuery().build().toString());
        assertEquals("40009", url.getQueryParameter("courseId"));
        assertEquals("20001", url.getQueryParameter("branchId"));
        // With "back" false the back icon is shown; without the extra it is GONE, as the back-key
        // test checks.
        assertEquals(View.VISIBLE, page.binding.ivBack.getVisibility());

        // the page records the teacher's voice through the app and gets the uploaded file's address
        Microphone.install();
        // The record permission is granted so recordingStart can open the fake microphone.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // The bridge is registered on the web view under the name "android", the name the page
        // calls it by.
        CommonJavaScriptImp app = (CommonJavaScriptImp) shadowOf(page.webView).getJavascriptInterface("android");
        app.recordingStart();
        // Half a second of real time gives the recorder audio to encode before it is stopped.
        Thread.sleep(500);
        app.recordingFinish();
        BackendRule.await(() -> String.valueOf(shadowOf(page.webView).getLastEvaluatedJavascript()).startsWith("javascript:recordFinshiCallback"));
        // The file address is the first single-quoted argument of the callback, e.g. for
        // recordFinshiCallback('u') split gives "u" at index 1.
        String audio = shadowOf(page.webView).getLastEvaluatedJavascript().split("'")[1];
        // The text after "/files/" (7 characters) is the store's key for the upload; its bytes
        // must start with an MPEG frame.
        assertTrue(Microphone.isMpegFrame(backend.store().file(audio.substring(audio.indexOf("/files/") + 7))));

        // an upload token refused once, then a new take: that take is stopped and uploaded
        String token = GlobalUtils.token;
        // An invalid token makes the upload be refused, which the screen reports with the
        // audio_upload_failed toast.
        GlobalUtils.token = "expired";
        app.recordingStart();
        Thread.sleep(500);
        app.recordingFinish();
        BackendRule.await(() -> page.getString(R.string.audio_upload_failed).equals(ShadowToast.getTextOfLatestToast()));
        // The real token is put back before the next take so that one can upload.
        GlobalUtils.token = token;
        app.recordingStart();
        Thread.sleep(500);
        app.recordingFinish();
        // The recorder is read by reflection from the private field to check it was stopped after
        // finishing.
        RecordAudioHelp recorder = ReflectionHelpers.getField(app, "mRecordAudioHelp");
        assertFalse(recorder.getRecording());
        // Ends once the callback names a new address, meaning the take after the refused one was
        // uploaded.
        BackendRule.await(() -> !shadowOf(page.webView).getLastEvaluatedJavascript().contains(audio));
    }

    @Test
    public void backKeyStepsThroughHistoryOnlyWhenAllowed() throws Exception {
        Bundle stay = new Bundle();
        stay.putString("remarks", H5Url.build("/pages/piano-task/student-task"));
        // Without the "back" extra, a back key with history makes the web view go back once and
        // leaves the screen open.
        BaseWebviewActivity history = open("/web/HtmlNoTopActivity1", stay);
        shadowOf(history.webView).setCanGoBack(true);
        history.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(1, shadowOf(history.webView).getGoBackInvocations());
        assertFalse(history.isFinishing());
        assertEquals(View.GONE, history.binding.ivBack.getVisibility());

        // The same bundle is reused with "back" false; now the back key does not step through
        // history.
        stay.putBoolean("back", false);
        BaseWebviewActivity noHistory = open("/web/HtmlNoTopActivity1", stay);
        shadowOf(noHistory.webView).setCanGoBack(true);
        noHistory.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(0, shadowOf(noHistory.webView).getGoBackInvocations());
    }

    @Test
    public void pagesNamedByIdsOnly() throws Exception {
        // Login is needed because the user id in the page address comes from the session, not from
        // the caller.
        backend.login();
        Bundle course = new Bundle();
        course.putString("courseId", "40010");
        // Given only a course id, this route loads the ai-class page with courseId and the
        // logged-in userId.
        Uri report = Uri.parse(loaded(open("/web/BaseWebviewActivity", course)));
        assertEquals("/classFeedbackAPPv2/pages/ai-class/index", report.getPath());
        assertEquals("40010", report.getQueryParameter("courseId"));
        assertEquals("10001", report.getQueryParameter("userId"));

        Bundle student = new Bundle();
        student.putString("studentUserId", "30001");
        Uri detail = Uri.parse(loaded(open("/web/StudentDeatailWebviewActivity", student)));
        assertEquals("30001", detail.getQueryParameter("studentUserId"));
        // branchId 20001 is added by the screen; the caller passed only the student id.
        assertEquals("20001", detail.getQueryParameter("branchId"));
    }
}
