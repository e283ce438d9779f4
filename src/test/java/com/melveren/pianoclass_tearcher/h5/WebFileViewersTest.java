/*
 * Checks that a file address handed to the bridge's classinstruct opens the matching viewer.
 * Office and text files are fetched first and open TBSFileViewActivity or TxtShowActivity, while
 * an image address opens ImageShowActivity straight away. uploaded puts real bytes on the backend
 * the way the app uploads, and started polls the main looper for the next screen start on the
 * application. The tests then drive the opened viewer, or the talent test page, through its own
 * buttons.
 */
package com.melveren.pianoclass_tearcher.h5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.bifan.txtreaderlib.main.TxtReaderView;
import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.activity.ImageShowActivity;
import com.melveren.pianoclass_tearcher.activity.PdfShowActivity;
import com.melveren.pianoclass_tearcher.activity.TBSFileViewActivity;
import com.melveren.pianoclass_tearcher.activity.TxtShowActivity;
import com.melveren.pianoclass_tearcher.activity.mine.TianfuTest;
import com.melveren.pianoclass_tearcher.testsupport.BackendRule;
import com.qiniu.android.storage.UploadManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;

import ysgq.yuehyf.com.communication.bean.GsonTokenUSER_img;
import ysgq.yuehyf.com.communication.entry.MusicListBean;
import ysgq.yuehyf.com.communication.utils.RetrofitUtils;

/** Course files a page hands to the app (classinstruct) and their viewers; the talent test page. */
@RunWith(RobolectricTestRunner.class)
public class WebFileViewersTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @org.junit.Before
    public void agreed() {
        // Sets the hasconfirm flag and has the application rerun checkProtocol, so any setup gated
        // on that flag has run before each test.
        ysgq.yuehyf.com.androidframework.SharedPreferencesUtils.saveBoolean("hasconfirm", true);
        ((com.melveren.pianoclass_tearcher.base.MyApplication) RuntimeEnvironment.getApplication()).checkProtocol();
    }

    /**
     * Screens started from application context are recorded on this object's shadow, which
     * started() reads.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    private AndroidJavaScriptImp bridge() {
        // The bridge needs a WebView tied to an activity, and TianfuTest serves as that host.
        return new AndroidJavaScriptImp(new WebView(Robolectric.setupActivity(TianfuTest.class)));
    }

    private Intent started() throws InterruptedException {
        // A one-element array lets the lambda hand out the intent it polled. Each poll consumes a
        // recorded start, so the first one recorded is returned.
        Intent[] next = new Intent[1];
        BackendRule.await(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        return next[0];
    }

    /** The address of a file uploaded to the backend as the app's uploads are. */
    private String uploaded(String type, byte[] data) throws Exception {
        backend.login();
        // Asks the backend for an upload grant for this file type; the grant carries the storage
        // path, the token and the visit address.
        GsonTokenUSER_img.ResultDataBean grant = RetrofitUtils.getInstance().getFileUploadToken(type).execute().body().getResultData();
        boolean[] up = new boolean[1];
        new UploadManager().put(data, grant.getPath(), grant.getToken(), (key, info, res) -> up[0] = info.isOK(), null);
        // Waits for a successful upload. A failed one leaves up[0] false, and await gives up after
        // 10 s with an AssertionError.
        BackendRule.await(() -> up[0]);
        // Drops any recorded starts, so that started() afterwards sees only what classinstruct
        // opens.
        shadowOf(app).clearNextStartedActivities();
        return grant.getVisitUrl() + "/" + grant.getPath();
    }

    @Test
    public void officeCoursewareIsDownloadedAndItsScreenOpens() throws Exception {
        bridge().classinstruct(uploaded("docx", new byte[]{'P', 'K', 3, 4}));

        Intent viewer = started();
        assertEquals(TBSFileViewActivity.class.getName(), viewer.getComponent().getClassName());
        TBSFileViewActivity office = Robolectric.buildActivity(TBSFileViewActivity.class, viewer).setup().get();
        assertEquals(false, office.isFinishing());
        // no renderer core here: the screen offers its retry / other-app choices
        assertEquals(android.view.View.VISIBLE, office.findViewById(R.id.ll_error_handle).getVisibility());

        // another app gets the file through the app's FileProvider (its roots cached by an earlier test dropped)
        java.lang.reflect.Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
        office.findViewById(R.id.btn_view_with_other_app).performClick();
        Intent view = started();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The shared content URI must end with the name of the local file the viewer was given;
        // its authority is the package name and its root is named external.
        String uri = view.getData().toString(), name = new java.io.File(viewer.getStringExtra(TBSFileViewActivity.FILE_PATH)).getName();
        assertTrue(uri, uri.startsWith("content://" + app.getPackageName() + "/external/") && uri.endsWith(name));
    }

    @Test
    public void textCoursewareIsDownloadedAndShown() throws Exception {
        bridge().classinstruct(uploaded("txt", "第一课 音阶".getBytes(StandardCharsets.UTF_8)));

        Intent viewer = started();
        assertEquals(TxtShowActivity.class.getName(), viewer.getComponent().getClassName());
        TxtShowActivity txt = Robolectric.buildActivity(TxtShowActivity.class, viewer).setup().get();
        TextView text = (TextView) ((ViewGroup) txt.findViewById(R.id.activity_hwtxtplay_readerView)).getChildAt(0);
        // The reader view fills its first child asynchronously, so the looper is run until text
        // appears.
        BackendRule.await(() -> text.getText().length() > 0);
        assertEquals("第一课 音阶", text.getText().toString());
    }

    @Test
    public void textAndPdfViewersCloseOnBack() {
        // Nothing is written at these paths; the check is only that the toolbar back button
        // finishes each viewer.
        TxtShowActivity txt = Robolectric.buildActivity(TxtShowActivity.class,
                new Intent(app, TxtShowActivity.class).putExtra("txturl", app.getCacheDir() + "/a.txt")).setup().get();
        txt.findViewById(R.id.toolbar_back).performClick();
        assertTrue(txt.isFinishing());
        PdfShowActivity pdf = Robolectric.buildActivity(PdfShowActivity.class,
                new Intent(app, PdfShowActivity.class).putExtra("pdfurl", app.getCacheDir() + "/a.pdf")).setup().get();
        pdf.findViewById(R.id.toolbar_back).performClick();
        assertTrue(pdf.isFinishing());
    }

    @Test
    public void imagesOpenAtOnce() throws Exception {
        // Clears starts left from earlier in the test, so started() returns the image screen.
        shadowOf(app).clearNextStartedActivities();
        String url = backend.backend().url() + "files/page1.jpg";
        // The web address itself is passed on as the cover of the MusicListBean extra, rather than
        // a local path.
        bridge().classinstruct(url);
        Intent image = started();
        assertEquals(ImageShowActivity.class.getName(), image.getComponent().getClassName());
        assertEquals(url, ((MusicListBean) image.getSerializableExtra("data")).getCover());
    }

    @Test
    public void talentTestPageFollowsTheLanguage() {
        // as MineFragment
        TianfuTest page = Robolectric.setupActivity(TianfuTest.class);
        String url = shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl();
        // The page address is the backend root plus appIntention/index.html, with the language
        // query zh.
        assertEquals(backend.backend().url() + "appIntention/index.html?language=zh", url);
        page.findViewById(R.id.ll_back).performClick();
        assertEquals(true, page.isFinishing());
    }
}
