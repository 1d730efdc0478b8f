/*
 * RxJava 1 Func1 that maps a String to the result of the activity's generateQrCodeBitmap. It turns
 * a stream of strings into a stream of whatever that method returns.
 */
package com.sankuai.erp.waiter.ng.navigate.about;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Func1;

public final class QrCodeStringMapper implements Func1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final BaseAboutActivity activity;

    public QrCodeStringMapper(BaseAboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object call(Object v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "57014553f2dc581c21d62c920dfff42b", 4611686018427387904L, new Class[]{Object.class}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "57014553f2dc581c21d62c920dfff42b", new Class[]{Object.class}, Object.class);
        } else {
            // Upstream must emit Strings; any other type throws ClassCastException here.
            return activity.generateQrCodeBitmap((String) v);
        }
    }
}
