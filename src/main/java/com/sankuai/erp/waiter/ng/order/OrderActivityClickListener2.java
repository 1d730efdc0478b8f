/*
 * Binds clicks to one OrderActivity held since construction. PatchProxy is consulted before each
 * forward, so a patch can run in place of the activity's handler.
 */
package com.sankuai.erp.waiter.ng.order;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Routes view clicks to the activity's onCheckoutClick, passing the clicked view
 * unchanged.
 */
public final class OrderActivityClickListener2 implements View.OnClickListener {

    /**
     * Public and static so it can be assigned from outside; each PatchProxy call here receives it.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * A strong reference, so the activity cannot be collected while a view still holds this
     * listener.
     */
    private final OrderActivity activity;

    public OrderActivityClickListener2(final OrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "d466312f9edd46c1c2451311587cd802", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "d466312f9edd46c1c2451311587cd802", new Class[]{View.class}, Void.TYPE);
        } else {
            this.activity.onCheckoutClick(view);
        }
    }
}
