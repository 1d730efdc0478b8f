/*
 * Writes every item it is given to Logger.error, cast to Throwable. Since the class is stateless,
 * a single INSTANCE made in the static initializer is shared.
 */
package com.sankuai.erp.waiter.ng.event;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.component.log.Logger;

import io.reactivex.functions.Consumer;

public final class ErrorLogConsumerC implements Consumer<Object> {

    /**
     * Redirect consulted by the static initializer and by accept. The class never sets it, so it
     * stays null until it is assigned from outside.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Consumer<Object> INSTANCE;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "c828dca9c2521da7eedb333f3afc75da",
                4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "c828dca9c2521da7eedb333f3afc75da",
                    new Class[0], void.class);
            // a patched initializer leaves the instance unset
            INSTANCE = null;
        } else {
            INSTANCE = new ErrorLogConsumerC();
        }
    }


    @Override
    public void accept(Object throwable) {
        // When PatchProxy.isSupport accepts the call, accessDispatch runs instead and the early
        // return bypasses the log call.
        if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, "03ea726b582b7d1fbc13fe19d3745589",
                4611686018427387904L, new Class[]{Object.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, "03ea726b582b7d1fbc13fe19d3745589",
                    new Class[]{Object.class}, void.class);
            return;
        }
        // Any item that is not a Throwable fails this cast with ClassCastException. The accept
        // method declares no checked exceptions.
        Logger.error((Throwable) throwable);
    }

}
