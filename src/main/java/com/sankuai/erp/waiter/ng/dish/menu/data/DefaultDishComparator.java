/*
 * Shared, stateless matcher that accepts a cart entry only when DishCart.isNotPlaced returns true
 * for it. This lets callers filter OrderDishBean lists for dishes that are not yet placed without
 * creating a new matcher each time.
 */
package com.sankuai.erp.waiter.ng.dish.menu.data;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.order.bean.OrderDishBean;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;

public final class DefaultDishComparator implements CollectionUtils2.Matcher2 {
    public static ChangeQuickRedirect redirector;
    public static final CollectionUtils2.Matcher2 INSTANCE;

    static {
        // When the redirector takes over static initialisation, INSTANCE is left null, so every
        // user of INSTANCE would get null in that case.
        if (PatchProxy.isSupport(new Object[0], null, redirector, true, "8aa182aacdd01c4269b6dadc557f38e6", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, redirector, true, "8aa182aacdd01c4269b6dadc557f38e6", new Class[0], Void.TYPE);
            INSTANCE = null;
        } else {
            INSTANCE = new DefaultDishComparator();
        }
    }

    @Override // com.sankuai.erp.waiter.service.core.utils.CollectionUtils2.Matcher2
    public boolean compare(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, redirector, false, "fb8d7599bc73a84d6a7fee9786be522c", 4611686018427387904L, new Class[]{Object.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{obj}, this, redirector, false, "fb8d7599bc73a84d6a7fee9786be522c", new Class[]{Object.class}, Boolean.TYPE)).booleanValue();
        }
        // The cast assumes each candidate is an OrderDishBean; any other type throws
        // ClassCastException.
        return DishCart.isNotPlaced((OrderDishBean) obj);
    }
}
