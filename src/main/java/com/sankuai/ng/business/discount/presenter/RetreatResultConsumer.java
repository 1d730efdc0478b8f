/*
 * RxJava Consumer that receives a Boolean retreat judgement. It hands that value to the
 * presenter's onRetreatJudged, together with the goods list, cart item and listener captured at
 * creation. Those captured values are fixed for the instance, so each judgement request needs its
 * own consumer from create.
 */
package com.sankuai.ng.business.discount.presenter;

import com.sankuai.ng.business.shoppingcart.vo.CartItem;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * Function: 打折 - presenter
 */
final class RetreatResultConsumer implements Consumer {
    private final CampaignOperatePresenter presenter;
    private final List goods;
    private final CartItem cartItem;
    private final CampaignOperatePresenter.GoodsRetreatListener callback;

    private RetreatResultConsumer(CampaignOperatePresenter presenter, List goods, CartItem cartItem, CampaignOperatePresenter.GoodsRetreatListener callback) {
        this.presenter = presenter;
        this.goods = goods;
        this.cartItem = cartItem;
        this.callback = callback;
    }

    /**
     * The only way to build one, since the constructor is private; all four references are stored
     * as given.
     */
    public static Consumer create(CampaignOperatePresenter presenter, List goods, CartItem cartItem, CampaignOperatePresenter.GoodsRetreatListener callback) {
        return new RetreatResultConsumer(presenter, goods, cartItem, callback);
    }

    @Override
    public void accept(final Object value) throws Exception {
        presenter.onRetreatJudged(goods, cartItem, callback, (Boolean) value);
    }
}
