/*
 * RxJava 1 Func1 that turns a RestThriftResponse into whatever the static
 * BaseAboutActivity.extractQrCodeUrl returns, for use as a map step. It keeps no state, so one
 * shared INSTANCE built in the static initializer can serve every stream.
 */
package com.sankuai.erp.waiter.ng.navigate.about;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.sjst.local.server.http.response.thrift.RestThriftResponse;

import rx.functions.Func1;

public final class QrCodeResponseMapper implements Func1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Func1 INSTANCE;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "7623ec4f96ebe28d0c6ddc80cda0d513", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "7623ec4f96ebe28d0c6ddc80cda0d513", new Class[0], Void.TYPE);
            INSTANCE = null;
        } else {
            INSTANCE = new QrCodeResponseMapper();
        }
    }

    public QrCodeResponseMapper() {
    }

    @Override
    public Object call(Object v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "7d8370a34a3cdc83af9c50d9be5e7a5e", 4611686018427387904L, new Class[]{Object.class}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "7d8370a34a3cdc83af9c50d9be5e7a5e", new Class[]{Object.class}, Object.class);
        } else {
            // The cast throws ClassCastException if upstream emits anything other than a
            // RestThriftResponse. A null input passes the cast and reaches extractQrCodeUrl
            // unchanged.
            return BaseAboutActivity.extractQrCodeUrl((RestThriftResponse) v);
        }
    }
}
