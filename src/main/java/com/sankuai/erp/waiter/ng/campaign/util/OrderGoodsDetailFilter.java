/*
 * Matcher over GoodsDetailBean items that returns CampaignUtil.isTempGoodsInOrder for each against
 * the Order given at construction, unless a PatchProxy patch answers.
 */
package com.sankuai.erp.waiter.ng.campaign.util;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.GoodsDetailBean;
import com.sankuai.sjst.rms.ls.order.bo.Order;

/**
 * Keeps GoodsDetailBean items that isTempGoodsInOrder finds for the order given at construction.
 */
public final class OrderGoodsDetailFilter implements CollectionUtils2.Matcher2 {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * The same Order reference is passed to every call; no copy is made.
     */
    private final Order order;

    public OrderGoodsDetailFilter(final Order order) {
        this.order = order;
    }

    @Override
    public boolean compare(Object item) {
        // When a patch is registered, its Boolean result is unboxed and returned.
        if (PatchProxy.isSupport(new Object[]{item}, this, patchRedirect, false, "d35a84282449d816beb7ba2d92960c12", 4611686018427387904L, new Class[]{Object.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{item}, this, patchRedirect, false, "d35a84282449d816beb7ba2d92960c12", new Class[]{Object.class}, Boolean.TYPE)).booleanValue();
        }
        // Non-GoodsDetailBean items throw ClassCastException on this cast.
        return CampaignUtil.isTempGoodsInOrder(order, (GoodsDetailBean) item);
    }
}
