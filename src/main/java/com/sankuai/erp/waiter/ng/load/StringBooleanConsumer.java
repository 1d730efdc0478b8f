/*
 * RxJava Action1 that casts each emitted item to Boolean and calls routeTo on the presenter,
 * passing the account name fixed at construction together with that flag. A non-Boolean item fails
 * with ClassCastException.
 */
package com.sankuai.erp.waiter.ng.load;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class StringBooleanConsumer implements rx.functions.Action1 
{
    @Override
    public void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "efcd2542327323b549cc544acd3895d2",
                4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "efcd2542327323b549cc544acd3895d2",
                    new Class[]{Object.class}, Void.TYPE);
            return;
        }
        loader.routeTo(accountName, (Boolean) obj);
    }

    private final NgLoadingPresenter loader;

    /**
     * Fixed at construction, so every flag from the stream is routed with this same name.
     */
    private final String accountName;

    public static ChangeQuickRedirect changeQuickRedirect;

    public StringBooleanConsumer(NgLoadingPresenter presenter, String s) {
        loader = presenter;
        accountName = s;
    }
}
