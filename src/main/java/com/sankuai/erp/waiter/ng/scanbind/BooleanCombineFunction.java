/*
 * Adapts ScanBindManager.refreshIfNeeded to an RxJava Func1: each item is cast to Boolean and
 * passed along with the enabled flag fixed at construction, and the call's result is returned.
 */
package com.sankuai.erp.waiter.ng.scanbind;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import rx.functions.Func1;

/**
 * Func1: 以 enabled 与 Boolean 调用 owner 的 refreshIfNeeded
 */
public final class BooleanCombineFunction implements Func1<Object, Object> {
    public static ChangeQuickRedirect patchRedirect;
    private final ScanBindManager owner;
    private final boolean enabled;

    public BooleanCombineFunction(ScanBindManager owner, boolean enabled) {
        this.owner = owner;
        this.enabled = enabled;
    }

    @Override
    public Object call(Object deviceBinding) {
        // PatchProxy is asked first; if it takes over, its dispatch result is returned and the
        // item is never cast; otherwise a non-Boolean item throws ClassCastException.
        return PatchProxy.isSupport(new Object[]{deviceBinding}, this, patchRedirect, false, "62f1cd8c376ce18034a883b291cc4551", 4611686018427387904L, new Class[]{Object.class}, Object.class) ? PatchProxy.accessDispatch(new Object[]{deviceBinding}, this, patchRedirect, false, "62f1cd8c376ce18034a883b291cc4551", new Class[]{Object.class}, Object.class) : owner.refreshIfNeeded(enabled, (Boolean) deviceBinding);
    }
}
