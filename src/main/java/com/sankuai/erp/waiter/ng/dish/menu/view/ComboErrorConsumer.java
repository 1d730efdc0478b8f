/*
 * Provides one shared RxJava Consumer, errorConsumer, which logs each error it receives through
 * Logger.error. The static block creates that instance.
 */
package com.sankuai.erp.waiter.ng.dish.menu.view;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.component.log.Logger;

import io.reactivex.functions.Consumer;

public final class ComboErrorConsumer implements Consumer {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static Consumer errorConsumer;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "6e84570bfb2869b3a7443eed2e78167e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "6e84570bfb2869b3a7443eed2e78167e", new Class[0], Void.TYPE);
        } else {
            // If the redirect path runs instead, this assignment is skipped and errorConsumer is
            // left as that path sets it.
            errorConsumer = new ComboErrorConsumer();
        }
    }

    @Override
    public void accept(Object o) {
        if (PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false, "7e03442ccbeb1eb563d4df2c7c40f262", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{o}, this, changeQuickRedirect, false, "7e03442ccbeb1eb563d4df2c7c40f262", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        // Expects a Throwable, as an RxJava error callback passes; any other object fails this
        // cast with ClassCastException.
        Logger.error((Throwable) o);
    }
}
