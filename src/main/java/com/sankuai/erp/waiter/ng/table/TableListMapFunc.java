/*
 * Stateless Rx mapping function that passes each emitted List to
 * TableOperationManager.validateUrgeDishes and returns what it gives back. It is used through the
 * shared INSTANCE built during class loading.
 */
package com.sankuai.erp.waiter.ng.table;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import rx.functions.Func1;

public final class TableListMapFunc implements Func1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the only instance created by this class; the constructor is never called elsewhere in
     * this file.
     */
    public static final Func1 INSTANCE;

    static {
        // 被热修复接管时实例保持为 null
        Func1 instance = null;
        // When a patch handles the initializer, no instance is created, and the assignment below
        // stores null.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "4e66a16257dccf187de65490e10e10f8", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "4e66a16257dccf187de65490e10e10f8", new Class[0], void.class);
        } else {
            instance = new TableListMapFunc();
        }
        INSTANCE = instance;
    }

    @Override
    public Object call(Object o) {
        if (PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false, "ed7ad62cd2740117411c1d1ae4e6e431", 4611686018427387904L, new Class[]{Object.class}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{o}, this, changeQuickRedirect, false, "ed7ad62cd2740117411c1d1ae4e6e431", new Class[]{Object.class}, Object.class);
        }
        // Only the List cast is checked, not the element types. A null emission reaches
        // validateUrgeDishes as null.
        return TableOperationManager.validateUrgeDishes((List) o);
    }
}
