/*
 * Configures the bound WebView, registers two JavaScript bridges and loads the address that getUrl
 * builds from the intent extras. Subclasses change the page by overriding getUrl and the back
 * button by overriding showToolbar. getUrl is called again for each link the WebView asks about,
 * to compare hosts. Links to that address's host stay in the WebView, and others go to the system
 * as ACTION_VIEW intents. The bridge given this as its IJavaScriptCallback can close the progress
 * dialog through dismissProgressDialog.
 */
package com.melveren.pianoclass_tearcher.activity.web;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.example.commonlib.ConstantsKt;
import com.melveren.pianoclass_tearcher.base.BaseActivity;
import com.melveren.pianoclass_tearcher.databinding.ActivityHtml2Binding;
import com.melveren.pianoclass_tearcher.h5.AndroidJavaScriptImp;
import com.melveren.pianoclass_tearcher.h5.CommonJavaScriptImp;
import com.melveren.pianoclass_tearcher.h5.IJavaScriptCallback;

import ysgq.yuehyf.com.communication.utils.GlobalUtils;

/**
 * Hosts an H5 page with the app's bridges ("android": CommonJavaScriptImp, "CarodApp":
 * AndroidJavaScriptImp). The page is the "webUrl" extra, else "remarks"; opened with a "courseId"
 * only, it is the AI classroom report of that course. The entries of the "businessData" bundle go
 * to the page as query parameters. Extras: "back" (default true) lets the back key step through
 * the page's history first, "toolbar" (default true) shows the back button, "isStatic" keeps the
 * page below the status bar.
 */
public class BaseWebviewActivity extends BaseActivity implements IJavaScriptCallback {
    protected ActivityHtml2Binding binding;
    /**
     * Protected so subclasses can reach the page; it is the same view as binding.wvJianjie.
     */
    protected WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityHtml2Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (getIntent().getBooleanExtra("isStatic", false)) {
            initStatusBar(binding.getRoot());
        }
        binding.ivBack.setVisibility(showToolbar() ? View.VISIBLE : View.GONE);
        binding.ivBack.setOnClickListener(v -> finish());

        webView = binding.wvJianjie;
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // Lets a page loaded over https still load some http content.
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Two null hosts, for example from a url without a host, compare equal under
                // TextUtils.equals, so such a link stays in the WebView.
                if (TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(getUrl()).getHost())) {
                    return false;
                }
                // If no app takes the link, startActivity throws and the exception is only
                // printed; returning true still keeps the WebView from loading it.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient());
        webView.addJavascriptInterface(new CommonJavaScriptImp(this, webView, this), "android");
        webView.addJavascriptInterface(new AndroidJavaScriptImp(webView), "CarodApp");
        webView.loadUrl(getUrl());
    }

    protected boolean showToolbar() {
        return getIntent().getBooleanExtra("toolbar", true);
    }

    protected String getUrl() {
        String url = getIntent().getStringExtra("webUrl");
        if (url == null) {
            url = getIntent().getStringExtra("remarks");
        }
        if (url == null) {
            // String concatenation writes a missing courseId as null, giving
            // ?courseId=null&userId=...
            url = ConstantsKt.getURL_AICLASS_REPORT() + "?courseId=" + getIntent().getStringExtra("courseId")
                    + "&userId=" + GlobalUtils.uid + "&branchId=" + GlobalUtils.branchId
                    + "&language=" + GlobalUtils.isFantiStr() + "&terminalType=teacher";
        }
        Bundle businessData = getIntent().getBundleExtra("businessData");
        if (businessData == null) {
            return url;
        }
        // Parameters are appended to any query the url already has; a key mapped to 5 adds key=5,
        // and a null value adds the text null.
        Uri.Builder builder = Uri.parse(url).buildUpon();
        for (String key : businessData.keySet()) {
            builder.appendQueryParameter(key, String.valueOf(businessData.get(key)));
        }
        return builder.build().toString();
    }

    @Override
    public void dismissProgressDialog() {
        stopProgressDialog();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With back set to false or no history left, the key goes to the default handling instead.
        if (keyCode == KeyEvent.KEYCODE_BACK && getIntent().getBooleanExtra("back", true) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        webView.destroy();
        super.onDestroy();
    }
}
