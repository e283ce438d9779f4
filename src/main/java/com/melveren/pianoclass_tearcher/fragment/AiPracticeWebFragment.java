/*
 * Loads a page for the current user into a WebView, exposes a script bridge to it, and destroys
 * the WebView when the fragment's view is torn down.
 */
package com.melveren.pianoclass_tearcher.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melveren.pianoclass_tearcher.base.BaseFragment;
import com.melveren.pianoclass_tearcher.databinding.FragmentAiPracticeWebBinding;
import com.melveren.pianoclass_tearcher.h5.AIPracticeScriptImp;

import ysgq.yuehyf.com.communication.manager.APIManager;
import ysgq.yuehyf.com.communication.utils.GlobalUtils;

/**
 * Main-screen tab with the AI practice H5 page. The page calls back through AIPracticeScriptImp;
 * the back key (posted by MainActivity as "onKeyDown") steps back in the page history.
 */
public class AiPracticeWebFragment extends BaseFragment {
    private FragmentAiPracticeWebBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentAiPracticeWebBinding.inflate(inflater, container, false);
        WebView webView = binding.webView;
        WebSettings settings = webView.getSettings();
        // Script and DOM storage are enabled for the page, and media may start without a tap.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setMediaPlaybackRequiresUserGesture(false);
        // A plain WebViewClient keeps link navigation inside this WebView, which is what gives
        // canGoBack history to step through in OnMainEvent.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient());
        AIPracticeScriptImp bridge = new AIPracticeScriptImp(webView);
        // One bridge object is registered under two script names, so the page can call it by
        // either name.
        webView.addJavascriptInterface(bridge, "android");
        webView.addJavascriptInterface(bridge, "CarodApp");
        webView.loadUrl(getUrl());
        return binding.getRoot();
    }

    /**
     * Built from the H5 host plus the uid and language flag in GlobalUtils, as they are when
     * onCreateView runs. Subclasses can override it to load another page.
     */
    protected String getUrl() {
        return APIManager.H5_HOST + "classFeedbackAPPv2/pages/ai-practice/index?userId=" + GlobalUtils.uid
                + "&language=" + GlobalUtils.isFantiStr();
    }

    @Override
    public void OnMainEvent(String msg) {
        // Acts only when this tab is visible and the page has history. Otherwise the event is
        // ignored here.
        if ("onKeyDown".equals(msg) && getUserVisibleHint() && binding != null && binding.webView.canGoBack()) {
            binding.webView.goBack();
        }
    }

    @Override
    public void onDestroyView() {
        binding.webView.destroy();
        binding = null;
        super.onDestroyView();
    }
}
