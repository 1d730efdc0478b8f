/*
 * Matcher over Long items that delegates to DishDiscountUtils.matchesSku with three values fixed
 * at construction: a flag, a goods list and a dish; PatchProxy can reroute the call to a patch.
 */
package com.sankuai.erp.waiter.ng.campaign.util;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.order.bean.OrderDishBean;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;

import java.util.List;

public final class DishCampaignFilter implements CollectionUtils2.Matcher2 {
    public static ChangeQuickRedirect patchRedirect;
    private final boolean flag;
    private final OrderDishBean dishBean;
    private final List goodsList;

    public DishCampaignFilter(boolean flag, List goodsList, OrderDishBean dishBean) {
        this.flag = flag;
        this.goodsList = goodsList;
        this.dishBean = dishBean;
    }

    @Override
    public boolean compare(Object item) {
        // When a patch is registered, its Boolean is returned.
        if (PatchProxy.isSupport(new Object[]{item}, this, patchRedirect, false, "bd16650e645915472d8030f4e447d0a6", 4611686018427387904L, new Class[]{Object.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{item}, this, patchRedirect, false, "bd16650e645915472d8030f4e447d0a6", new Class[]{Object.class}, Boolean.TYPE)).booleanValue();
        }
        // The item is cast to Long; a null item passes the cast as null, and any other type throws
        // ClassCastException.
        return DishDiscountUtils.matchesSku(flag, goodsList, dishBean, (Long) item);
    }
}
