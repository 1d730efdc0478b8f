/*
 * Entry point for the accept flow and a pass-through for read queries. onNewTask, accept and
 * reject are synchronized on this singleton, so only one of them runs at a time across all tasks.
 * Each builds a fresh OdcContext and hands it to the first state of its path: get-task
 * acknowledgement for new tasks, pre-accept for accepts, reject for rejects. Accept and reject
 * first validate the id and the local status, so a task already pre-accepted, accepted, rejected
 * or cancelled fails fast with the matching error. Read methods are not synchronized and go
 * straight to the accept center.
 */
package com.sankuai.sjst.rms.ls.odc.service.impl;

import com.sankuai.sjst.rms.ls.common.cloud.response.OdcOrderResp;
import com.sankuai.sjst.rms.ls.common.cloud.response.OdcOrderStatisticResp;
import com.sankuai.sjst.rms.ls.common.cloud.response.OdcOrdersResp;
import com.sankuai.sjst.rms.ls.common.exception.RmsException;
import com.sankuai.sjst.rms.ls.common.msg.constants.ExceptionCode;
import com.sankuai.sjst.rms.ls.odc.helper.MsgSendHelper;
import com.sankuai.sjst.rms.ls.odc.service.AcceptOrderCenterService;
import com.sankuai.sjst.rms.ls.odc.service.OdcOrderService;
import com.sankuai.sjst.rms.ls.odc.state.AckGetTaskOdcState;
import com.sankuai.sjst.rms.ls.odc.state.OdcContext;
import com.sankuai.sjst.rms.ls.odc.state.PreAcceptOdcState;
import com.sankuai.sjst.rms.ls.odc.state.PushTradeOdcState;
import com.sankuai.sjst.rms.ls.odc.state.RejectOdcState;
import com.sankuai.sjst.rms.ls.odc.state.TimeoutRejectOdcState;
import com.sankuai.sjst.rms.ls.order.service.DcOrderService;
import com.sankuai.sjst.rms.ls.order.to.OrderTO;
import com.sankuai.sjst.rms.ls.push.service.MsgCenterSender;

import javax.inject.Inject;
import javax.inject.Singleton;

import dagger.Lazy;
import lombok.extern.slf4j.Slf4j;

/**
 * 接单流程的入口：新任务进入流程，服务员接单、拒单，超时拒单；同一任务的处理串行进行。
 * 列表、详情、统计与搜索直接查询接单中心
 */
@Slf4j
@Singleton
public class OdcManager {

    @Inject
    AcceptOrderCenterService acceptOrderCenterService;

    @Inject
    OdcOrderService odcOrderService;

    @Inject
    AckGetTaskOdcState ackGetTaskOdcState;

    @Inject
    PreAcceptOdcState preAcceptOdcState;

    @Inject
    Lazy<PushTradeOdcState> pushTradeOdcState;

    @Inject
    RejectOdcState rejectOdcState;

    @Inject
    TimeoutRejectOdcState timeoutRejectOdcState;

    @Inject
    MsgSendHelper msgSendHelper;

    @Inject
    Lazy<MsgCenterSender> msgCenterSender;

    @Inject
    Lazy<DcOrderService.Iface> dcOrderService;

    @Inject
    public OdcManager() {
    }

    /**
     * 云端推来的新任务
     */
    public synchronized void onNewTask(long taskId, Integer action) {
        // New tasks skip the id and local status checks done for accept and reject.
        OdcContext context = new OdcContext(taskId);
        context.setAction(action);
        // The acknowledgement state runs on the caller's thread while the manager lock is held.
        ackGetTaskOdcState.handle(context);
    }

    /**
     * 服务员接单，返回下好的店内订单
     */
    public synchronized OrderTO accept(long taskId, String operator) {
        // Example: taskId 0 or -5 throws ODC_PARAM_ERROR before any database read.
        checkTaskId(taskId);
        // Throws when the local row shows pre-accepted, accepted, rejected or cancelled. No row,
        // or status INIT, lets the accept continue.
        odcOrderService.checkProcessable(taskId);
        OdcContext context = new OdcContext(taskId);
        context.setOperator(operator);
        preAcceptOdcState.handle(context);
        // Returns whatever order the state chain stored on the context during handle.
        return context.getOrder();
    }

    /**
     * 服务员拒单
     */
    public synchronized boolean reject(long taskId, String reason, String operator) {
        checkTaskId(taskId);
        odcOrderService.checkProcessable(taskId);
        OdcContext context = new OdcContext(taskId);
        context.setReason(reason);
        context.setOperator(operator);
        // The reason and operator travel on the context to the reject state.
        rejectOdcState.handle(context);
        // Always true when the method returns; failures surface only as exceptions.
        return true;
    }

    /**
     * Unlike queryOrder, the list queries pass status and paging through without local checks.
     */
    public OdcOrdersResp queryOrders(int status, int pageNo, int pageSize) {
        return acceptOrderCenterService.queryOrders(status, pageNo, pageSize);
    }

    public OdcOrderResp queryOrder(long taskId) {
        // Rejects non-positive ids before calling the cloud.
        checkTaskId(taskId);
        return acceptOrderCenterService.queryOrder(taskId);
    }

    public OdcOrderStatisticResp queryStatistic(Integer source) {
        return acceptOrderCenterService.queryStatistic(source);
    }

    public OdcOrdersResp searchOrders(String viewStatusList, Integer pageNo, Integer pageSize, Integer orderSource,
                                      String bookPhone, Long beginTime, Long endTime) {
        return acceptOrderCenterService.searchOrders(viewStatusList, pageNo, pageSize, orderSource, bookPhone,
                beginTime, endTime);
    }

    public OdcOrdersResp searchByBusinessOrderNo(Integer orderSource, String businessOrderNo) {
        return acceptOrderCenterService.searchByBusinessOrderNo(orderSource, businessOrderNo);
    }

    /**
     * Checks only the sign. Whether the task exists is not checked here.
     */
    private void checkTaskId(long taskId) {
        if (taskId <= 0) {
            throw new RmsException(ExceptionCode.ODC_PARAM_ERROR);
        }
    }
}
