/*
 * Action holding no state; run calls GoodsOperationLogManager.onOperationComplete, and the private
 * constructor means every getInstance call returns the one INSTANCE.
 */
package com.sankuai.ng.deal.order.sdk;

import com.sankuai.ng.deal.common.sdk.goodsOperationLog.GoodsOperationLogManager;

import io.reactivex.functions.Action;

final class GoodsLogActionE implements Action {
    private static final GoodsLogActionE INSTANCE = new GoodsLogActionE();

    private GoodsLogActionE() {
    }

    public static Action getInstance() {
        return INSTANCE;
    }

    @Override
    public void run() {
        GoodsOperationLogManager.onOperationComplete();
    }
}
