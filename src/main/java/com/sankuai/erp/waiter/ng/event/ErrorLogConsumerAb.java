/*
 * Logs each received item through Logger.error after casting it to Throwable. It holds no state,
 * so the static initializer builds one shared INSTANCE.
 */
package com.sankuai.erp.waiter.ng.event;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.component.log.Logger;

import io.reactivex.functions.Consumer;

public final class ErrorLogConsumerAb implements Consumer<Object> {

    /**
     * Patch hook checked in the static initializer and in accept. It is never assigned in this
     * class, so it is null until set from outside.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Consumer<Object> INSTANCE;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "210ec458e55a5fd90dc93795492d8250",
                4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "210ec458e55a5fd90dc93795492d8250",
                    new Class[0], void.class);
            // a patched initializer leaves the instance unset
            INSTANCE = null;
        } else {
            INSTANCE = new ErrorLogConsumerAb();
        }
    }


    @Override
    public void accept(Object throwable) {
        // A positive PatchProxy.isSupport result sends the call to accessDispatch, and the return
        // skips the logging.
        if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, "121bb21f1a58e7cfb4a418cb00936c9e",
                4611686018427387904L, new Class[]{Object.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, "121bb21f1a58e7cfb4a418cb00936c9e",
                    new Class[]{Object.class}, void.class);
            return;
        }
        // A non-Throwable item throws ClassCastException out of accept, which declares no checked
        // exceptions.
        Logger.error((Throwable) throwable);
    }

}
