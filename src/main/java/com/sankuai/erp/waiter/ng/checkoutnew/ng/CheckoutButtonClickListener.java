/*
 * Forwards clicks from any view it is attached to into NewCheckoutFragment.onPrintPrepayClick,
 * passing the clicked view along; the fragment supplied at construction is held for the listener's
 * lifetime and receives every call.
 */
package com.sankuai.erp.waiter.ng.checkoutnew.ng;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * View点击监听
 */
public final class CheckoutButtonClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final NewCheckoutFragment fragment;

    public CheckoutButtonClickListener(NewCheckoutFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // When PatchProxy.isSupport reports a replacement for this method, accessDispatch runs it
        // and the fragment is not called.
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "37633797d331644e38c3e42e7a9461ab", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "37633797d331644e38c3e42e7a9461ab", new Class[]{View.class}, Void.TYPE);
            return;
        }
        // Every view this is set on triggers the prepay bill print; the clicked view's id is not
        // checked.
        fragment.onPrintPrepayClick(v);
    }
}
