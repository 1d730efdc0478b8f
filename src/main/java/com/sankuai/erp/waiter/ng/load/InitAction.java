/*
 * RxJava Action0 that takes no item and, each time it is invoked, calls advanceBackProgress on the
 * presenter it was built with. The call is skipped only when a hot patch takes over.
 */
package com.sankuai.erp.waiter.ng.load;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class InitAction implements rx.functions.Action0
        {
    /**
     * Presenter fixed at construction; each invocation advances its progress once.
     */
    private final NgLoadingPresenter loader;

    public static ChangeQuickRedirect changeQuickRedirect;

    public InitAction(NgLoadingPresenter presenter) {
        loader = presenter;
    }

    @Override
    public void call() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4db2f96e6e229c3b65e5a5a72fbc4af9",
                4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4db2f96e6e229c3b65e5a5a72fbc4af9", new Class[0],
                    Void.TYPE);
            return;
        }
        loader.advanceBackProgress();
    }
}
