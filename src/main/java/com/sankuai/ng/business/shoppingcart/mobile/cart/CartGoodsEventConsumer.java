/*
 * Consumer bound to a presenter and one goods item. Each value is cast to CampaignApplyEvent and
 * passed with both to BaseCartPresenter.handleGoodsEvent, so every event is handled in terms of
 * that single item.
 */
package com.sankuai.ng.business.shoppingcart.mobile.cart;

import com.sankuai.ng.deal.common.events.CampaignApplyEvent;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;

import io.reactivex.functions.Consumer;

class CartGoodsEventConsumer implements Consumer {
    private final BaseCartPresenter presenter;
    private final IGoods goods;

    public CartGoodsEventConsumer(final BaseCartPresenter presenter, final IGoods goods) {
        this.presenter = presenter;
        this.goods = goods;
    }

    @Override
    public void accept(final Object o) {
        BaseCartPresenter.handleGoodsEvent(this.presenter, this.goods, (CampaignApplyEvent) o);
    }
}
