/*
 * Opens an arbitrary web page passed in INTENT_URL inside the shared web view, with JavaScript and
 * DOM storage on. Every followed link stays inside this view, and each page title is copied into
 * the title bar. show() checks the URL and context before starting the page. IS_BACK_LOGIN_PAGE is
 * read into isBackToLoginPage here for subclasses to act on.
 */
package com.sankuai.ng.account.waiter.web;

import android.content.Context;
import android.content.Intent;
import android.net.http.SslError;
import android.text.TextUtils;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.sankuai.erp.hid.util.StringUtils2;
import com.sankuai.ng.common.log.Logger2;

public class NormalH5Activity extends BaseWebActivity {
    private static final String TAG = "NormalH5Activity";
    /**
     * Starts empty and takes the extra's value, which may be null, during initView.
     */
    protected String mUrlString = "";
    protected boolean isBackToLoginPage = false;

    public static final String INTENT_URL = "INTENT_URL";
    public static final String IS_BACK_LOGIN_PAGE = "is_back_login_page";

    @Override
    public void initView() {
        super.initView();
        Intent intent = getIntent();
        if (intent == null) {
            finish();
            return;
        }

        mUrlString = intent.getStringExtra(INTENT_URL);
        isBackToLoginPage = intent.getBooleanExtra(IS_BACK_LOGIN_PAGE, false);
        // With no URL the page opens blank, and the web and chrome clients below are never
        // installed.
        if (TextUtils.isEmpty(mUrlString)) {
            return;
        }

        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 重写此方法，对于任何跳转的url, 都在此WebView内跳转。不跳转到系统自带浏览器
                view.loadUrl(url);
                // 返回true代表应用程序本身愿意处理这个URL
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // When a page has no title, the title bar keeps whatever it already shows.
                if (!TextUtils.isEmpty(title)) {
                    mTitleTv.setText(title);
                }
            }
        });
        mWebView.loadUrl(mUrlString);
    }
    /**
     * Never sets IS_BACK_LOGIN_PAGE, so pages opened this way read the flag as false.
     */
    public static void show(String url, Context context) {
        if (StringUtils2.isEmpty(url) || context == null) {
            Logger2.warn(TAG, "跳转入参错误");
            return;
        }
        Intent i = new Intent(context, NormalH5Activity.class);
        i.putExtra(INTENT_URL, url);
        context.startActivity(i);
    }
}
