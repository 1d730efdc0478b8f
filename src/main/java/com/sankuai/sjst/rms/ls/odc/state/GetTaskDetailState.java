/*
 * Runs between AckGetTaskOdcState and DispatchOdcState; the center is acknowledged before the
 * local status changes.
 */
package com.sankuai.sjst.rms.ls.odc.state;

import com.sankuai.sjst.rms.ls.common.constant.odc.TaskStatusEnum;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * 取任务详情：确认接单中心仍有此任务，回执已取详情，交给分派
 */
@Singleton
public class GetTaskDetailState extends AbstractOdcState {

    @Inject
    DispatchOdcState dispatchOdcState;

    @Inject
    public GetTaskDetailState() {
    }

    @Override
    public void handle(OdcContext context) {
        // The returned order is discarded here; PushTradeOdcState queries the center again when it
        // places the order.
        acceptOrderCenterService.queryOrder(context.getTaskId());
        acceptOrderCenterService.ackStatus(context.getTaskId(), TaskStatusEnum.PUSH_DETAIL_SUCCESS, null, null);
        odcOrderService.updateStatus(context.getTaskId(), TaskStatusEnum.PUSH_DETAIL_SUCCESS, null);
        dispatchOdcState.handle(context);
    }
}
