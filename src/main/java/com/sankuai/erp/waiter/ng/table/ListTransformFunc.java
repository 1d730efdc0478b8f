/*
 * Stateless Rx mapping function that passes each emitted List to
 * TableOperationManager.toObservable and returns the result. The static initializer builds one
 * shared INSTANCE, and callers use it rather than constructing their own.
 */
package com.sankuai.erp.waiter.ng.table;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import rx.functions.Func1;

public final class ListTransformFunc implements Func1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Callers that hand INSTANCE to an Rx operator get null if the static initializer was patched.
     */
    public static final Func1 INSTANCE;

    static {
        // 被热修复接管时实例保持为 null
        Func1 instance = null;
        // The receiver argument is null because no instance exists yet during class
        // initialization.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "fe288d9df61f8449be0c62207b510e4e", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "fe288d9df61f8449be0c62207b510e4e", new Class[0], void.class);
        } else {
            instance = new ListTransformFunc();
        }
        INSTANCE = instance;
    }

    @Override
    public Object call(Object o) {
        if (PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false, "ca1b562e6bdaecc6833ae196f0670d31", 4611686018427387904L, new Class[]{Object.class}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{o}, this, changeQuickRedirect, false, "ca1b562e6bdaecc6833ae196f0670d31", new Class[]{Object.class}, Object.class);
        }
        // It delegates to a static method and holds no fields, which is why one shared instance is
        // enough. Only the List cast is checked, not the element types.
        return TableOperationManager.toObservable((List) o);
    }
}
