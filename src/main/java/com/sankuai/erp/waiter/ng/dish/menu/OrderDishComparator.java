/*
 * Orders OrderDishBean objects by delegating to the static
 * _lambda$findOrderDishesByKey$653$DishSearchActivity. The comparator holds no fields, so the
 * single shared INSTANCE can be handed to any sort without per-call construction.
 */
package com.sankuai.erp.waiter.ng.dish.menu;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.order.bean.OrderDishBean;

import java.util.Comparator;

public final class OrderDishComparator implements Comparator {

    public static ChangeQuickRedirect patchRedirect;
    /**
     * Assigned only in the static block; in the branch where PatchProxy handles class
     * initialization no comparator is created and INSTANCE is null.
     */
    public static final Comparator INSTANCE;

    static {
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "a4e912844aff5980b9355c5644dbc82b",
                4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "a4e912844aff5980b9355c5644dbc82b",
                    new Class[0], void.class);
            INSTANCE = null;
        } else {
            INSTANCE = new OrderDishComparator();
        }
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        // As with any Comparator, a negative result sorts lhs before rhs, zero treats them as
        // equal and a positive result sorts lhs after; a patch may supply the value instead.
        if (PatchProxy.isSupport(new Object[]{lhs, rhs}, this, patchRedirect, false, "5cf5344247522404a0c6fd5f747ec977",
                4611686018427387904L, new Class[]{Object.class, Object.class}, int.class)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{lhs, rhs}, this, patchRedirect, false,
                    "5cf5344247522404a0c6fd5f747ec977", new Class[]{Object.class, Object.class}, int.class);
        }
        // Both arguments are cast to OrderDishBean, so mixed element types throw
        // ClassCastException during sorting.
        return DishSearchActivity._lambda$findOrderDishesByKey$653$DishSearchActivity((OrderDishBean) lhs, (OrderDishBean) rhs);
    }
}
