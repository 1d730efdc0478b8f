/*
 * Maps each AreaTableList emitted by an rx Observable to whatever TablePresenter.ensureAreaList
 * returns for it, as a Func1 for a map-style stage. The class has no instance fields, so one
 * shared INSTANCE is built when the class loads and reused.
 */
package com.sankuai.erp.waiter.ng.table;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.sjst.rms.ls.table.model.AreaTableList;

import rx.functions.Func1;

public final class AreaTableListMapper implements Func1 {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Built by the static block only when PatchProxy reports no patch for it; otherwise it stays
     * null.
     */
    public static final Func1 INSTANCE;

    // The static initializer is also routed through the hot-patch hook
    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "62e1c5a25ba122b4941f03489199448a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "62e1c5a25ba122b4941f03489199448a", new Class[0], Void.TYPE);
            INSTANCE = null;
        } else {
            INSTANCE = new AreaTableListMapper();
        }
    }

    @Override
    public Object call(Object o) {
        // When PatchProxy reports a patch for call, the patch's result is returned and the body
        // below is skipped.
        if (PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false, "8963bb31a6eac2b8aebe66815cec0c76", 4611686018427387904L, new Class[]{Object.class}, Object.class)) {
            return (Object) PatchProxy.accessDispatch(new Object[]{o}, this, changeQuickRedirect, false, "8963bb31a6eac2b8aebe66815cec0c76", new Class[]{Object.class}, Object.class);
        }
        // Any emitted value that is not an AreaTableList fails this cast with ClassCastException.
        return TablePresenter.ensureAreaList((AreaTableList) o);
    }
}
