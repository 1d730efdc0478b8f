/*
 * Matcher that casts each item to OrderGoods and returns CampaignUtil.isGoodsInList for it against
 * a goods list fixed at construction, with PatchProxy allowed to substitute a patched result.
 */
package com.sankuai.erp.waiter.ng.campaign.util;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoods;

import java.util.List;

/**
 * Tests OrderGoods items with isGoodsInList against the stored list. GoodsListFilter takes the
 * same list but calls isSameGoodsNo.
 */
public final class GoodsListMatchFilter implements CollectionUtils2.Matcher2 {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * The caller's raw List reference is kept as is, without a copy.
     */
    private final List goods;

    public GoodsListMatchFilter(final List goods) {
        this.goods = goods;
    }

    @Override
    public boolean compare(Object item) {
        // The patched path unboxes and returns the patch's Boolean instead of calling
        // isGoodsInList.
        if (PatchProxy.isSupport(new Object[]{item}, this, patchRedirect, false, "b93eabb996bfe751e8c825c533dfa29a", 4611686018427387904L, new Class[]{Object.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{item}, this, patchRedirect, false, "b93eabb996bfe751e8c825c533dfa29a", new Class[]{Object.class}, Boolean.TYPE)).booleanValue();
        }
        // The list goes first and the item second.
        return CampaignUtil.isGoodsInList(goods, (OrderGoods) item);
    }
}
