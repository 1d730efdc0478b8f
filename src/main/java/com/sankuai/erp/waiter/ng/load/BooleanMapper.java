/*
 * RxJava Func1 that casts each emitted item to Boolean and returns the result of loadAll on the
 * NgLoadingPresenter given at construction. A non-Boolean item fails with ClassCastException, and
 * a null item is passed on as null.
 */
package com.sankuai.erp.waiter.ng.load;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BooleanMapper implements rx.functions.Func1 
{
    @Override
    public Object call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "ef5110cd44ef0c57eea9d351d83a3ecb",
                4611686018427387904L, new Class[]{Object.class}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false,
                    "ef5110cd44ef0c57eea9d351d83a3ecb", new Class[]{Object.class}, Object.class);
        }
        return loader.loadAll((Boolean) obj);
    }

    /**
     * Fixed presenter that receives every call made through this mapper.
     */
    private final NgLoadingPresenter loader;
    public static ChangeQuickRedirect changeQuickRedirect;

    public BooleanMapper(NgLoadingPresenter presenter) {
        loader = presenter;
    }
}
