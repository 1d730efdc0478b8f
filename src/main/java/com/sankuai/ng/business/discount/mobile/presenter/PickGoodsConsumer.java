/*
 * Routes the pick-goods dialog result back to the presenter. Each IGoods received is added,
 * through addGoodsFromResult, to the cart item captured at construction, and any exception from
 * that call propagates out of accept.
 */
package com.sankuai.ng.business.discount.mobile.presenter;

import com.sankuai.ng.business.shoppingcart.vo.CartItem;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;

import io.reactivex.functions.Consumer;

class PickGoodsConsumer implements Consumer {
    private final CampaignPickPresenter presenter;
    private final CartItem item;

    public PickGoodsConsumer(CampaignPickPresenter presenter, CartItem item) {
        this.presenter = presenter;
        this.item = item;
    }

    @Override
    public void accept(Object obj) throws Exception {
        presenter.addGoodsFromResult(item, (IGoods) obj);
    }
}
