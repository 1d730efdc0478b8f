/*
 * Provides a stateless RxJava Func1 that maps a whole PoiListTo through
 * BaseLoginViewModel.flattenPois. One INSTANCE made during class initialization is shared, and a
 * patch may substitute the result.
 */
package com.sankuai.erp.waiter.ng.entry.login;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.bean.PoiListTo;

import rx.functions.Func1;

public final class PoiListMapper implements Func1 {
    public static ChangeQuickRedirect patchRedirect;
    public static final Func1 INSTANCE;

    static {
        // Evaluated once at class load; the static final INSTANCE is assigned on exactly one
        // branch.
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "137452949a9bf440a30ce6aedb50898c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "137452949a9bf440a30ce6aedb50898c", new Class[0], Void.TYPE);
            // Left unset when a patch takes over the initializer
            INSTANCE = null;
        } else {
            INSTANCE = new PoiListMapper();
        }
    }

    public PoiListMapper() {
    }

    @Override
    public Object call(Object obj) {
        // With a patch reported for this method, the patch's return value is the mapped result and
        // flattenPois is skipped.
        if (PatchProxy.isSupport(new Object[]{obj}, this, patchRedirect, false, "62e252ee3b79ad458db5656121243183", 4611686018427387904L, new Class[]{Object.class}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{obj}, this, patchRedirect, false, "62e252ee3b79ad458db5656121243183", new Class[]{Object.class}, Object.class);
        }
        // A non-PoiListTo element fails the cast with ClassCastException.
        return BaseLoginViewModel.flattenPois((PoiListTo) obj);
    }
}
