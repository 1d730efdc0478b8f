/*
 * Stateless Func1 that maps each item, cast to Boolean, through the static
 * ScanBindManager.loadData and emits whatever that returns; a single shared INSTANCE is created at
 * class load.
 */
package com.sankuai.erp.waiter.ng.scanbind;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import rx.functions.Func1;

/**
 * Func1: 以 Boolean 调用 ScanBindManager#loadData
 */
public final class BooleanMapFunction implements Func1<Object, Object> {
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Set once by the static block; null when PatchProxy handles that block.
     */
    public static final Func1<Object, Object> INSTANCE;

    static {
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "8cc338f5f06bf9fdc72475cd13fd7136", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "8cc338f5f06bf9fdc72475cd13fd7136", new Class[0], Void.TYPE);
            INSTANCE = null;
        } else {
            INSTANCE = new BooleanMapFunction();
        }
    }

    public BooleanMapFunction() {
    }

    @Override
    public Object call(Object source) {
        // If PatchProxy supports this call its dispatch result is returned; otherwise the item
        // must be a Boolean or null, or the cast throws.
        return PatchProxy.isSupport(new Object[]{source}, this, patchRedirect, false, "0391df9820a5071eb72335d5042cb6b5", 4611686018427387904L, new Class[]{Object.class}, Object.class) ? PatchProxy.accessDispatch(new Object[]{source}, this, patchRedirect, false, "0391df9820a5071eb72335d5042cb6b5", new Class[]{Object.class}, Object.class) : ScanBindManager.loadData((Boolean) source);
    }
}
