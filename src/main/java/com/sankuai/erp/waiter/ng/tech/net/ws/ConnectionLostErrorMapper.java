/*
 * Adapts ConnectionLostExceptionHandler.mapConnectionError to an RxJava Func1 so it can be passed
 * to onErrorResumeNext, which withConnectionLostHandling does with the shared INSTANCE.
 */
package com.sankuai.erp.waiter.ng.tech.net.ws;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Func1;

public final class ConnectionLostErrorMapper implements Func1 {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "59c6fa86eb2b7343427a5f2429e53726", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "59c6fa86eb2b7343427a5f2429e53726", new Class[0], void.class);
        } else {
            INSTANCE = new ConnectionLostErrorMapper();
        }
    }

    /**
     * Declared after the static block; because this declaration has no initializer, the instance
     * assigned there is the value the field keeps.
     */
    public static Func1 INSTANCE;

    @Override
    public Object call(Object throwable) {
        if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, "a5b5eba97d6ecf313f01d2b683f4ea3e", 4611686018427387904L, new Class[]{Object.class}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, "a5b5eba97d6ecf313f01d2b683f4ea3e", new Class[]{Object.class}, Object.class);
        } else {
            // onErrorResumeNext passes the upstream Throwable here, and the Observable returned
            // replaces the failed stream.
            return ConnectionLostExceptionHandler.mapConnectionError((Throwable) throwable);
        }
    }
}
