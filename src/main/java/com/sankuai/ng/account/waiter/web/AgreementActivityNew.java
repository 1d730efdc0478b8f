/*
 * Standalone page that shows one bundled asset file, named by the INTENT_PAGE extra, in a web view
 * it builds itself with JavaScript off. show() is the entry point that packs the name into the
 * intent. The web view is created only after a non-empty page name is found, so onDestroy must
 * null-check it before destroying it.
 */
package com.sankuai.ng.account.waiter.web;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.common.mvp.MvpPresenter;
import com.sankuai.ng.common.utils.AppContext;
import com.sankuai.ng.common.widget.mobile.base.MobileMvpActivity;

/**
 * 用户协议页
 */
public class AgreementActivityNew extends MobileMvpActivity {
    public static final String INTENT_PAGE = "INTENT_PAGE";

    private WebView mWebView;

    /**
     * A null context is ignored, but a null or empty page still starts the activity, which then
     * shows only its layout.
     */
    public static void show(Context context, String page) {
        if (context != null) {
            Intent intent = new Intent(context, AgreementActivityNew.class);
            intent.putExtra(AgreementActivityNew.INTENT_PAGE, page);
            context.startActivity(intent);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.account_activity_agreement;
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        if (intent == null) {
            finish();
            return;
        }

        String page = intent.getStringExtra(AgreementActivityNew.INTENT_PAGE);
        if (TextUtils.isEmpty(page)) {
            return;
        }
        // Built from the application context, not this activity, and added so that it fills the
        // container in the layout.
        mWebView = LeakFreeWebView.create(AppContext.getContext());
        final ViewGroup layout = (ViewGroup) findViewById(R.id.container);
        layout.addView(mWebView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mWebView.getSettings().setJavaScriptEnabled(false);
        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // 加载资产目录下的固定文案
        mWebView.loadUrl(String.format("file:///android_asset/%s", page));
    }

    /**
     * mWebView stays null and is skipped when initView returned early; when it exists, it is
     * destroyed before the superclass teardown.
     */
    @Override
    public void onDestroy() {
        if (mWebView != null) {
            mWebView.destroy();
        }
        super.onDestroy();
    }

    /**
     * No presenter is used, because the page has no logic beyond loading the asset.
     */
    @Override
    public MvpPresenter createPresenter() {
        return null;
    }
}
