/*
 * Matcher that casts each item to CampaignDiscountInfo and returns CampaignUtil.isRematchable for
 * it against the Order held since construction; a PatchProxy patch may answer instead.
 */
package com.sankuai.erp.waiter.ng.campaign.util;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.campaign.data.CampaignDiscountInfo;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;
import com.sankuai.sjst.rms.ls.order.bo.Order;

/**
 * Keeps CampaignDiscountInfo items that isRematchable accepts for the order fixed at construction.
 */
public final class OrderCampaignFilter implements CollectionUtils2.Matcher2 {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Stored by reference and passed to isRematchable on each call.
     */
    private final Order order;

    public OrderCampaignFilter(final Order order) {
        this.order = order;
    }

    @Override
    public boolean compare(Object item) {
        // A registered patch returns its own Boolean, bypassing isRematchable.
        if (PatchProxy.isSupport(new Object[]{item}, this, patchRedirect, false, "d84a0d3eef7357539f291aad6fdaaa67", 4611686018427387904L, new Class[]{Object.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{item}, this, patchRedirect, false, "d84a0d3eef7357539f291aad6fdaaa67", new Class[]{Object.class}, Boolean.TYPE)).booleanValue();
        }
        // The order goes first and the item second.
        return CampaignUtil.isRematchable(order, (CampaignDiscountInfo) item);
    }
}
