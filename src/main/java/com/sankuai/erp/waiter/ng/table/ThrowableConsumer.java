/*
 * An RxJava 2 Consumer that passes each emitted Throwable to the static
 * TablePresenter.onRequestError, suited to the error argument of a subscribe call. It has no
 * state, so one INSTANCE is created at class load and shared.
 */
package com.sankuai.erp.waiter.ng.table;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.reactivex.functions.Consumer;

public final class ThrowableConsumer implements Consumer {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created in the static block only when no patch takes over that block; otherwise it remains
     * null.
     */
    public static final Consumer INSTANCE;

    // The static initializer is also routed through the hot-patch hook
    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "68183dbbd7e64c79dc9a4888b30b5fbb", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "68183dbbd7e64c79dc9a4888b30b5fbb", new Class[0], Void.TYPE);
            INSTANCE = null;
        } else {
            INSTANCE = new ThrowableConsumer();
        }
    }

    @Override
    public void accept(Object o) throws Exception {
        // A patch reported by PatchProxy handles the error instead, and the body below is skipped.
        if (PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false, "90d5a70c669f888196bb8f19df396414", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{o}, this, changeQuickRedirect, false, "90d5a70c669f888196bb8f19df396414", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        // The method is static, so no presenter instance is involved, and a value that is not a
        // Throwable fails the cast.
        TablePresenter.onRequestError((Throwable) o);
    }
}
