/*
 * Stateless Rx Func1 shared through INSTANCE: it casts each value to RestThriftResponse and
 * returns the result of the static _lambda$processOnlinePay$351$QrScanPlusActivity, so it needs no
 * activity reference.
 */
package com.sankuai.erp.waiter.ng.checkoutnew.scan;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.sjst.local.server.http.response.thrift.RestThriftResponse;

import rx.functions.Func1;

/**
 * Maps the server response in the processOnlinePay flow.
 */
public final class ProcessOnlinePayResponseFunc implements Func1{   public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set once by the static block below; it stays null when PatchProxy takes over class
     * initialization, so callers must not assume it is non-null.
     */
    public static final Func1 INSTANCE;

    static {
        // The target is null and the static flag is true because this check guards class
        // initialization, not an instance method.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "bcea276bead01828b951a2ced1bbce03", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "bcea276bead01828b951a2ced1bbce03", new Class[0], Void.TYPE);
            INSTANCE = null;
        } else {
            INSTANCE = new ProcessOnlinePayResponseFunc();
        }
    }

    @Override
    public Object call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "a9c98d2d67482144451b4da0bd13727f", 4611686018427387904L, new Class[]{Object.class}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "a9c98d2d67482144451b4da0bd13727f", new Class[]{Object.class}, Object.class);
        }
        // The method is called on the class itself, which is why no activity field exists;
        // non-RestThriftResponse input fails this cast.
        return QrScanPlusActivity._lambda$processOnlinePay$351$QrScanPlusActivity((RestThriftResponse) obj);
    }
}
