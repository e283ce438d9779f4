// Stand-in for ZegoDocsView, which no registry serves: the document view. No page is drawn; a load asks the app's backend (system property app.api.host, docs-api/file/info) for the file's page count, and a known file loads with its pages, which flipPage then turns.
package im.zego.zegodocs;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

import org.json.JSONObject;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public class ZegoDocsView extends FrameLayout {
    public static final int ERROR_LOAD_FAILED = 2000001;

    private int pageCount;
    private int currentPage;

    public ZegoDocsView(Context context) {
        super(context);
    }

    public void setManualScrollEnable(boolean enable) {
    }

    public void setScaleEnable(boolean enable) {
    }

    /** Answers on the main thread: 0 with the pages of a file the backend knows, else ERROR_LOAD_FAILED. */
    public void loadFile(String fileID, String authKey, IZegoDocsViewLoadListener listener) {
        new Thread(() -> {
            int pages = 0;
            String host = System.getProperty("app.api.host", "http://127.0.0.1:8080/");
            try {
                URL url = new URL((host.endsWith("/") ? host : host + "/") + "docs-api/file/info?fileId=" + URLEncoder.encode(fileID, "UTF-8"));
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                try (InputStream in = conn.getInputStream()) {
                    JSONObject reply = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                    if ("0".equals(reply.optString("replyCode"))) pages = reply.getJSONObject("resultData").optInt("pageCount");
                }
            } catch (Exception e) {
                Log.e("ZegoDocsView", "load " + fileID + ": " + e);
            }
            int loaded = pages;
            post(() -> {
                pageCount = loaded;
                currentPage = loaded > 0 ? 1 : 0;
                if (listener != null) listener.onLoadFile(loaded > 0 ? 0 : ERROR_LOAD_FAILED);
            });
        }).start();
    }

    public int getPageCount() {
        return pageCount;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void flipPage(int page, IZegoDocsViewScrollCompleteListener listener) {
        boolean done = page >= 1 && page <= pageCount;
        if (done) currentPage = page;
        if (listener != null) listener.onScrollComplete(done);
    }
}
