/*
 * Screen with a title and a WebView page. onCreate hands off to the weaver, which runs
 * onCreateOriginal: it inflates the layout, finds the views and wires the back area to finish. It
 * then turns on JavaScript, DOM storage, zoom and caching, with cached copies used even when
 * expired and the network only when nothing is cached. Finally it installs a client that keeps
 * navigation inside the WebView and loads the page.
 */
package com.melveren.pianoclass_tearcher.activity.mine;

import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.base.BaseActivity;

import ysgq.yuehyf.com.communication.manager.APIManager;
import ysgq.yuehyf.com.communication.utils.GlobalUtils;

public class TianfuTest extends BaseActivity {

    WebView content = null;
    View back;
    TextView tvTitle;

    final void onCreateOriginal(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tianfuceping);
        content = findViewById(R.id.webView);
        back = findViewById(R.id.ll_back);
        tvTitle = findViewById(R.id.toolbar_title);
        tvTitle.setText(R.string.talent_test);
        back.setOnClickListener(v->{
            finish();;
        });
        content.getSettings().setAppCacheEnabled(true);
        content.getSettings().setJavaScriptEnabled(true);
        content.getSettings().setDomStorageEnabled(true);
        content.getSettings().setUseWideViewPort(false);
        content.getSettings().setSupportZoom(true);
        content.getSettings().supportMultipleWindows();
        //支持缓存
        content.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        content.getSettings().setAllowFileAccess(true);
        content.getSettings().setNeedInitialFocus(true);
        content.getSettings().setBuiltInZoomControls(true);
        content.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        content.getSettings().setLoadWithOverviewMode(true);
        content.getSettings().setLoadsImagesAutomatically(true);
        //此方法是为了让用户点击时，不跳转到其他浏览器，而是直接在我们用户的webview上进行浏览
        content.setWebViewClient(new WebViewClient() {

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any SSL certificate error cancels the load, so a page with a bad certificate is
                // not shown.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Both branches give the same result, so every link stays in this WebView whatever
                // its URL.
                if (TextUtils.isEmpty(url)) {
                    return false;
                } else {
                    //返回false时由当前WebView加载该链接
                    return false;
                }
            }

        });

        // The language parameter is tc when GlobalUtils.isFanti is set and zh otherwise, e.g.
        // H5_HOST followed by appIntention/index.html?language=tc.
        content.loadUrl(APIManager.H5_HOST+"appIntention/index.html?language="+(GlobalUtils.isFanti ? "tc" : "zh"));

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Delegates to the weaver, which calls onCreateOriginal (where super.onCreate runs) and
        // logs how long it took.
        TianfuTestWeaver.weaveOnCreate(this, savedInstanceState);
    }

}
