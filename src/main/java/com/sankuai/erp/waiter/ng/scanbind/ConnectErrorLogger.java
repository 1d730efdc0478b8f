/*
 * Singleton RxJava action used in the doOnError step of ConnectPosManager.connect. Each error
 * reaching it is cast to Throwable and logged through ConnectPosManager.logConnectError. It only
 * observes, so the error still reaches the subscriber.
 */
package com.sankuai.erp.waiter.ng.scanbind;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class ConnectErrorLogger implements Action1 {
    public static ChangeQuickRedirect changeRedirect;
    public static Action1 INSTANCE;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeRedirect, true, "c86d82e5489067a4e60119e2ac3d7080", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeRedirect, true, "c86d82e5489067a4e60119e2ac3d7080", new Class[0], Void.TYPE);
        } else {
            // The shared stateless instance is created here only when no patch handles the static
            // initializer; in that case INSTANCE stays null.
            INSTANCE = new ConnectErrorLogger();
        }
    }

    @Override
    public void call(Object o) {
        if (PatchProxy.isSupport(new Object[]{o}, this, changeRedirect, false, "d66a45233b4cc06573281c54d54c81c2", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{o}, this, changeRedirect, false, "d66a45233b4cc06573281c54d54c81c2", new Class[]{Object.class}, Void.TYPE);
        } else {
            // The cast relies on doOnError always passing a Throwable.
            ConnectPosManager.logConnectError((Throwable) o);
        }
    }
}
