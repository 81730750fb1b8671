/*
 * Loads a page, passed in the intent, in a JavaScript-enabled WebView, and a login is not
 * required. start builds the intent, onActivityCreate checks the url and loads it, and the back
 * key and teardown go through the WebView when one exists.
 */
package com.renrirex.bearcat.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.renrirex.bearcat.R;
import com.renrirex.bearcat.ui.base.BaseActivity;

/**
 * Shows a web page in a WebView, with the page's title as the activity title; back goes back in
 * the page history first.
 */
public class WebActivity extends BaseActivity {

    private WebView webView;

    public static void start(Context context, String url) {
        Intent intent = new Intent(context, WebActivity.class);
        // This key must match the one read in onActivityCreate.
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    public boolean needLogin() {
        return false;
    }

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        String url = getIntent().getStringExtra("url");
        // A missing or empty url shows a toast and closes the page before webView is assigned.
        // That is why onBackPressed and onDestroy both check for null.
        if (TextUtils.isEmpty(url)) {
            showToast("网页地址为空");
            finish();
            return;
        }
        webView = (WebView) findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        // Links open in this WebView rather than in a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // Called each time the page reports a title, so the activity title follows
                // navigation inside the WebView.
                setTitle(title);
            }
        });
        webView.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        // Steps back through the page history one entry at a time, and only leaves the activity
        // once no entry is left.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // Releases the WebView before the base class ends subscriptions and unbinds views.
            webView.destroy();
        }
        super.onDestroy();
    }
}
