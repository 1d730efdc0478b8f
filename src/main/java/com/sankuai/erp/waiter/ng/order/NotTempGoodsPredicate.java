/*
 * Filters OrderGoods through OrderUtil2.isNotTemp and exposes a shared Matcher2 in INSTANCE, built
 * once during class initialisation. Both the static initialiser and compare ask PatchProxy first.
 * A patch can therefore replace either the construction of the shared copy or each individual
 * check.
 */
package com.sankuai.erp.waiter.ng.order;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoods;

/**
 * Stateless matcher over OrderGoods, delegating to OrderUtil2.isNotTemp; holding no state,
 * one shared copy can serve every caller.
 */
public final class NotTempGoodsPredicate implements CollectionUtils2.Matcher2 {

    public static ChangeQuickRedirect patchRedirect;
    /**
     * Declared final, so each branch of the static block below must assign it exactly once.
     */
    public static final CollectionUtils2.Matcher2 INSTANCE;

    static {
        // No instance exists during class initialisation, so the receiver argument is null. The
        // flag also differs from the one compare passes.
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "ea3d9c5f0c5da6bf110724f6b80bccbf", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "ea3d9c5f0c5da6bf110724f6b80bccbf", new Class[0], Void.TYPE);
            // left unset when a patch takes over the initialisation
            INSTANCE = null;
        } else {
            INSTANCE = new NotTempGoodsPredicate();
        }
    }

    /**
     * Left public, so callers can still make their own copies besides INSTANCE; with no state,
     * every copy behaves identically.
     */
    public NotTempGoodsPredicate() {
    }

    @Override
    public boolean compare(final Object goods) {
        if (PatchProxy.isSupport(new Object[]{goods}, this, patchRedirect, false, "c664dccc5cc95e5bda174094d9928f3c", 4611686018427387904L, new Class[]{Object.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{goods}, this, patchRedirect, false, "c664dccc5cc95e5bda174094d9928f3c", new Class[]{Object.class}, Boolean.TYPE);
        } else {
            // Elements must be OrderGoods, or the cast throws ClassCastException; a null element
            // passes the cast and reaches isNotTemp.
            return OrderUtil2.isNotTemp((OrderGoods) goods);
        }
    }
}
