/*
 * 记录退菜与撤单的敏感操作（不打印退菜单）：写入应用日志，退菜含操作说明与各菜品的退菜数量，撤单含订单号。
 */
package com.sankuai.ng.deal.common.sdk.goodsOperationLog;

import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.commonutils.JsonUtils;
import com.sankuai.ng.deal.common.sdk.goodsOperationLog.operation.OperationRequest;
import com.sankuai.ng.deal.data.sdk.bean.goods.GoodsRetreatCountBean;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;

import java.util.Map;

public final class GoodsOperationLogHelper {
    private static final String TAG = "GoodsOperationLogHelper";

    private GoodsOperationLogHelper() {
    }

    public static void logRetreat(Map<String, GoodsRetreatCountBean> counts, String action) {
        // The counts map is turned into JSON by JsonUtils and appended after the action text, so
        // each goods' retreat count appears in one log line.
        Logger2.info(TAG, action + "不打印退菜单, counts=" + JsonUtils.toJson(counts));
    }

    /**
     * 撤单时取消打印退菜单
     */
    public static void recordSkipPrint(Order order) {
        // A null order logs orderId=null instead of failing.
        Logger2.info(TAG, "撤单不打印退菜单, orderId=" + (order == null ? null : order.getOrderId()));
    }

    /**
     * 记录一条菜品操作日志，action 为操作说明
     */
    public static void record(OperationRequest request, String action) {
        // request must not be null. No separator is inserted between action and orderId, so action
        // must end with its own delimiter; the same request then goes to OperationLogger for the
        // goods detail.
        Logger2.info(TAG, action + "orderId=" + request.getOrderId());
        OperationLogger.log(request);
    }
}
