/*
 * Action with one shared INSTANCE, created once in the static field; run does nothing but call
 * GoodsOperationLogManager.onOperationComplete, whatever stream it is attached to.
 */
package com.sankuai.ng.deal.order.sdk;

import com.sankuai.ng.deal.common.sdk.goodsOperationLog.GoodsOperationLogManager;

import io.reactivex.functions.Action;

final class GoodsLogActionG implements Action {
    private static final GoodsLogActionG INSTANCE = new GoodsLogActionG();

    private GoodsLogActionG() {
    }

    public static Action getInstance() {
        return INSTANCE;
    }

    @Override
    public void run() {
        GoodsOperationLogManager.onOperationComplete();
    }
}
