/*
 * Shared stateless function that adds the picked goods to the deal and returns the first resulting
 * campaign-apply event as a MaybeSource; confirmGoods uses it as the first step after the combo
 * dialog.
 */
package com.sankuai.ng.business.shoppingcart.pad;

import com.sankuai.ng.deal.common.events.CampaignApplyEvent;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;

import io.reactivex.MaybeSource;
import io.reactivex.functions.Function;

class GoodsEventFetcher implements Function<IGoods, MaybeSource<CampaignApplyEvent>> {

    public static final GoodsEventFetcher INSTANCE = new GoodsEventFetcher();

    @Override
    public MaybeSource<CampaignApplyEvent> apply(IGoods goods) throws Exception {
        return PickGoodsServiceImpl.addGoods(goods);
    }
}
