/*
 * onCreate binds the views, reads the path and name extras, sets the title and loads the path in a
 * web view with JavaScript on. openbylocal passes the same path to an ACTION_VIEW chooser, IKnown
 * hides the hint image, the back row finishes, and onDestroy destroys the web view.
 */
package com.melveren.pianoclass_tearcher.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.base.BaseActivity;

/**
 * Shows a courseware file (extras path and name) in a web view; the right icon opens it in another
 * app.
 */
public class OfficeShowActivity extends BaseActivity {
    @BindView(R.id.showdoc)
    WebView mWebView;
    @BindView(R.id.toolbar_title)
    TextView titleview;
    @BindView(R.id.iv_right)
    ImageView openbylocal;
    @BindView(R.id.iknown)
    ImageView iknown;
    private String path;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_office_show);
        ButterKnife.bind(this);
        path = getIntent().getStringExtra("path");
        titleview.setText(getIntent().getStringExtra("name"));
        mWebView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps followed links inside this web view instead of handing them
        // to another app.
        mWebView.setWebViewClient(new WebViewClient());
        // With no path extra, the web view stays blank.
        if (path != null) {
            mWebView.loadUrl(path);
        }
    }

    public void openbylocal() {
        // With no path there is nothing to open, so no chooser is shown.
        if (path == null) return;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(path));
        startActivity(Intent.createChooser(intent, titleview.getText()));
    }

    public void IKnown() {
        iknown.setVisibility(View.GONE);
    }

    @OnClick(R.id.ll_back)
    public void onBackClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        mWebView.destroy();
        super.onDestroy();
    }
}
