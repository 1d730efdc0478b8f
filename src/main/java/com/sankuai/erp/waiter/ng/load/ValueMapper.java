/*
 * Adapts the static NgLoadingPresenter.chainDone to an RxJava Func1, so a stream can end its chain
 * by mapping each item through it.
 */
package com.sankuai.erp.waiter.ng.load;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Stateless mapper that sends every item to NgLoadingPresenter.chainDone. It does no cast, so
 * any item type, including null, reaches that method.
 */
public final class ValueMapper implements rx.functions.Func1
        {
    @Override
    public Object call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "4d546a461688455805df45c2d271afda",
                4611686018427387904L, new Class[]{Object.class}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false,
                    "4d546a461688455805df45c2d271afda", new Class[]{Object.class}, Object.class);
        }
        return NgLoadingPresenter.chainDone(obj);
    }

    /**
     * Assigned once in the static block. It is null only when a patch takes over class setup, and
     * callers that use it then get null.
     */
    public static final rx.functions.Func1 INSTANCE;

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        // PatchProxy gets the first say over class initialization; otherwise the else branch
        // creates the single shared instance, which needs no constructor arguments.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "6eec75f66e90483fc5fbc8a45b7a12e3",
                4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true,
                    "6eec75f66e90483fc5fbc8a45b7a12e3", new Class[0], Void.TYPE);
            INSTANCE = null;
        } else {
            INSTANCE = new ValueMapper();
        }
    }
}
