/*
 * Adapts CustomDiscountHelper.getGoodsCampaignId to the CollectionUtils2.Transfer interface
 * through one shared stateless instance. The input is cast to IGoods, so any other element type
 * throws ClassCastException.
 */
package com.sankuai.ng.business.discount;

import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;

final class GoodsCampaignIdMapper implements CollectionUtils2.Transfer {

    private static final GoodsCampaignIdMapper INSTANCE = new GoodsCampaignIdMapper();

    private GoodsCampaignIdMapper() {
    }

    public static CollectionUtils2.Transfer getInstance() {
        return INSTANCE;
    }

    @Override
    public Object transferTo(Object o) {
        return CustomDiscountHelper.getGoodsCampaignId((IGoods) o);
    }
}
