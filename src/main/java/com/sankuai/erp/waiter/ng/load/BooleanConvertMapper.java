/*
 * Adapts NgLoadingPresenter.searchServerIp to an RxJava Func1 over Boolean items. A non-Boolean
 * item fails the cast with ClassCastException.
 */
package com.sankuai.erp.waiter.ng.load;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Stateless mapper that sends each flag to NgLoadingPresenter.searchServerIp. One shared instance
 * serves every stream.
 */
public final class BooleanConvertMapper implements rx.functions.Func1
        {
    @Override
    public Object call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "134ff1f83c103c86aa9e18dd96bbc674",
                4611686018427387904L, new Class[]{Object.class}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false,
                    "134ff1f83c103c86aa9e18dd96bbc674", new Class[]{Object.class}, Object.class);
        }
        // A null item is passed on as a null Boolean. Whether searchServerIp accepts that depends
        // on its own code.
        return NgLoadingPresenter.searchServerIp((Boolean) obj);
    }

    /**
     * Assigned once in the static block. It is null only when a patch takes over class setup, and
     * callers that read it then get null.
     */
    public static final rx.functions.Func1 INSTANCE;

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        // PatchProxy gets the first say over class setup; otherwise the else branch builds the one
        // shared instance.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "2164f23f48a86405ad7b6c733910a160",
                4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true,
                    "2164f23f48a86405ad7b6c733910a160", new Class[0], Void.TYPE);
            INSTANCE = null;
        } else {
            INSTANCE = new BooleanConvertMapper();
        }
    }
}
