/*
 * Matcher that casts each item to OrderGoods and returns what CampaignUtil.isSameGoodsNo reports
 * for it against the goods list held since construction; a registered PatchProxy patch can answer
 * instead.
 */
package com.sankuai.erp.waiter.ng.campaign.util;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoods;

import java.util.List;

/**
 * Tests OrderGoods items against the goods list via isSameGoodsNo. GoodsListMatchFilter takes
 * the same list but calls isGoodsInList.
 */
public final class GoodsListFilter implements CollectionUtils2.Matcher2 {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Raw List stored by reference; the constructor makes no copy.
     */
    private final List goods;

    public GoodsListFilter(final List goods) {
        this.goods = goods;
    }

    @Override
    public boolean compare(Object item) {
        // A patch registered for compare returns its own Boolean, bypassing isSameGoodsNo.
        if (PatchProxy.isSupport(new Object[]{item}, this, patchRedirect, false, "ab2359838bff743a1e5514e6a9ec26a1", 4611686018427387904L, new Class[]{Object.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{item}, this, patchRedirect, false, "ab2359838bff743a1e5514e6a9ec26a1", new Class[]{Object.class}, Boolean.TYPE)).booleanValue();
        }
        // Non-OrderGoods items throw ClassCastException.
        return CampaignUtil.isSameGoodsNo(goods, (OrderGoods) item);
    }
}
