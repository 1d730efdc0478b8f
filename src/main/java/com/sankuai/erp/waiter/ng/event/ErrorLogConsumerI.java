/*
 * Logs every item through Logger.error after a cast to Throwable. The class carries no state, so
 * the static initializer makes a single INSTANCE that callers share.
 */
package com.sankuai.erp.waiter.ng.event;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.component.log.Logger;

import io.reactivex.functions.Consumer;

public final class ErrorLogConsumerI implements Consumer<Object> {

    /**
     * Patch hook used by the static initializer and by accept. This class never assigns it, so it
     * is null until it is set from outside.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Consumer<Object> INSTANCE;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "6922b74affe554249dccbd325d68554c",
                4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "6922b74affe554249dccbd325d68554c",
                    new Class[0], void.class);
            // a patched initializer leaves the instance unset
            INSTANCE = null;
        } else {
            INSTANCE = new ErrorLogConsumerI();
        }
    }


    @Override
    public void accept(Object throwable) {
        // When PatchProxy.isSupport accepts the call, accessDispatch runs it and the return skips
        // Logger.error.
        if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, "d1c79e42ba96b1341fadd08281362641",
                4611686018427387904L, new Class[]{Object.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, "d1c79e42ba96b1341fadd08281362641",
                    new Class[]{Object.class}, void.class);
            return;
        }
        // A non-Throwable item throws ClassCastException at this cast. The accept method declares
        // no checked exceptions.
        Logger.error((Throwable) throwable);
    }

}
