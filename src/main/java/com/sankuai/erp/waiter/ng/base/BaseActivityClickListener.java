/*
 * Click listener that hands every click on its view to a WaiterBaseActivity, calling the
 * activity's _lambda$getLayoutView$16$WaiterBaseActivity method with the clicked view unless a
 * PatchProxy redirect for onClick is present.
 */
package com.sankuai.erp.waiter.ng.base;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final /* synthetic */ class BaseActivityClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Strong reference set once in the constructor, so the listener keeps this activity reachable
     * for as long as a view holds the listener.
     */
    private final WaiterBaseActivity activity;

    public BaseActivityClickListener(WaiterBaseActivity waiterBaseActivity) {
        this.activity = waiterBaseActivity;
    }

    @Override
    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "686bd90496a28c7c97535f9c86880fd2", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "686bd90496a28c7c97535f9c86880fd2", new Class[]{View.class}, Void.TYPE);
        } else {
            this.activity._lambda$getLayoutView$16$WaiterBaseActivity(view);
        }
    }
}
