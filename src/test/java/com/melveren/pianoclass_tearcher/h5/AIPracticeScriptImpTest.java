/*
 * Drives the AI practice tab's JavaScript bridge the way its page would, then checks which screen
 * each call opens. openTab logs the seed's teacher in before the tab loads, so the page address
 * carries that uid. It then takes the bridge object the fragment registered on its WebView. Each
 * test calls one bridge method directly and reads the activity start recorded on the host.
 */
package com.melveren.pianoclass_tearcher.h5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.activity.practice.PracticePianoActivity;
import com.melveren.pianoclass_tearcher.activity.practice.SVGPlaySingActivity;
import com.melveren.pianoclass_tearcher.fragment.AiPracticeWebFragment;
import com.melveren.pianoclass_tearcher.testsupport.BackendRule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ysgq.yuehyf.com.communication.utils.GlobalUtils;

/** The AI practice tab's page calling the app (the main screen's AiPracticeWebFragment). */
@RunWith(RobolectricTestRunner.class)
public class AIPracticeScriptImpTest {
    @Rule
    public BackendRule server = new BackendRule();
    private AppCompatActivity host;
    private AIPracticeScriptImp page;

    @Before
    public void openTab() {
        server.login();
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AiPracticeWebFragment tab = new AiPracticeWebFragment();
        // commitNow attaches the fragment synchronously, so its view and WebView already exist on
        // the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        WebView web = tab.getView().findViewById(R.id.webView);
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("ai-practice/index?userId=" + GlobalUtils.uid));
        // The bridge is looked up by the name the fragment registered, CarodApp; any other name
        // would leave page null.
        page = (AIPracticeScriptImp) shadowOf(web).getJavascriptInterface("CarodApp");
    }

    @Test
    public void musicDetailsOpensThePracticeRoom() {
        // This opens its screen without a server round trip, so the start is already recorded and
        // no await is needed. The test expects the first argument as "id" and the fourth as
        // "courseId".
        page.musicDetailsEvent("60001", "50001", "第1首", "40010", 1, 1);
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(PracticePianoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("60001", next.getStringExtra("id"));
        assertEquals("40010", next.getStringExtra("courseId"));
        assertTrue(next.getBooleanExtra("isAssistant", false));
    }

    @Test
    public void playAndSingLoadsThePieceThenOpensSinging() throws Exception {
        page.playAndSingEvent("60001");
        // This call loads the piece from the backend first, so the main looper is run until a
        // start appears.
        BackendRule.await(() -> shadowOf(host).peekNextStartedActivity() != null);
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(SVGPlaySingActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("60001", next.getStringExtra("id"));
        // The loaded piece is left in a static field, and the seed gives this piece two phrases.
        assertEquals(2, AIPracticeScriptImp.musicFileList.getMusicPhraseInfoVO().getPhraseList().size());
    }
}
