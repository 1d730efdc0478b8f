/*
 * Forwards each item to Logger.error, treating it as a Throwable. Because it is stateless, one
 * INSTANCE built in the static initializer is reused by all callers.
 */
package com.sankuai.erp.waiter.ng.event;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.component.log.Logger;

import io.reactivex.functions.Consumer;

public final class ErrorLogConsumerG implements Consumer<Object> {

    /**
     * Redirect checked by the initializer and by accept. It is never assigned in this class, so it
     * holds null until it is set from outside.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Consumer<Object> INSTANCE;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "e0537ef5aff497e59cdca715312941d5",
                4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "e0537ef5aff497e59cdca715312941d5",
                    new Class[0], void.class);
            // a patched initializer leaves the instance unset
            INSTANCE = null;
        } else {
            INSTANCE = new ErrorLogConsumerG();
        }
    }


    @Override
    public void accept(Object throwable) {
        // A match from PatchProxy.isSupport diverts the call to accessDispatch, and the return
        // skips the logging.
        if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, "7fa9a3cd65ff5d681a62a4d5792229e6",
                4611686018427387904L, new Class[]{Object.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, "7fa9a3cd65ff5d681a62a4d5792229e6",
                    new Class[]{Object.class}, void.class);
            return;
        }
        // Items that are not Throwable make this cast throw ClassCastException. The accept method
        // declares no checked exceptions.
        Logger.error((Throwable) throwable);
    }

}
