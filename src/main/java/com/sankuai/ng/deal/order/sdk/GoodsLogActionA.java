/*
 * Stateless RxJava Action whose run calls GoodsOperationLogManager.onOperationComplete with no
 * arguments; the private constructor makes INSTANCE the only object, so every getInstance caller
 * shares it.
 */
package com.sankuai.ng.deal.order.sdk;

import com.sankuai.ng.deal.common.sdk.goodsOperationLog.GoodsOperationLogManager;

import io.reactivex.functions.Action;

final class GoodsLogActionA implements Action {
    private static final GoodsLogActionA INSTANCE = new GoodsLogActionA();

    private GoodsLogActionA() {
    }

    public static Action getInstance() {
        return INSTANCE;
    }

    @Override
    public void run() {
        GoodsOperationLogManager.onOperationComplete();
    }
}
