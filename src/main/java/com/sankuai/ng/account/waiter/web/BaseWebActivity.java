/*
 * Shared shell for the web pages here. It turns on hardware acceleration before the window is
 * created, finds the title bar views in the agreement layout, and fills the container with a web
 * view built from the application context. Subclasses must call super.initView() before touching
 * mWebView, mTitleTv or mBackBtn, since those fields are only set there. onDestroy destroys the
 * web view if one was made.
 */
package com.sankuai.ng.account.waiter.web;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.account.waiter.util.ViewUtil;
import com.sankuai.ng.common.base.BaseActivity;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.utils.AppContext;

public abstract class BaseWebActivity extends BaseActivity {

    protected WebView mWebView;
    protected ImageView mBackBtn;
    protected TextView mTitleTv;
    protected ViewGroup mTitleBarLayout;

    @Override
    public void initView() {
        mBackBtn = (ImageView) findViewById(R.id.titlebar_back_bt);
        mTitleTv = (TextView) findViewById(R.id.title_tv);
        mTitleBarLayout = (ViewGroup) findViewById(R.id.titlebar_layout);

        mWebView = LeakFreeWebView.create(AppContext.getContext());
        final ViewGroup layout = (ViewGroup) findViewById(R.id.container);
        layout.addView(mWebView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // The back arrow goes through onBackPressed, so a subclass that overrides it, such as
        // QuotaNotPurchasedActivity, also controls this button.
        mBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        ViewUtil.expandClickArea(mBackBtn);

    }

    /**
     * Any exception from setting the flag is logged and swallowed, so the activity still starts
     * without acceleration.
     */
    private static void enableHardwareAccelerated(@Nullable Window window) {
        try {
            if (window != null) {
                window.setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            }
        } catch (Exception e) {
            Logger2.error("BaseMobileMvpActivity", e);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The flag is set before super.onCreate so the window already carries it when creation
        // begins.
        enableHardwareAccelerated(getWindow()); // 对WebView开启硬件加速
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        if (mWebView != null) {
            mWebView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Every subclass shares this layout unless it overrides getLayoutId; the layout must contain
     * the title bar ids and a container view group.
     */
    @Override
    public int getLayoutId() {
        return R.layout.account_activity_agreement;
    }
}
