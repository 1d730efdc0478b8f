/*
 * Shows a document in the inherited web view, chosen by intent extras: a page name loads a bundled
 * asset with JavaScript off, and otherwise a URL loads only when its scheme is http or https.
 * super.initView() runs first because it creates mWebView, and hideSystemUI returning false keeps
 * the system bars visible.
 */
package com.sankuai.ng.account.waiter.web;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;

import com.sankuai.erp.base.service.utils.StatusBarUtils;
import com.sankuai.ng.common.widget.mobile.utils.MobileScreenUtils;
import com.sankuai.waimai.router.annotation.RouterPage;

/**
 * 用户协议页
 */
@RouterPage(path = "/web/container")
public class AgreementActivity extends BaseWebActivity {

    /**
     * Takes priority over INTENT_URL when both extras are set.
     */
    public static final String INTENT_PAGE = "INTENT_PAGE";
    public static final String INTENT_URL = "INTENT_URL";

    public static final String PAGE_LEGAL_NOTICES = "page_legal_notices.html";
    public static final String PAGE_PRIVACY_POLICY = "page_privacy_policy.html";

    @Override
    public void initView() {
        super.initView();
        // In fullscreen mode the content view is made to fit system windows and the status bar is
        // painted white.
        if (MobileScreenUtils.isFullscreen(this)) {
            View contentView = findViewById(android.R.id.content);
            MobileScreenUtils.setFitsSystemWindows(contentView);
            StatusBarUtils.setStatusBarColor(this, getResources().getColor(android.R.color.white));
        }

        Intent intent = getIntent();
        if (intent == null) {
            finish();
            return;
        }

        String page = intent.getStringExtra(AgreementActivity.INTENT_PAGE);
        String url = intent.getStringExtra(AgreementActivity.INTENT_URL);
        // With neither extra set, the page stays open and empty instead of finishing.
        if (TextUtils.isEmpty(page) && TextUtils.isEmpty(url)) {
            return;
        }

        if (!TextUtils.isEmpty(page)) {
            // 加载固定的文案
            mWebView.getSettings().setJavaScriptEnabled(false);
            mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            mWebView.loadUrl(String.format("file:///android_asset/%s", page));
        } else if (!TextUtils.isEmpty(url)) {
            // 通过url加载
            String scheme = Uri.parse(url).getScheme();
            // Any other scheme leaves the view blank, as does a URL without one, where getScheme
            // returns null.
            if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
                mWebView.loadUrl(url);
            }
        }
    }

    @Override
    public boolean hideSystemUI() {
        return false;
    }

}
