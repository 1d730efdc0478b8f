/*
 * Connects a lifecycle Observer source to one OrderActivity held since construction. On each
 * change PatchProxy is asked first, and the value reaches the activity only when no patch is
 * reported.
 */
package com.sankuai.erp.waiter.ng.order;

import android.arch.lifecycle.Observer;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Hands each observed value to the activity's onLoadingChanged as a Boolean.
 */
public final class OrderActivityBooleanObserver implements Observer {

    public static ChangeQuickRedirect patchRedirect;
    private final OrderActivity activity;

    public OrderActivityBooleanObserver(final OrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(final Object value) {
        if (PatchProxy.isSupport(new Object[]{value}, this, patchRedirect, false, "27868abb26ea2c93f81f050c250535d2", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{value}, this, patchRedirect, false, "27868abb26ea2c93f81f050c250535d2", new Class[]{Object.class}, Void.TYPE);
        } else {
            // A non-Boolean value makes the cast throw ClassCastException; a null value passes the
            // cast and reaches onLoadingChanged as null.
            this.activity.onLoadingChanged((Boolean) value);
        }
    }
}
