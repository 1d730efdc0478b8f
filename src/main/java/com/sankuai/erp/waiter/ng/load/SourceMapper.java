/*
 * RxJava Func1 that forwards each item, together with one Observable fixed at construction, to the
 * static NgLoadingPresenter.nextChain. No cast is made.
 */
package com.sankuai.erp.waiter.ng.load;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Pairs every item with the same source object captured at construction. The result is whatever
 * nextChain returns.
 */
public final class SourceMapper implements rx.functions.Func1 
{
    @Override
    public Object call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "c3be4a7ef61c914012fccfb4e64f9ff6",
                4611686018427387904L, new Class[]{Object.class}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false,
                    "c3be4a7ef61c914012fccfb4e64f9ff6", new Class[]{Object.class}, Object.class);
        }
        return NgLoadingPresenter.nextChain(source, obj);
    }

    /**
     * Every call uses this same Observable. The constructor only stores the reference and neither
     * subscribes to it nor copies it.
     */
    private final rx.Observable source;
    public static ChangeQuickRedirect changeQuickRedirect;

    public SourceMapper(rx.Observable observableEmptyEventsCache) {
        source = observableEmptyEventsCache;
    }
}
