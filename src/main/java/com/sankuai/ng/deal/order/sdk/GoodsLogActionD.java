/*
 * Stateless Action reused through getInstance: each run calls
 * GoodsOperationLogManager.onOperationComplete, and no other object of this class can exist
 * because the constructor is private.
 */
package com.sankuai.ng.deal.order.sdk;

import com.sankuai.ng.deal.common.sdk.goodsOperationLog.GoodsOperationLogManager;

import io.reactivex.functions.Action;

final class GoodsLogActionD implements Action {
    private static final GoodsLogActionD INSTANCE = new GoodsLogActionD();

    private GoodsLogActionD() {
    }

    public static Action getInstance() {
        return INSTANCE;
    }

    @Override
    public void run() {
        GoodsOperationLogManager.onOperationComplete();
    }
}
