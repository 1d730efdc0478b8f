/*
 * Wraps one goods-special campaign element rule as a CollectionUtils2.Matcher2, so collection
 * helpers can test each element against the rule's SKU through OrderCartAddFactory.isSkuMatch;
 * compare casts its argument to OrderDishBean, so other element types throw ClassCastException.
 */
package com.sankuai.erp.waiter.ng.dish.menu.factory;

import com.sankuai.erp.waiter.ng.order.bean.OrderDishBean;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.GoodsSpecialCampaign;

public final class GoodsSpecialRuleMatcher implements CollectionUtils2.Matcher2 {
    private final GoodsSpecialCampaign.GoodsSpecialCampaignElementRule elementRule;

    public GoodsSpecialRuleMatcher(GoodsSpecialCampaign.GoodsSpecialCampaignElementRule elementRule) {
        this.elementRule = elementRule;
    }

    @Override
    public boolean compare(Object o) {
        return OrderCartAddFactory.isSkuMatch(elementRule, (OrderDishBean) o);
    }
}
