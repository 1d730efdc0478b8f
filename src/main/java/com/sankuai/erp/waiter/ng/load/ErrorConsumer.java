/*
 * RxJava Action1 for error streams that casts each item to Throwable and reports it through
 * onIpSearchError on the presenter given at construction. A non-Throwable item fails with
 * ClassCastException.
 */
package com.sankuai.erp.waiter.ng.load;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ErrorConsumer implements rx.functions.Action1 
{
    @Override
    public void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "94ddf85da834fe7ff87d8d1da015978f",
                4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "94ddf85da834fe7ff87d8d1da015978f",
                    new Class[]{Object.class}, Void.TYPE);
            return;
        }
        loader.onIpSearchError((Throwable) obj);
    }

    /**
     * Presenter fixed at construction; every reported error goes to it.
     */
    private final NgLoadingPresenter loader;

    public static ChangeQuickRedirect changeQuickRedirect;

    public ErrorConsumer(NgLoadingPresenter presenter) {
        loader = presenter;
    }
}
