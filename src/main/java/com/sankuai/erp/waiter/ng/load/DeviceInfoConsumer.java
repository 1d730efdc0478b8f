/*
 * RxJava Action1 that casts each emitted item to DeviceInfo and passes it to the static
 * NgLoadingPresenter.bindDevice for its side effect. Nothing is returned to the stream, and an
 * item of any other type fails with ClassCastException.
 */
package com.sankuai.erp.waiter.ng.load;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.service.actions.scan.DeviceInfo;

/**
 * Stateless action that hands each emitted DeviceInfo to NgLoadingPresenter.bindDevice. One
 * shared instance serves every subscription.
 */
public final class DeviceInfoConsumer implements rx.functions.Action1
        {
    /**
     * Assigned once in the static block. It stays null only when a patch takes over class setup,
     * and a subscriber that uses it then gets null.
     */
    public static final rx.functions.Action1 INSTANCE;

    @Override
    public void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "ace59feb82d9084523f3fcf9983344d0",
                4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false,
                    "ace59feb82d9084523f3fcf9983344d0", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        // A null item is cast without error and reaches bindDevice as null.
        NgLoadingPresenter.bindDevice((DeviceInfo) obj);
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        // PatchProxy gets the first say over class initialization; otherwise the else branch
        // creates the single shared instance.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "b351f5b6965ac4673d29cb5848c1495e",
                4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true,
                    "b351f5b6965ac4673d29cb5848c1495e", new Class[0], Void.TYPE);
            INSTANCE = null;
        } else {
            INSTANCE = new DeviceInfoConsumer();
        }
    }
}
