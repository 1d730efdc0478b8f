/*
 * RxJava Action1 for error streams that casts each item to Throwable and reports it through
 * onScanBindError on the presenter given at construction. A non-Throwable item fails with
 * ClassCastException.
 */
package com.sankuai.erp.waiter.ng.load;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ThrowableConsumer implements rx.functions.Action1
        {
    /**
     * Presenter fixed at construction; every reported scan or bind error goes to it.
     */
    private final NgLoadingPresenter loader;

    @Override
    public void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "75b8d6dd05f05c329a10339e32b7901d",
                4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false,
                    "75b8d6dd05f05c329a10339e32b7901d", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        loader.onScanBindError((Throwable) obj);
    }
    
    public static ChangeQuickRedirect changeQuickRedirect;
    
    public ThrowableConsumer(NgLoadingPresenter presenter) {
        loader = presenter;
    }
}
