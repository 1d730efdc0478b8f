/*
 * Success callback for updateGoods: casts the emission to CampaignApplyEvent and lets
 * EditGoodsHandler.onComboEditDone refresh the waiter's cart; it serves every non-temp edit.
 */
package com.sankuai.ng.business.shoppingcart.mobile.cart.waiter.handler;

import com.sankuai.ng.business.shoppingcart.mobile.cart.waiter.CartWaiterContract;
import com.sankuai.ng.deal.common.events.CampaignApplyEvent;

import io.reactivex.functions.Consumer;

class ComboEditDoneConsumer implements Consumer {
    private final CartWaiterContract.CartView waiter;

    public ComboEditDoneConsumer(CartWaiterContract.CartView waiter) {
        this.waiter = waiter;
    }

    @Override
    public void accept(Object obj) throws Exception {
        EditGoodsHandler.onComboEditDone(waiter, (CampaignApplyEvent) obj);
    }
}
