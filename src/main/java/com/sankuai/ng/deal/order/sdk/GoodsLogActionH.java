/*
 * Stateless Action that calls GoodsOperationLogManager.onOperationComplete each time it runs; the
 * private constructor keeps INSTANCE the only object getInstance can return.
 */
package com.sankuai.ng.deal.order.sdk;

import com.sankuai.ng.deal.common.sdk.goodsOperationLog.GoodsOperationLogManager;

import io.reactivex.functions.Action;

final class GoodsLogActionH implements Action {
    private static final GoodsLogActionH INSTANCE = new GoodsLogActionH();

    private GoodsLogActionH() {
    }

    public static Action getInstance() {
        return INSTANCE;
    }

    @Override
    public void run() {
        GoodsOperationLogManager.onOperationComplete();
    }
}
