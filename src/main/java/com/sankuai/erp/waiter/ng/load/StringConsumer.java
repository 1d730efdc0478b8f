/*
 * RxJava Action1 that casts each emitted item to String and hands it to onServerIpFound on the
 * presenter given at construction. A non-String item fails with ClassCastException.
 */
package com.sankuai.erp.waiter.ng.load;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class StringConsumer implements rx.functions.Action1 
{
    @Override
    public void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "93bf5b59ec9c69befdca0ba6811c4585",
                4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "93bf5b59ec9c69befdca0ba6811c4585",
                    new Class[]{Object.class}, Void.TYPE);
            return;
        }
        loader.onServerIpFound((String) obj);
    }

    /**
     * Presenter fixed at construction that receives every found value.
     */
    private final NgLoadingPresenter loader;
    public static ChangeQuickRedirect changeQuickRedirect;

    public StringConsumer(NgLoadingPresenter presenter) {
        loader = presenter;
    }
}
