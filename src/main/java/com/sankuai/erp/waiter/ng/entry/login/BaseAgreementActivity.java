/*
 * Shows one bundled HTML file from the app's assets in a WebView. onCreate sets the status bar
 * color and layout, then initView reads the page name from the INTENT_PAGE extra, builds the
 * WebView and adds it to the container. onDestroy destroys that WebView. Subclasses override
 * initView to style the title bar after calling super.
 */
package com.sankuai.erp.waiter.ng.entry.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.base.service.utils.AppUtils;
import com.sankuai.erp.base.service.utils.StatusBarUtils;
import com.sankuai.erp.platform.BaseApplication;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.ng.base.WaiterBaseActivity;
import com.sankuai.ng.account.waiter.web.LeakFreeWebView;

/**
 * 单独页面显示内置html文件
 */

public class BaseAgreementActivity extends WaiterBaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 显示页面
     */
    public static final String INTENT_PAGE = "INTENT_PAGE";

    /**
     * Null until initView finds a non-empty page name, and stays null when it does not.
     */
    private WebView mWebView;

    public BaseAgreementActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4efe7e376dfc93e2e4dcfb4d0065fe61", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4efe7e376dfc93e2e4dcfb4d0065fe61", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "7c4d6bfd9c939b6a0e127d3f4854de1a", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "7c4d6bfd9c939b6a0e127d3f4854de1a", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarColor(this, AppUtils.getColor(R.color.NcContentColor));
        // Must come before initView, which looks up R.id.container in this layout.
        setContentView(R.layout.nw_activity_agreement);
        initView();
    }

    @Override
    public boolean showTitlebar() {
        return true;
    }

    public void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "771577b22c6070b0ff50570ec65d7005", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "771577b22c6070b0ff50570ec65d7005", new Class[0], Void.TYPE);
            return;
        }
        Intent intent = getIntent();
        // Without an intent there is no page to show, so the activity closes itself.
        if (intent == null) {
            finish();
            return;
        }
        String page = intent.getStringExtra(INTENT_PAGE);
        // A missing or empty page name leaves the container empty and the activity open.
        if (TextUtils.isEmpty(page)) {
            return;
        }
        // Built on the application context rather than this activity, then added to fill the
        // container (-1 is MATCH_PARENT for both width and height).
        mWebView = LeakFreeWebView.create(BaseApplication.getInstance());
        ((FrameLayout) findViewById(R.id.container)).addView(mWebView, new FrameLayout.LayoutParams(-1, -1));

        // Scripts stay off, so the pages render as static content; SINGLE_COLUMN lays the content
        // out to fit the view's width.
        mWebView.getSettings().setJavaScriptEnabled(false);
        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWebView.loadUrl(String.format("file:///android_asset/%s", page));
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "005f8bc10790cc83b4bccf3d1d77f689", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "005f8bc10790cc83b4bccf3d1d77f689", new Class[0], Void.TYPE);
            return;
        }
        // The null check covers the early exits in initView, where no WebView was made; destroying
        // it before super.onDestroy releases it while the activity still exists.
        if (mWebView != null) {
            mWebView.destroy();
        }
        super.onDestroy();
    }
}
