/*
 * Marks one cart item to be served later through a synchronous deal call. It logs and reports the
 * attempt whatever the outcome, and clears the cart view only when the call succeeds.
 */
package com.sankuai.ng.business.shoppingcart.mobile.cart.waiter.handler;

import com.sankuai.ng.business.shoppingcart.mobile.cart.waiter.CartWaiterContract;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.deal.common.sdk.monitor.MonitorHelper;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.ng.deal.sdk.DealOperations;

import java.util.Collections;

class LaterGoodsHandler implements GoodsHandler{
    @Override
    public void handle(IGoods goods, CartWaiterContract.CartView view) {
        boolean success = DealOperations.getInstance().setServeLater(true, Collections.singletonList(goods.getUUID()));
        Logger2.info("LaterGoodsHandler", "", "uuid=" + goods.getUUID() + ",result=" + success);
        MonitorHelper.report("", MonitorHelper.buildParams(new String[]{"goods", MonitorHelper.goodsInfo(goods)}));
        // On failure the view keeps its current state, so the user can retry.
        if (success) {
            view.onClear();
        }
    }
}
