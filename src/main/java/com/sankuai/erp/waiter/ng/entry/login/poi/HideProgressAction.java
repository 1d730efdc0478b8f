/*
 * Wraps a ContentLoadingProgressBar as an RxJava Action0 whose call hides the bar, so a stream
 * callback can take down the loading indicator. The constructor only stores the bar. create and
 * call first ask PatchProxy whether a redirect is registered for them; if one is, they hand it the
 * arguments and skip their own body.
 */
package com.sankuai.erp.waiter.ng.entry.login.poi;

import android.support.v4.widget.ContentLoadingProgressBar;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action0;

/**
 * 隐藏进度条
 */
public final class HideProgressAction implements Action0 {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Held for the life of the action; hide is called on the same bar each time call runs.
     */
    private final ContentLoadingProgressBar progressBar;

    public HideProgressAction(ContentLoadingProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    /**
     * Static factory; without a redirect it is the same as calling the constructor, but a redirect
     * may return a different Action0.
     */
    public static Action0 create(ContentLoadingProgressBar progressBar) {
        if (PatchProxy.isSupport(new Object[]{progressBar}, null, patchRedirect, true, "dd7ab18a965c76a90528a42abf7760f2", 4611686018427387904L, new Class[]{ContentLoadingProgressBar.class}, Action0.class)) {
            return (Action0) PatchProxy.accessDispatch(new Object[]{progressBar}, null, patchRedirect, true, "dd7ab18a965c76a90528a42abf7760f2", new Class[]{ContentLoadingProgressBar.class}, Action0.class);
        }
        return new HideProgressAction(progressBar);
    }

    @Override
    public void call() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "8c5b2e91e3e7e66b8b97aa267be20971", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "8c5b2e91e3e7e66b8b97aa267be20971", new Class[0], Void.TYPE);
            return;
        }
        // ContentLoadingProgressBar.hide may put off the actual hiding when the bar has been
        // visible only briefly, so the bar can stay on screen for a moment after call returns.
        progressBar.hide();
    }
}
