/*
 * Consumes subscription errors by writing each Throwable to the platform Logger, the same call
 * ThrowableLogConsumer makes, though the two share no code or state. One stateless instance is
 * created when the class loads and exposed through INSTANCE.
 */
package com.sankuai.erp.waiter.ng.dish.menu;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.component.log.Logger;

import io.reactivex.functions.Consumer;

//处理订阅事件异常的
public final class ThrowableReportConsumer implements Consumer<Object> {


    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Public and mutable; it stays null when a Robust patch claims the static initializer, unless
     * that patch sets it.
     */
    public static Consumer<Object> INSTANCE;

    static {
        if (!PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "775943cd397fa5bec47e36fa2fa6a662", 4611686018427387904L, new Class[0], Void.TYPE)) {
            INSTANCE = new ThrowableReportConsumer();
        } else {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "775943cd397fa5bec47e36fa2fa6a662", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void accept(final Object o) {
        if (!PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false, "2f3c8212cd0e6924cf22ce7664a5872b", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            // A non-Throwable value fails the cast with ClassCastException before anything is
            // logged.
            Logger.error((Throwable) o);
        } else {
            PatchProxy.accessDispatch(new Object[]{o}, this, changeQuickRedirect, false, "2f3c8212cd0e6924cf22ce7664a5872b", new Class[]{Object.class}, Void.TYPE);
        }
    }

}
