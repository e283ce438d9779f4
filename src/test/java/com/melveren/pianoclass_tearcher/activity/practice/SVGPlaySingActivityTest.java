/*
 * Runs SVGPlaySingActivity for piece 60001. The sing data is fetched synchronously through
 * RetrofitUtils and stored in the static AIPracticeScriptImp.musicFileList before the activity
 * opens; when that field is null the activity finishes during setup. The first test checks that
 * the score page is written into the SVG directory and loaded in the WebView. It also checks that
 * the practice button toggles playback while the page receives updateProgress scripts.
 */
package com.melveren.pianoclass_tearcher.activity.practice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.google.gson.JsonParser;
import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.base.MyApplication;
import com.melveren.pianoclass_tearcher.h5.AIPracticeScriptImp;
import com.melveren.pianoclass_tearcher.testsupport.BackendRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ysgq.yuehyf.com.communication.utils.RetrofitUtils;

/** Play-and-sing, opened by the AI practice page once the piece's sing data is fetched; the page follows each beat. */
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
        String accompaniment = server.backend().url() + "files/a.mp3";
        // The accompaniment path is the full backend URL. ShadowMediaPlayer is told that this
        // source lasts 60 000 ms and has no preparation delay, so the player can prepare and play
        // under Robolectric.
        server.store().find("musics", "musicId", "60001").add("audioAccompanyFileList", JsonParser.parseString("[{\"filePath\": \"" + accompaniment + "\"}]"));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(accompaniment), new ShadowMediaPlayer.MediaInfo(60_000, 0));
        // Retrofit's execute() runs the call on this thread, so musicFileList is set before open()
        // reads it.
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
        List<String> told = new ArrayList<>();
        // Polls the last evaluated script and keeps each new updateProgress string once, so
        // repeats of one update count a single time. It stops when two distinct calls have been
        // seen.
        BackendRule.await(() -> {
            String js = shadowOf(web).getLastEvaluatedJavascript();
            if (js.startsWith("javascript:updateProgress") && !told.contains(js)) told.add(js);
            return told.size() == 2;
        });
        // The expected calls are ('0','16','0') and then ('16','32','0'), in that order.
        assertEquals(Arrays.asList("javascript:updateProgress('0','16','0')", "javascript:updateProgress('16','32','0')"), told);
        // A second click on the same button stops playback.
        a.findViewById(R.id.tv_practice).performClick();
        assertFalse(a.isPlaying());
    }

    @Test
    public void withoutPhraseDataItCloses() {
        // Null sing data makes the activity finish during setup.
        AIPracticeScriptImp.musicFileList = null;
        assertTrue(open().isFinishing());
    }
}
