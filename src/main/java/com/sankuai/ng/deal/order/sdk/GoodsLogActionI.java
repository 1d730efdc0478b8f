/*
 * Single-instance Action: run forwards to GoodsOperationLogManager.onOperationComplete with no
 * arguments, and getInstance always returns the same object since construction is private.
 */
package com.sankuai.ng.deal.order.sdk;

import com.sankuai.ng.deal.common.sdk.goodsOperationLog.GoodsOperationLogManager;

import io.reactivex.functions.Action;

final class GoodsLogActionI implements Action {
    private static final GoodsLogActionI INSTANCE = new GoodsLogActionI();

    private GoodsLogActionI() {
    }

    public static Action getInstance() {
        return INSTANCE;
    }

    @Override
    public void run() {
        GoodsOperationLogManager.onOperationComplete();
    }
}
