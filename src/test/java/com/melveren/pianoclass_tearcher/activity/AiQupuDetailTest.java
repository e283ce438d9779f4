/*
 * Checks that the score detail screen fetches a score XML from the backend of QupuTestBase, writes
 * an HTML page for it into the app's SVG directory and loads that page into its WebView.
 */
package com.melveren.pianoclass_tearcher.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.webkit.WebView;

import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.activity.qupu.QupuTestBase;
import com.melveren.pianoclass_tearcher.base.MyApplication;
import com.melveren.pianoclass_tearcher.testsupport.BackendRule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class AiQupuDetailTest extends QupuTestBase {
    @Test
    public void anElectronicScoreIsDownloadedAndShown() throws Exception {
        // Granted before the activity is built, because setup() already runs its onCreate.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent i = new Intent(RuntimeEnvironment.getApplication(), AiQupuDetailActivity.class)
                .putExtra("xmlFile", server.backend().url() + "score/71001.xml").putExtra("gmnFile", "");
        AiQupuDetailActivity a = Robolectric.buildActivity(AiQupuDetailActivity.class, i).setup().get();
        WebView web = a.findViewById(R.id.webView);
        String page = MyApplication.getContext().getSvgPathDir() + "/71001.html";
        // Polls until the WebView's last loaded URL is the file URL of the written page; only then
        // are the page's size and the load-finished flag checked.
        BackendRule.await(() -> ("file://" + page).equals(shadowOf(web).getLastLoadedUrl()));
        assertTrue(new File(page).length() > 0);
        assertTrue(a.isLoadFinishAll());
    }
}
