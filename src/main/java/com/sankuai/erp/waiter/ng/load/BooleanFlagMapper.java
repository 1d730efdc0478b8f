/*
 * Adapts NgLoadingPresenter.prepareBack to an RxJava Func1 over Boolean items. A non-Boolean item
 * fails the cast with ClassCastException.
 */
package com.sankuai.erp.waiter.ng.load;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Stateless mapper that sends each flag to NgLoadingPresenter.prepareBack. One shared instance
 * serves every stream.
 */
public final class BooleanFlagMapper implements rx.functions.Func1
        {
    /**
     * Assigned once in the static block. It is null only when a patch takes over class setup, so a
     * stream built from it then gets null.
     */
    public static final rx.functions.Func1 INSTANCE;

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        // PatchProxy gets the first say over class initialization; otherwise the else branch
        // creates the shared instance.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "83da78d277744f762533d8d166a72e70",
                4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true,
                    "83da78d277744f762533d8d166a72e70", new Class[0], Void.TYPE);
            INSTANCE = null;
        } else {
            INSTANCE = new BooleanFlagMapper();
        }
    }

    @Override
    public Object call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "953c2e74441057714df6154f72642365",
                4611686018427387904L, new Class[]{Object.class}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false,
                    "953c2e74441057714df6154f72642365", new Class[]{Object.class}, Object.class);
        }
        // Static call, so no presenter state is held here. A null item reaches prepareBack as
        // null.
        return NgLoadingPresenter.prepareBack((Boolean) obj);
    }
}
