/*
 * Acts as a Matcher2 that pairs an OrderDishBean fixed at construction with each candidate
 * OrderGoods. A static OrderActivity method decides whether the two match. A patch reported by
 * PatchProxy takes precedence over that method.
 */
package com.sankuai.erp.waiter.ng.order;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.order.bean.OrderDishBean;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoods;

public final class CampaignInvalidGoodsFilter implements CollectionUtils2.Matcher2 {

    public static ChangeQuickRedirect patchRedirect;
    private final OrderDishBean dish;

    public CampaignInvalidGoodsFilter(final OrderDishBean dish) {
        this.dish = dish;
    }

    @Override
    public boolean compare(final Object goods) {
        if (PatchProxy.isSupport(new Object[]{goods}, this, patchRedirect, false, "01762e340e7b221084ab4cf26d7940f5", 4611686018427387904L, new Class[]{Object.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{goods}, this, patchRedirect, false, "01762e340e7b221084ab4cf26d7940f5", new Class[]{Object.class}, Boolean.TYPE);
        } else {
            // The bound value is a dish bean while candidates are cast to OrderGoods, so this
            // matcher only suits collections of OrderGoods. Other element types make the cast
            // throw.
            return OrderActivity._lambda$showCampaignInValidDialog$52$OrderActivity(this.dish, (OrderGoods) goods);
        }
    }
}
