/*
 * 从菜单上另选的档位菜品（赠菜、加价购、商品包等）：规格在同步来的商品配置里（单品或单独售卖的套餐），且今天没有停售。
 */
package com.sankuai.ng.deal.common.sdk.campaign;

import com.sankuai.ng.deal.data.sdk.service.DataServiceFacade;
import com.sankuai.ng.deal.sdk.DealOperations;
import com.sankuai.ng.kmp.business.deal.stock.beans.GoodsStockInfo;

public class DefaultCampaignLevelMatcher implements CampaignLevelMatcher {

    @Override
    public boolean isSkuMatched(long skuId) {
        // A SKU counts as known if it is either a single item or a combo SKU. It is rejected
        // before any stock query only when both lookups return null.
        if (DataServiceFacade.getInstance().getSkuInfo(skuId) == null
                && DataServiceFacade.getInstance().getComboBySkuId(skuId) == null) {
            return false;
        }
        GoodsStockInfo stock = DealOperations.getStockOperations().getStockItem(skuId);
        // No stock record is treated as no stop-sale, so the SKU is offered. It is refused only
        // when a record exists and is marked as stopped for today.
        return stock == null || !stock.isSaleStopToday();
    }
}
