/*
 * Casts each incoming item to Throwable and records it with Logger.error. No per-instance state
 * exists, so the static initializer creates one INSTANCE for shared use.
 */
package com.sankuai.erp.waiter.ng.event;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.component.log.Logger;

import io.reactivex.functions.Consumer;

public final class ErrorLogConsumerE implements Consumer<Object> {

    /**
     * Patch hook read on class initialization and on each accept. Nothing in this class assigns
     * it, so it is null until it is set from outside.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Consumer<Object> INSTANCE;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "5648ccbfc1c771c10add42ab8010d5ed",
                4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "5648ccbfc1c771c10add42ab8010d5ed",
                    new Class[0], void.class);
            // a patched initializer leaves the instance unset
            INSTANCE = null;
        } else {
            INSTANCE = new ErrorLogConsumerE();
        }
    }


    @Override
    public void accept(Object throwable) {
        // If PatchProxy.isSupport matches, accessDispatch handles the item and the return prevents
        // the log call below.
        if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, "e1b731dd24d8435b0d35a3ec21cfa838",
                4611686018427387904L, new Class[]{Object.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, "e1b731dd24d8435b0d35a3ec21cfa838",
                    new Class[]{Object.class}, void.class);
            return;
        }
        // This cast throws ClassCastException for a non-Throwable item. The accept signature
        // declares no checked exceptions.
        Logger.error((Throwable) throwable);
    }

}
