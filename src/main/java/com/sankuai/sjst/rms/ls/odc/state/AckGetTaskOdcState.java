/*
 * Entry step for a pushed task; it runs the detail and dispatch steps inline, so one call can
 * reach order placement.
 */
package com.sankuai.sjst.rms.ls.odc.state;

import com.sankuai.sjst.rms.ls.common.constant.odc.TaskStatusEnum;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * 收到新任务：登记本地记录，向接单中心回执已收到任务，再去取任务详情
 */
@Singleton
public class AckGetTaskOdcState extends AbstractOdcState {

    @Inject
    GetTaskDetailState getTaskDetailState;

    @Inject
    public AckGetTaskOdcState() {
    }

    @Override
    public void handle(OdcContext context) {
        // Creates the local record, with the task's action, before any status is written for it.
        odcOrderService.registerTask(context.getTaskId(), context.getAction());
        acceptOrderCenterService.ackStatus(context.getTaskId(), TaskStatusEnum.PUSH_SUCCESS, null, null);
        odcOrderService.updateStatus(context.getTaskId(), TaskStatusEnum.PUSH_SUCCESS, null);
        getTaskDetailState.handle(context);
    }
}
