package com.melveren.pianoclass_tearcher.activity.practice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.base.MyApplication;
import com.melveren.pianoclass_tearcher.h5.AIPracticeScriptImp;
import com.melveren.pianoclass_tearcher.testsupport.BackendRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.nio.file.Paths;

import ysgq.yuehyf.com.communication.utils.RetrofitUtils;

/** J34: play-and-sing, opened by the AI practice page once the piece's sing data is fetched. */
@RunWith(RobolectricTestRunner.class)
public class SVGPlaySingActivityTest {
    @Rule
    public BackendRule server = new BackendRule();

    private SVGPlaySingActivity open() {
        return Robolectric.buildActivity(SVGPlaySingActivity.class, new Intent().putExtra("id", "60001")).setup().get();
    }

    @Test
    public void scorePageLoadsAndPracticeTogglesPlaying() throws Exception {
        server.login();
        AIPracticeScriptImp.musicFileList = RetrofitUtils.getInstance().getUserLibraryMusicPlaySingDetail("60001").execute().body().getResultData();
        SVGPlaySingActivity a = open();
        String page = MyApplication.getContext().getSvgPathDir() + "/60001.html";
        WebView web = a.findViewById(R.id.webView);
        BackendRule.await(() -> ("file://" + page).equals(shadowOf(web).getLastLoadedUrl()));
        assertEquals(server.store().find("electronicScores", "musicId", "60001").get("page").getAsString(),
                new String(Files.readAllBytes(Paths.get(page)), "UTF-8"));
        assertEquals("第1首", a.getMusicName());

        a.findViewById(R.id.tv_practice).performClick();
        assertTrue(a.isPlaying());
        a.findViewById(R.id.tv_practice).performClick();
        assertFalse(a.isPlaying());
    }

    @Test
    public void withoutPhraseDataItCloses() {
        AIPracticeScriptImp.musicFileList = null;
        assertTrue(open().isFinishing());
    }
}
