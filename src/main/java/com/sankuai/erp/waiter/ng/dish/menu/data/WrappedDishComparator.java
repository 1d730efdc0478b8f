/*
 * Adapts a DishCart.DishFilter to the CollectionUtils2.Matcher2 interface, so a filter written
 * against OrderDishBean can be passed wherever a Matcher2 is taken. The static wrap method builds
 * the same object as the constructor, apart from the redirector check.
 */
package com.sankuai.erp.waiter.ng.dish.menu.data;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.order.bean.OrderDishBean;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;

public final class WrappedDishComparator implements CollectionUtils2.Matcher2 {
    public static ChangeQuickRedirect redirector;
    /**
     * The wrapped filter; compare forwards each candidate to it and returns its answer unchanged.
     */
    private final DishCart.DishFilter source;

    public WrappedDishComparator(DishCart.DishFilter dishFilter) {
        this.source = dishFilter;
    }

    public static CollectionUtils2.Matcher2 wrap(DishCart.DishFilter dishFilter) {
        if (PatchProxy.isSupport(new Object[]{dishFilter}, null, redirector, true, "1488160f17baed314d73ae2a13f9c1da", 4611686018427387904L, new Class[]{DishCart.DishFilter.class}, CollectionUtils2.Matcher2.class)) {
            return (CollectionUtils2.Matcher2) PatchProxy.accessDispatch(new Object[]{dishFilter}, null, redirector, true, "1488160f17baed314d73ae2a13f9c1da", new Class[]{DishCart.DishFilter.class}, CollectionUtils2.Matcher2.class);
        }
        // Each call creates a new wrapper with nothing cached, so two wraps of one filter are
        // distinct objects.
        return new WrappedDishComparator(dishFilter);
    }

    @Override // com.sankuai.erp.waiter.service.core.utils.CollectionUtils2.Matcher2
    public boolean compare(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, redirector, false, "ca8ff62a77ba86887786ae323e3b38d8", 4611686018427387904L, new Class[]{Object.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{obj}, this, redirector, false, "ca8ff62a77ba86887786ae323e3b38d8", new Class[]{Object.class}, Boolean.TYPE)).booleanValue();
        }
        // Candidates are cast to OrderDishBean, so any other type throws ClassCastException before
        // the filter sees it, while null reaches matches as null.
        return this.source.matches((OrderDishBean) obj);
    }
}
