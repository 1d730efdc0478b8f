/*
 * Wraps one OrderGoods, fixed at construction, as a Matcher2 for relation checks against other
 * OrderGoods. compare defers to a patch when PatchProxy reports one and otherwise returns
 * OrderUtil2's answer, so results can change at run time without this class changing.
 */
package com.sankuai.erp.waiter.ng.order;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoods;

/**
 * Matches candidates against the OrderGoods fixed at construction, via
 * OrderUtil2.isParentOf with the bound goods first.
 */
public final class BoundOrderGoodsNameMatcher implements CollectionUtils2.Matcher2 {

    public static ChangeQuickRedirect patchRedirect;

    private final OrderGoods goods;

    public BoundOrderGoodsNameMatcher(final OrderGoods goods) {
        this.goods = goods;
    }

    @Override
    public boolean compare(final Object other) {
        if (PatchProxy.isSupport(new Object[]{other}, this, patchRedirect, false, "6eaac92b720dd18764dd9cba203f28f9", 4611686018427387904L, new Class[]{Object.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{other}, this, patchRedirect, false, "6eaac92b720dd18764dd9cba203f28f9", new Class[]{Object.class}, Boolean.TYPE);
        } else {
            // Argument order matters: the bound goods is the first argument and the candidate the
            // second. A candidate that is not an OrderGoods makes the cast throw.
            return OrderUtil2.isParentOf(this.goods, (OrderGoods) other);
        }
    }
}
