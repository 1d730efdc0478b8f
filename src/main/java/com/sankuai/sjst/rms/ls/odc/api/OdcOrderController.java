/*
 * Thin HTTP layer over OdcManager for the accept flow. The list-style queries (by status, by
 * search, by trade order id) all go through toList, which turns the cloud's OdcOrdersResp into an
 * OdcOrderListTO whose item list is never null. Accept and reject carry the current account id as
 * the operator, and OdcManager runs them under its own lock. The detail lookup unwraps the cloud
 * response to its order TO.
 */
package com.sankuai.sjst.rms.ls.odc.api;

import com.sankuai.sjst.local.server.annotation.RestController;
import com.sankuai.sjst.rms.ls.common.cloud.response.OdcOrderStatisticResp;
import com.sankuai.sjst.rms.ls.common.cloud.response.OdcOrderTO;
import com.sankuai.sjst.rms.ls.common.cloud.response.OdcOrdersResp;
import com.sankuai.sjst.rms.ls.common.cloud.response.OdcOrderResp;
import com.sankuai.sjst.rms.ls.common.context.RequestContext;
import com.sankuai.sjst.rms.ls.odc.service.OdcOrderService;
import com.sankuai.sjst.rms.ls.odc.service.impl.OdcManager;
import com.sankuai.sjst.rms.ls.odc.to.OdcOrderListTO;
import com.sankuai.sjst.rms.ls.order.to.OrderTO;
import com.sankuai.sjst.rms.ls.push.service.MsgCenterSender;

import java.util.ArrayList;

import javax.inject.Inject;
import javax.inject.Singleton;

import dagger.Lazy;

/**
 * 扫码点餐接单接口：待办/已处理列表、详情、统计、搜索，接单与拒单
 */
@Singleton
@RestController
public class OdcOrderController {

    @Inject
    public OdcManager odcManager;

    @Inject
    public OdcOrderService odcOrderService;

    @Inject
    public Lazy<MsgCenterSender> msgCenterSender;

    @Inject
    public OdcOrderController() {
    }

    /**
     * GET /api/v1/odc/orders：按状态分页查询接单任务
     */
    public OdcOrderListTO queryOrders(int status, int pageNo, int pageSize) {
        return toList(odcManager.queryOrders(status, pageNo, pageSize));
    }

    /**
     * GET /api/v1/odc/orders/{id}：任务详情
     */
    public OdcOrderTO queryOrder(long taskId) {
        OdcOrderResp resp = odcManager.queryOrder(taskId);
        // A null cloud response gives null here rather than an error. Cloud failures reach this
        // point as RmsException thrown by the lower layer.
        return resp == null ? null : resp.getOrderTO();
    }

    /**
     * GET /api/v1/odc/orders/statistic
     */
    public OdcOrderStatisticResp queryStatistic(Integer source) {
        return odcManager.queryStatistic(source);
    }

    /**
     * GET /api/v1/odc/orders/search
     */
    public OdcOrderListTO searchOrders(String viewStatusList, Integer pageNo, Integer pageSize, Integer orderSource,
                                       String bookPhone, Long beginTime, Long endTime) {
        return toList(odcManager.searchOrders(viewStatusList, pageNo, pageSize, orderSource, bookPhone, beginTime,
                endTime));
    }

    /**
     * GET /api/v1/odc/orders/trade-order-id：按店内订单号查询任务
     */
    public OdcOrderListTO queryByTradeOrderId(Integer orderSource, String tradeOrderId) {
        return toList(odcManager.searchByBusinessOrderNo(orderSource, tradeOrderId));
    }

    /**
     * POST /api/v1/odc/orders/{taskId}/accept
     */
    public OrderTO accept(long taskId) {
        // Returns the in-store order produced by the accept flow. The id and local status checks
        // in OdcManager may throw before any state runs.
        return odcManager.accept(taskId, operator());
    }

    /**
     * POST /api/v1/odc/orders/{taskId}/reject
     */
    public Boolean reject(long taskId, String reason) {
        return odcManager.reject(taskId, reason, operator());
    }

    /**
     * Converts the account id to a string the same way the config controller does: a null account
     * id stays null.
     */
    private static String operator() {
        Integer accountId = RequestContext.getAccountId();
        return accountId == null ? null : String.valueOf(accountId);
    }

    /**
     * Example: a null resp gives an empty list and leaves the total count unset here. A resp with
     * null items and totalCount 5 gives an empty list with count 5. A null totalCount becomes 0.
     */
    private static OdcOrderListTO toList(OdcOrdersResp resp) {
        OdcOrderListTO list = new OdcOrderListTO();
        // Assigned first so the item list is never null, even when resp or its item list is
        // missing.
        list.setItemList(new ArrayList<>());
        if (resp != null) {
            if (resp.getOrderItemTos() != null) {
                list.setItemList(resp.getOrderItemTos());
            }
            list.setTotalCount(resp.getTotalCount() == null ? 0 : resp.getTotalCount());
        }
        return list;
    }
}
