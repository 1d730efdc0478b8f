/*
 * 不泄漏页面的 WebView：用应用 Context 创建（不持有 Activity），销毁前先从父布局移除并停止加载。
 */
package com.sankuai.ng.account.waiter.web;

import android.content.Context;
import android.view.ViewGroup;
import android.webkit.WebView;

public class LeakFreeWebView extends WebView {

    /**
     * Private, so instances can be created only through create.
     */
    private LeakFreeWebView(Context context) {
        super(context);
    }

    public static LeakFreeWebView create(Context context) {
        // Whatever Context the caller passes, only its application context reaches the WebView;
        // the argument must be non-null.
        return new LeakFreeWebView(context.getApplicationContext());
    }

    @Override
    public void destroy() {
        // A view that was never added has a null parent and skips the removal.
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        stopLoading();
        // After this the instance must not be used again.
        super.destroy();
    }
}
