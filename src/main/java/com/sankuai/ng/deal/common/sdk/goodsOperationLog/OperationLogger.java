/*
 * 记录菜品的敏感操作（如下单前退菜）：写入应用日志，含订单号、操作类型与菜品。
 */
package com.sankuai.ng.deal.common.sdk.goodsOperationLog;

import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.deal.common.sdk.goodsOperationLog.operation.OperationRequest;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;

public final class OperationLogger {
    private static final String TAG = "OperationLogger";

    private OperationLogger() {
    }

    public static void log(OperationRequest request) {
        // Writes each item as name, x, count and a space, so a count-2 item named Rice becomes
        // "Ricex2 ". Null items are skipped, and a null list leaves the text empty.
        StringBuilder goods = new StringBuilder();
        if (request.getGoods() != null) {
            for (IGoods item : request.getGoods()) {
                if (item != null) {
                    goods.append(item.getName()).append('x').append(item.getCount()).append(' ');
                }
            }
        }
        // request must not be null. The goods text may be empty, and an unset type shows as 0.
        Logger2.info(TAG, "菜品操作日志, orderId=" + request.getOrderId() + ", operationType="
                + request.getOperationType() + ", goods=" + goods);
    }
}
