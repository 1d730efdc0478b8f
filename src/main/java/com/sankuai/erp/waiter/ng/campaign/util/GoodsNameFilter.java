/*
 * Matcher over String items that accepts those DishDiscountUtils.isSameGoodsNo pairs with one
 * OrderGoods held since construction; a PatchProxy patch may answer instead.
 */
package com.sankuai.erp.waiter.ng.campaign.util;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoods;

/**
 * The reference is an OrderGoods, but the tested items are Strings, cast at the return.
 */
public final class GoodsNameFilter implements CollectionUtils2.Matcher2 {
    public static ChangeQuickRedirect patchRedirect;
    private final OrderGoods orderGoods;

    public GoodsNameFilter(final OrderGoods orderGoods) {
        this.orderGoods = orderGoods;
    }

    @Override
    public boolean compare(Object item) {
        if (PatchProxy.isSupport(new Object[]{item}, this, patchRedirect, false, "81766695dfc6264ba7c36066e19f1e24", 4611686018427387904L, new Class[]{Object.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{item}, this, patchRedirect, false, "81766695dfc6264ba7c36066e19f1e24", new Class[]{Object.class}, Boolean.TYPE)).booleanValue();
        }
        // A null String passes the cast; other types throw ClassCastException.
        return DishDiscountUtils.isSameGoodsNo(orderGoods, (String) item);
    }
}
