/*
 * Maps each IGoods to whatever CustomDiscountHelper.showCampaign returns. It holds no state, and
 * getInstance returns the one instance created when the class loads.
 */
package com.sankuai.ng.business.discount;

import com.annimon.stream.function.Function;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;

final class ShowCampaignFunction implements Function<IGoods, Object> {

    private static final ShowCampaignFunction INSTANCE = new ShowCampaignFunction();

    private ShowCampaignFunction() {
    }

    public static Function<IGoods, Object> getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(IGoods goods) {
        return CustomDiscountHelper.showCampaign(goods);
    }
}
