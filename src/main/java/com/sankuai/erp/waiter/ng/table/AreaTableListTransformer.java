/*
 * Maps each AreaTableList emitted by an rx Observable to the result of
 * TablePresenter.getAreaTables, as a stateless Func1. Because it holds no per-use data, a single
 * INSTANCE is created at class load and shared by every stream that uses it.
 */
package com.sankuai.erp.waiter.ng.table;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.sjst.rms.ls.table.model.AreaTableList;

import rx.functions.Func1;

public final class AreaTableListTransformer implements Func1 {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created in the static block only when no patch claims that block; otherwise it is left null.
     */
    public static final Func1 INSTANCE;

    // The static initializer is also routed through the hot-patch hook
    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "6f0fd86b215e86f648c397222c2ae8cf", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "6f0fd86b215e86f648c397222c2ae8cf", new Class[0], Void.TYPE);
            INSTANCE = null;
        } else {
            INSTANCE = new AreaTableListTransformer();
        }
    }

    @Override
    public Object call(Object o) {
        // A patched version, when PatchProxy reports one, supplies the return value and the body
        // below is skipped.
        if (PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false, "db04b469d1d21677c0df85695ae3b041", 4611686018427387904L, new Class[]{Object.class}, Object.class)) {
            return (Object) PatchProxy.accessDispatch(new Object[]{o}, this, changeQuickRedirect, false, "db04b469d1d21677c0df85695ae3b041", new Class[]{Object.class}, Object.class);
        }
        // The cast fails with ClassCastException if the stream emits anything but an
        // AreaTableList.
        return TablePresenter.getAreaTables((AreaTableList) o);
    }
}
