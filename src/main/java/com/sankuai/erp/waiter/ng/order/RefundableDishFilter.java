/*
 * A CollectionUtils2.Matcher2 that holds no state and accepts an element only when
 * OrderDishUtils.isBox returns true for it as an OrderDishBean. One shared instance is created in
 * the static block and exposed through INSTANCE.
 */
package com.sankuai.erp.waiter.ng.order;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.dish.menu.utils.OrderDishUtils;
import com.sankuai.erp.waiter.ng.order.bean.OrderDishBean;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;

/**
 * 筛选餐盒菜品
 */
public final class RefundableDishFilter implements CollectionUtils2.Matcher2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared matcher, assigned in the static block below only on the path where PatchProxy reports
     * no patch for class initialization.
     */
    public static CollectionUtils2.Matcher2 INSTANCE;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "c7a1cae42cfdcc51af765194789c1bce", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "c7a1cae42cfdcc51af765194789c1bce", new Class[0], Void.TYPE);
        } else {
            // Creating the instance once lets every caller reuse it, which works because compare
            // keeps no state.
            INSTANCE = new RefundableDishFilter();
        }
    }

    @Override
    public boolean compare(final Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "6f6689765b9253264ae5668a284fdadc", 4611686018427387904L, new Class[]{Object.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "6f6689765b9253264ae5668a284fdadc", new Class[]{Object.class}, Boolean.TYPE)).booleanValue();
        }
        // Each element is cast to OrderDishBean, so use this matcher only on collections of that
        // type. The result is exactly what OrderDishUtils.isBox returns.
        return OrderDishUtils.isBox((OrderDishBean) obj);
    }
}
