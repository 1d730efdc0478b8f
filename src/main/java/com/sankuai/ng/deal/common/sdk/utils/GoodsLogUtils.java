/*
 * 把菜品及其订单转成一条菜品操作日志（OperationRequest），交给 GoodsOperationLogHelper 记录。
 */
package com.sankuai.ng.deal.common.sdk.utils;

import com.sankuai.ng.deal.common.sdk.goodsOperationLog.operation.OperationRequest;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;

import java.util.Collections;

public final class GoodsLogUtils {

    private GoodsLogUtils() {
    }

    /**
     * goods is wrapped in a single-element list. A null order leaves orderId null, and the order
     * itself is still passed on.
     */
    public static OperationRequest toOperationLog(IGoods goods, Order order) {
        return OperationRequest.create().order(order).goods(Collections.singletonList(goods))
                .orderId(order == null ? null : order.getOrderId());
    }
}
