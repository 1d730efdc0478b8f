/*
 * Shared Action whose only effect on run is a call to
 * GoodsOperationLogManager.onOperationComplete; INSTANCE is the sole object since nothing outside
 * can construct one.
 */
package com.sankuai.ng.deal.order.sdk;

import com.sankuai.ng.deal.common.sdk.goodsOperationLog.GoodsOperationLogManager;

import io.reactivex.functions.Action;

final class GoodsLogActionF implements Action {
    private static final GoodsLogActionF INSTANCE = new GoodsLogActionF();

    private GoodsLogActionF() {
    }

    public static Action getInstance() {
        return INSTANCE;
    }

    @Override
    public void run() {
        GoodsOperationLogManager.onOperationComplete();
    }
}
