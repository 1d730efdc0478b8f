/*
 * Success callback for updateTempGoods: casts the emission to CampaignApplyEvent and calls
 * EditGoodsHandler.onTempGoodsDone, which refreshes the waiter's cart.
 */
package com.sankuai.ng.business.shoppingcart.mobile.cart.waiter.handler;

import com.sankuai.ng.business.shoppingcart.mobile.cart.waiter.CartWaiterContract;
import com.sankuai.ng.deal.common.events.CampaignApplyEvent;

import io.reactivex.functions.Consumer;

class TempGoodsDoneConsumer implements Consumer {
    private final CartWaiterContract.CartView waiter;

    public TempGoodsDoneConsumer(CartWaiterContract.CartView waiter) {
        this.waiter = waiter;
    }

    @Override
    public void accept(Object obj) throws Exception {
        EditGoodsHandler.onTempGoodsDone(waiter, (CampaignApplyEvent) obj);
    }
}
