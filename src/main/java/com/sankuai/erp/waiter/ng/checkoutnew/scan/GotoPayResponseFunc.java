/*
 * A stateless RxJava Func1 that maps each RestThriftResponse to whatever QrScanPlusActivity's
 * static gotoPay lambda returns; a single shared INSTANCE serves every caller, so no object is
 * created per subscription.
 */
package com.sankuai.erp.waiter.ng.checkoutnew.scan;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.sjst.local.server.http.response.thrift.RestThriftResponse;

import rx.functions.Func1;

public final class GotoPayResponseFunc implements Func1 {
    public static ChangeQuickRedirect redirector;
    public static final Func1 INSTANCE;

    static {
        // If a Robust redirector claims the static initializer, its dispatch runs and INSTANCE is
        // left null instead of holding a new instance.
        if (PatchProxy.isSupport(new Object[0], null, redirector, true, "788f2c08036c73e948aacd2abf5e3a7b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, redirector, true, "788f2c08036c73e948aacd2abf5e3a7b", new Class[0], Void.TYPE);
            INSTANCE = null;
        } else {
            INSTANCE = new GotoPayResponseFunc();
        }
    }

    @Override // rx.functions.Func1
    public Object call(Object obj) {
        // The input must be a RestThriftResponse or the cast throws, and the result comes back as
        // a plain Object.
        return PatchProxy.isSupport(new Object[]{obj}, this, redirector, false, "3c29fe014742c455702c64244e200eb1", 4611686018427387904L, new Class[]{Object.class}, Object.class) ? PatchProxy.accessDispatch(new Object[]{obj}, this, redirector, false, "3c29fe014742c455702c64244e200eb1", new Class[]{Object.class}, Object.class) : QrScanPlusActivity._lambda$gotoPay$345$QrScanPlusActivity((RestThriftResponse) obj);
    }
}
