/*
 * Matcher over GoodsDiscountElementRuleTO items that returns CampaignUtil.isSkuMatchRule for each
 * with the PosGoodsSkuV1TO given at construction; PatchProxy may first hand the call to a patch.
 */
package com.sankuai.erp.waiter.ng.campaign.util;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosGoodsSkuV1TO;
import com.sankuai.sjst.rms.promotioncenter.thrift.campaign.model.rule.GoodsDiscountElementRuleTO;

/**
 * SkuIdFilter holds the same sku type but tests Long items with isSkuIdMatch.
 */
public final class SkuRuleFilter implements CollectionUtils2.Matcher2 {
    public static ChangeQuickRedirect patchRedirect;
    private final PosGoodsSkuV1TO sku;

    public SkuRuleFilter(final PosGoodsSkuV1TO sku) {
        this.sku = sku;
    }

    @Override
    public boolean compare(Object item) {
        if (PatchProxy.isSupport(new Object[]{item}, this, patchRedirect, false, "b6806227b187eec8706d9c01e0013a8c", 4611686018427387904L, new Class[]{Object.class}, Boolean.TYPE)) {
            // The patched path unboxes the patch's Boolean and returns it.
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{item}, this, patchRedirect, false, "b6806227b187eec8706d9c01e0013a8c", new Class[]{Object.class}, Boolean.TYPE)).booleanValue();
        }
        // The sku goes first and the rule second; a wrong item type throws ClassCastException.
        return CampaignUtil.isSkuMatchRule(sku, (GoodsDiscountElementRuleTO) item);
    }
}
