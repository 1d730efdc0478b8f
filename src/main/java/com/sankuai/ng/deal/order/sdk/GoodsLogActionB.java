/*
 * Action with no fields whose run only calls GoodsOperationLogManager.onOperationComplete; its
 * private constructor leaves INSTANCE as the single object that getInstance hands out.
 */
package com.sankuai.ng.deal.order.sdk;

import com.sankuai.ng.deal.common.sdk.goodsOperationLog.GoodsOperationLogManager;

import io.reactivex.functions.Action;

final class GoodsLogActionB implements Action {
    private static final GoodsLogActionB INSTANCE = new GoodsLogActionB();

    private GoodsLogActionB() {
    }

    public static Action getInstance() {
        return INSTANCE;
    }

    @Override
    public void run() {
        GoodsOperationLogManager.onOperationComplete();
    }
}
