/*
 * Matcher over Long items that accepts those CampaignUtil.isSkuIdMatch pairs with one
 * PosGoodsSkuV1TO fixed at construction; a registered PatchProxy patch can answer instead.
 */
package com.sankuai.erp.waiter.ng.campaign.util;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosGoodsSkuV1TO;

/**
 * SkuRuleFilter holds the same sku type but tests GoodsDiscountElementRuleTO items with
 * isSkuMatchRule.
 */
public final class SkuIdFilter implements CollectionUtils2.Matcher2 {
    public static ChangeQuickRedirect patchRedirect;
    private final PosGoodsSkuV1TO sku;

    public SkuIdFilter(final PosGoodsSkuV1TO sku) {
        this.sku = sku;
    }

    @Override
    public boolean compare(Object item) {
        if (PatchProxy.isSupport(new Object[]{item}, this, patchRedirect, false, "918392da7be305f50f073cefe1f26837", 4611686018427387904L, new Class[]{Object.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{item}, this, patchRedirect, false, "918392da7be305f50f073cefe1f26837", new Class[]{Object.class}, Boolean.TYPE)).booleanValue();
        }
        // A null item passes the Long cast; other types throw ClassCastException.
        return CampaignUtil.isSkuIdMatch(sku, (Long) item);
    }
}
