/*
 * Orders OrderDishBean objects by delegating each comparison to
 * GoodsNthDiscountFactory.compareCount, and builds one shared instance in the static initializer
 * for callers to reuse.
 */
package com.sankuai.erp.waiter.ng.campaign.factory;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.order.bean.OrderDishBean;

import java.util.Comparator;

/**
 * Raw Comparator: arguments arrive as Object and are cast, so sorting a list holding any other
 * element type throws ClassCastException.
 */
public final class DishComparator implements Comparator {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public int compare(Object dish1, Object dish2) {
        if (PatchProxy.isSupport(new Object[]{dish1, dish2}, this, changeQuickRedirect, false, "c41255784e92cf36ad518d048645ec25", 4611686018427387904L, new Class[]{Object.class, Object.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{dish1, dish2}, this, changeQuickRedirect, false, "c41255784e92cf36ad518d048645ec25", new Class[]{Object.class, Object.class}, Integer.TYPE)).intValue();
        }
        return GoodsNthDiscountFactory.compareCount((OrderDishBean) dish1, (OrderDishBean) dish2);
    }

    /**
     * The class declares no instance fields, so this single object can be shared by every sort.
     */
    public static final Comparator instance;

    static {
        // instance stays null when a patch takes over the initialization
        Comparator comparator = null;
        // Null is passed as the receiver because no instance exists during static initialization.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "d50ba22216c5160734f9bcba7177b235", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "d50ba22216c5160734f9bcba7177b235", new Class[0], Void.TYPE);
        } else {
            comparator = new DishComparator();
        }
        instance = comparator;
    }
}
