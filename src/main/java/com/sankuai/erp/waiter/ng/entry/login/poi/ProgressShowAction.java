/*
 * Action0 adapter that shows a ContentLoadingProgressBar when invoked, letting the store-list
 * chain call show() from doOnSubscribe; create() is the factory used there.
 */
package com.sankuai.erp.waiter.ng.entry.login.poi;

import android.support.v4.widget.ContentLoadingProgressBar;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 加载状态显示
 */
public final class ProgressShowAction implements rx.functions.Action0 {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Held strongly for as long as the subscription keeps this action.
     */
    private final ContentLoadingProgressBar progressBar;

    public ProgressShowAction(ContentLoadingProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    public static rx.functions.Action0 create(ContentLoadingProgressBar progressBar) {
        return PatchProxy.isSupport(new Object[]{progressBar}, null, changeQuickRedirect, true, "6df925bb763ec2e161e250b3dbacfb13", 4611686018427387904L, new Class[]{ContentLoadingProgressBar.class}, rx.functions.Action0.class) ? (rx.functions.Action0) PatchProxy.accessDispatch(new Object[]{progressBar}, null, changeQuickRedirect, true, "6df925bb763ec2e161e250b3dbacfb13", new Class[]{ContentLoadingProgressBar.class}, rx.functions.Action0.class) : new ProgressShowAction(progressBar);
    }

    @Override
    public void call() {
        // A PatchProxy redirect replaces the show() call entirely.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "84138390d504017dcdef7334fe9d1c69", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "84138390d504017dcdef7334fe9d1c69", new Class[0], Void.TYPE);
        } else {
            // ContentLoadingProgressBar.show() may wait a short minimum delay before actually
            // appearing, so a load that finishes quickly might never show the bar.
            progressBar.show();
        }
    }
}
