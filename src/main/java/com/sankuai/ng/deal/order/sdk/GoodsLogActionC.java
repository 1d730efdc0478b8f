/*
 * Single shared Action: run invokes GoodsOperationLogManager.onOperationComplete and nothing else,
 * and because the constructor is private, getInstance always returns the same INSTANCE.
 */
package com.sankuai.ng.deal.order.sdk;

import com.sankuai.ng.deal.common.sdk.goodsOperationLog.GoodsOperationLogManager;

import io.reactivex.functions.Action;

final class GoodsLogActionC implements Action {
    private static final GoodsLogActionC INSTANCE = new GoodsLogActionC();

    private GoodsLogActionC() {
    }

    public static Action getInstance() {
        return INSTANCE;
    }

    @Override
    public void run() {
        GoodsOperationLogManager.onOperationComplete();
    }
}
