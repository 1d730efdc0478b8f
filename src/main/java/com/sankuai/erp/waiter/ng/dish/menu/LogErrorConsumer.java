/*
 * A shared, stateless RxJava 2 Consumer logs each received Throwable through Logger.error.
 * INSTANCE is built once in the static initializer, unless PatchProxy reports a replacement for
 * that block. Its behaviour matches ThrowableLogConsumer2.
 */
package com.sankuai.erp.waiter.ng.dish.menu;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.component.log.Logger;

import io.reactivex.functions.Consumer;

public final class LogErrorConsumer implements Consumer {
    public static ChangeQuickRedirect redirector;

    /**
     * This instance is assigned only by the original branch of the static block below.
     */
    public static Consumer INSTANCE;

    static {
        // If redirector supplies a replacement, accessDispatch runs it and INSTANCE is not
        // assigned here.
        if (PatchProxy.isSupport(new Object[0], null, redirector, true, "696f2739298213bd1a3674eec3a6ea7d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, redirector, true, "696f2739298213bd1a3674eec3a6ea7d", new Class[0], Void.TYPE);
        } else {
            INSTANCE = new LogErrorConsumer();
        }
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object obj) {
        Object[] objArr = {obj};
        ChangeQuickRedirect changeQuickRedirect = redirector;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "5878be989bb73c47783ab3ad0bf713f6", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "5878be989bb73c47783ab3ad0bf713f6", new Class[]{Object.class}, Void.TYPE);
        } else {
            // Only logging happens here, so the error stops at this consumer and nothing is
            // rethrown.
            Logger.error((Throwable) obj);
        }
    }
}
