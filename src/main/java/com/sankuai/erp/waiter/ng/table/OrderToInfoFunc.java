/*
 * Stateless Rx mapping function that turns each emitted OrderTO into the value returned by
 * TableOperationManager.getOrderVersion. It is used through the single INSTANCE created when the
 * class loads.
 */
package com.sankuai.erp.waiter.ng.table;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.sjst.rms.ls.order.to.OrderTO;

import rx.functions.Func1;

public final class OrderToInfoFunc implements Func1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Assigned once in the static block below. Because it is final, it cannot be filled in later
     * if the patched path left it null.
     */
    public static final Func1 INSTANCE;

    static {
        // 被热修复接管时实例保持为 null
        Func1 instance = null;
        // This patch check runs for the initializer itself, with empty arguments and a null
        // receiver.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "d423839bab0072a8395f707e66324059", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "d423839bab0072a8395f707e66324059", new Class[0], void.class);
        } else {
            instance = new OrderToInfoFunc();
        }
        INSTANCE = instance;
    }

    @Override
    public Object call(Object o) {
        if (PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false, "9e87ab45abf827f2797f669b43e5d53c", 4611686018427387904L, new Class[]{Object.class}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{o}, this, changeQuickRedirect, false, "9e87ab45abf827f2797f669b43e5d53c", new Class[]{Object.class}, Object.class);
        }
        // A null emission casts without error and is passed on to getOrderVersion.
        return TableOperationManager.getOrderVersion((OrderTO) o);
    }
}
