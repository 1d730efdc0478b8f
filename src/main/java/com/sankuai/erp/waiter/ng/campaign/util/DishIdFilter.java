/*
 * Matcher over OrderDishBean items that asks CampaignUtil.isAvailableForCampaign about each one,
 * together with a reference dish and a long id fixed at construction; a PatchProxy patch may
 * answer first.
 */
package com.sankuai.erp.waiter.ng.campaign.util;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.order.bean.OrderDishBean;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;

public final class DishIdFilter implements CollectionUtils2.Matcher2 {
    public static ChangeQuickRedirect patchRedirect;
    private final OrderDishBean dishBean;
    private final long id;

    /**
     * The arguments come in the order dish then id, and isAvailableForCampaign receives them in
     * that same order, followed by the tested item.
     */
    public DishIdFilter(final OrderDishBean dishBean, final long id) {
        this.dishBean = dishBean;
        this.id = id;
    }

    @Override
    public boolean compare(Object item) {
        if (PatchProxy.isSupport(new Object[]{item}, this, patchRedirect, false, "3a7e6b7e017ae0c6b2262ca3b0ada129", 4611686018427387904L, new Class[]{Object.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{item}, this, patchRedirect, false, "3a7e6b7e017ae0c6b2262ca3b0ada129", new Class[]{Object.class}, Boolean.TYPE)).booleanValue();
        }
        return CampaignUtil.isAvailableForCampaign(dishBean, id, (OrderDishBean) item);
    }
}
