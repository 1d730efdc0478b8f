/*
 * Matches OrderDishBean items against a dish code given once at construction, passing each test to
 * CampaignDiscountHandler.isDishNo.
 */
package com.sankuai.erp.waiter.ng.campaign.factory;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.order.bean.OrderDishBean;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;

/**
 * 菜品编号匹配
 *
 */

public final class DishCodeMatcher2 implements CollectionUtils2.Matcher2 {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final String code;

    public DishCodeMatcher2(String code) {
        this.code = code;
    }

    @Override
    public boolean compare(Object item) {
        // If isSupport reports true, the result of accessDispatch is returned instead of running
        // the code check below.
        if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, "320ceab1ad033152035c3f08e80d053e",
                4611686018427387904L, new Class[]{Object.class}, boolean.class)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, false,
                    "320ceab1ad033152035c3f08e80d053e", new Class[]{Object.class}, boolean.class);
        }
        // The code goes first and the cast item second; an item of another type throws
        // ClassCastException.
        return CampaignDiscountHandler.isDishNo(code, (OrderDishBean) item);
    }
}
