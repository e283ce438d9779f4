/*
 * Sets up binding.wvJianjie with JavaScript, DOM storage, a wide viewport fitted to the screen and
 * a default WebViewClient, then loads the remarks address. Unlike BaseWebviewActivity, it
 * registers no JavaScript bridge, sets no mixed-content mode and does no host check. onDestroy
 * destroys the WebView.
 */
package com.melveren.pianoclass_tearcher.activity.web;

import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.melveren.pianoclass_tearcher.base.BaseActivity;
import com.melveren.pianoclass_tearcher.databinding.ActivityHtml2Binding;

/**
 * Shows the page whose address comes in the "remarks" extra (agreement, privacy policy and other
 * H5 pages). Links open in the same WebView; back steps through its history first.
 */
public class HtmlActivity extends BaseActivity {
    private ActivityHtml2Binding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        needCheckBle = false;
        binding = ActivityHtml2Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.ivBack.setOnClickListener(v -> finish());

        WebView webView = binding.wvJianjie;
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        webView.setWebViewClient(new WebViewClient());

        String url = getIntent().getStringExtra("remarks");
        // A missing extra leaves the page blank, since loadUrl is not called with null.
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && binding.wvJianjie.canGoBack()) {
            binding.wvJianjie.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        binding.wvJianjie.destroy();
        super.onDestroy();
    }
}
