/*
 * Connects a lifecycle Observer source of Order values to the activity's UI refresh. PatchProxy is
 * checked on every change, so a patch can take over. The activity reference is fixed at
 * construction and shared by all notifications.
 */
package com.sankuai.erp.waiter.ng.order;

import android.arch.lifecycle.Observer;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.sjst.rms.ls.order.bo.Order;

/**
 * Forwards each observed Order to the activity's updateUI, keeping the
 * activity reachable while this observer is.
 */
public final class OrderActivityOrderObserver implements Observer {

    public static ChangeQuickRedirect patchRedirect;
    private final OrderActivity activity;

    public OrderActivityOrderObserver(final OrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(final Object order) {
        if (PatchProxy.isSupport(new Object[]{order}, this, patchRedirect, false, "63769ee7ab15e6999b31ec479c688790", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{order}, this, patchRedirect, false, "63769ee7ab15e6999b31ec479c688790", new Class[]{Object.class}, Void.TYPE);
        } else {
            // Each notification must carry an Order. Other types make the cast throw, and null
            // reaches updateUI unchanged.
            this.activity.updateUI((Order) order);
        }
    }
}
