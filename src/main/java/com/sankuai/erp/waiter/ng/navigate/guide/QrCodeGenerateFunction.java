/*
 * RxJava 2 Function used as the map step in GuideDialog's load chain. It casts the emitted value
 * to String and returns GuideDialog.createQrBitmap of it. It has no state, so the static
 * initializer builds a single shared INSTANCE.
 */
package com.sankuai.erp.waiter.ng.navigate.guide;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.reactivex.functions.Function;

public final class QrCodeGenerateFunction implements Function {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Function INSTANCE;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "b9f16da92a3b6122fa74c4ec87b8dec1", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "b9f16da92a3b6122fa74c4ec87b8dec1", new Class[0], Void.TYPE);
            INSTANCE = null;
        } else {
            INSTANCE = new QrCodeGenerateFunction();
        }
    }

    public QrCodeGenerateFunction() {
    }

    @Override
    public Object apply(Object v) throws Exception {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "b72827a45388229477cc40b7211458e6", 4611686018427387904L, new Class[]{Object.class}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "b72827a45388229477cc40b7211458e6", new Class[]{Object.class}, Object.class);
        } else {
            // This runs on the io scheduler in the guide chain. A non-String input throws
            // ClassCastException, which the chain routes to its error consumer.
            return GuideDialog.createQrBitmap((String) v);
        }
    }
}
