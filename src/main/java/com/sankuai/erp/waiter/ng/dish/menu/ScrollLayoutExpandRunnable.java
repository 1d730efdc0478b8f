/*
 * This Runnable defers a call to DishActivity.onHeaderMeasured until it is run. Before that call
 * it checks PatchProxy for a replacement supplied through redirector.
 */
package com.sankuai.erp.waiter.ng.dish.menu;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Runnable bound to one view at construction. Every run calls
 * onHeaderMeasured with that same view.
 */
public final class ScrollLayoutExpandRunnable implements Runnable {
    public static ChangeQuickRedirect redirector;

    private final DishActivity activity;

    /**
     * The view is captured at construction and cannot change, so repeated runs always pass the
     * same view.
     */
    private final View view;

    public ScrollLayoutExpandRunnable(DishActivity dishActivity, View view) {
        this.activity = dishActivity;
        this.view = view;
    }

    @Override // java.lang.Runnable
    public void run() {
        ChangeQuickRedirect changeQuickRedirect = redirector;
        // run takes no arguments, so an empty argument array and an empty class array are passed
        // to PatchProxy.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f1efc917888b542a3546364756a25b3c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f1efc917888b542a3546364756a25b3c", new Class[0], Void.TYPE);
        } else {
            this.activity.onHeaderMeasured(this.view);
        }
    }
}
