/*
 * An RxJava 2 Consumer, unlike the RxJava 1 actions beside it, that forwards each emitted Integer
 * to onRequestSent on the TablePresenter it was built with.
 */
package com.sankuai.erp.waiter.ng.table;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.reactivex.functions.Consumer;

public final class IntegerConsumer implements Consumer {

    public static ChangeQuickRedirect changeQuickRedirect;
    private final TablePresenter manager;

    public IntegerConsumer(TablePresenter tablePresenter) {
        manager = tablePresenter;
    }

    @Override
    public void accept(Object o) throws Exception {
        if (PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false, "62ffafdedbe8a47472ccfa99741dcd22", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{o}, this, changeQuickRedirect, false, "62ffafdedbe8a47472ccfa99741dcd22", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        // A value that is not an Integer fails the cast, and accept may let that exception out,
        // since it declares throws Exception.
        manager.onRequestSent((Integer) o);
    }
}
