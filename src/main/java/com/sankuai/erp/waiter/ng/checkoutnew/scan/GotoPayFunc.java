/*
 * Rx Func1 that maps an OnlinePaySdkParam to whatever _lambda$gotoPay$344$QrScanPlusActivity
 * returns, keeping only the activity reference as state.
 */
package com.sankuai.erp.waiter.ng.checkoutnew.scan;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.ng.paysdk.param.OnlinePaySdkParam;

import rx.functions.Func1;

/**
 * Maps the payment param in the gotoPay flow.
 */
public final class GotoPayFunc implements Func1{   public static ChangeQuickRedirect changeQuickRedirect;

    private final QrScanPlusActivity activity;

    public GotoPayFunc(QrScanPlusActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object call(Object obj) {
        // When isSupport returns true, the value from accessDispatch becomes the mapped result in
        // place of the activity's.
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "c246bcfab2d4d6e99f548fb35f5a5e48", 4611686018427387904L, new Class[]{Object.class}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "c246bcfab2d4d6e99f548fb35f5a5e48", new Class[]{Object.class}, Object.class);
        }
        // Input must be an OnlinePaySdkParam or null; anything else fails the cast before the
        // activity is reached.
        return this.activity._lambda$gotoPay$344$QrScanPlusActivity((OnlinePaySdkParam) obj);
    }
}
