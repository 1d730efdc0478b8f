/*
 * Forwards each Order delivered to this lifecycle Observer to an OrderActivity instance method, in
 * the same way the card info observer forwards card data. On each change, a patch reported by
 * PatchProxy runs in place of the forwarding.
 */
package com.sankuai.erp.waiter.ng.order;

import android.arch.lifecycle.Observer;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.sjst.rms.ls.order.bo.Order;

public final class MemberCardOrderObserver implements Observer {

    public static ChangeQuickRedirect patchRedirect;

    private final OrderActivity activity;

    public MemberCardOrderObserver(final OrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(final Object order) {
        if (PatchProxy.isSupport(new Object[]{order}, this, patchRedirect, false, "8d33cd1798ec68e93a06b52e0a3d266e", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{order}, this, patchRedirect, false, "8d33cd1798ec68e93a06b52e0a3d266e", new Class[]{Object.class}, Void.TYPE);
        } else {
            // Only Order values are expected; anything else fails the cast, while null is passed
            // on as is.
            this.activity._lambda$initMemberCardView$33$OrderActivity((Order) order);
        }
    }
}
