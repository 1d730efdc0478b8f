/*
 * Forwards clicks from the views it is set on to NewCheckoutFragment.onBackViewClick, passing the
 * clicked view so the fragment can tell sources apart; no id is checked here.
 */
package com.sankuai.erp.waiter.ng.checkoutnew.ng;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * View点击监听
 */
public final class CheckoutViewClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The fragment is held strongly and never replaced, so one listener instance serves the same
     * fragment for all its clicks.
     */
    private final NewCheckoutFragment fragment;

    public CheckoutViewClickListener(NewCheckoutFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "6b2562d557cba6732af05b0aea44f757", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "6b2562d557cba6732af05b0aea44f757", new Class[]{View.class}, Void.TYPE);
            return;
        }
        this.fragment.onBackViewClick(v);
    }
}
