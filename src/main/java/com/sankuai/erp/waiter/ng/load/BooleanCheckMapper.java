/*
 * RxJava Func1 that casts each emitted item to Boolean and returns whatever the given
 * NgLoadingPresenter's loadBack returns for it. A non-Boolean item fails with ClassCastException,
 * and a null item reaches loadBack as null.
 */
package com.sankuai.erp.waiter.ng.load;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BooleanCheckMapper implements rx.functions.Func1 
{
    @Override
    public Object call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "6f6f528356a097f94857b0d98b0b3694",
                4611686018427387904L, new Class[]{Object.class}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false,
                    "6f6f528356a097f94857b0d98b0b3694", new Class[]{Object.class}, Object.class);
        }
        return loader.loadBack((Boolean) obj);
    }

    /**
     * The presenter is fixed at construction, and every call goes to it.
     */
    private final NgLoadingPresenter loader;
    public static ChangeQuickRedirect changeQuickRedirect;

    public BooleanCheckMapper(NgLoadingPresenter presenter) {
        loader = presenter;
    }
}
