/*
 * Filters OrderDiscount elements through OrderUtil2.isNotStored, with one shared Matcher2 built
 * during class initialisation and kept in INSTANCE. PatchProxy is consulted in two places. In the
 * static block a patch can replace building the shared copy, and on every compare call a patch can
 * replace the check.
 */
package com.sankuai.erp.waiter.ng.order;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;
import com.sankuai.sjst.rms.ls.order.bo.OrderDiscount;

/**
 * Stateless matcher over OrderDiscount elements, delegating to OrderUtil2.isNotStored;
 * holding no state, one shared copy can serve every caller.
 */
public final class OrderDiscountPredicate implements CollectionUtils2.Matcher2 {

    public static ChangeQuickRedirect patchRedirect;
    /**
     * Declared final, so both branches of the static block must assign it exactly once.
     */
    public static final CollectionUtils2.Matcher2 INSTANCE;

    static {
        // The receiver argument is null here because no instance exists while the class
        // initialises.
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "c6cb325292bbabcbdafbeb89e067814e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "c6cb325292bbabcbdafbeb89e067814e", new Class[0], Void.TYPE);
            // left unset when a patch takes over the initialisation
            INSTANCE = null;
        } else {
            INSTANCE = new OrderDiscountPredicate();
        }
    }

    public OrderDiscountPredicate() {
    }

    @Override
    public boolean compare(final Object discount) {
        if (PatchProxy.isSupport(new Object[]{discount}, this, patchRedirect, false, "b88a011162547a3f6e2818939c945e4e", 4611686018427387904L, new Class[]{Object.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{discount}, this, patchRedirect, false, "b88a011162547a3f6e2818939c945e4e", new Class[]{Object.class}, Boolean.TYPE);
        } else {
            // The element must be an OrderDiscount; an OrderGoods or any other type makes the cast
            // throw ClassCastException.
            return OrderUtil2.isNotStored((OrderDiscount) discount);
        }
    }
}
