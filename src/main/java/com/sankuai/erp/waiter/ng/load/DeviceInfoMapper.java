/*
 * RxJava Func1 that casts each emitted item to DeviceInfo and maps it through the static
 * NgLoadingPresenter.deviceBound. An item of another type fails with ClassCastException.
 */
package com.sankuai.erp.waiter.ng.load;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.service.actions.scan.DeviceInfo;

/**
 * Stateless mapper that turns each DeviceInfo into whatever NgLoadingPresenter.deviceBound
 * returns. One shared instance is used.
 */
public final class DeviceInfoMapper implements rx.functions.Func1
        {
    /**
     * Assigned once in the static block. It is null only when a patch takes over class setup, and
     * a stream that maps with it then gets null.
     */
    public static final rx.functions.Func1 INSTANCE;

    @Override
    public Object call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "e93a6076364163f28d0aed906f621c00",
                4611686018427387904L, new Class[]{Object.class}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false,
                    "e93a6076364163f28d0aed906f621c00", new Class[]{Object.class}, Object.class);
        }
        // No state is involved, so the same item always goes through the same static call. A null
        // item reaches deviceBound as null.
        return NgLoadingPresenter.deviceBound((DeviceInfo) obj);
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        // PatchProxy gets the first say over class initialization; otherwise the else branch
        // creates the single shared instance.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "c8716e469280c7d4128cad6b9d22bd31",
                4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true,
                    "c8716e469280c7d4128cad6b9d22bd31", new Class[0], Void.TYPE);
            INSTANCE = null;
        } else {
            INSTANCE = new DeviceInfoMapper();
        }
    }
}
