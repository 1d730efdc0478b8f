/*
 * Same sequence as RejectOdcState but with REJECT_TIMEOUT, so the stored status tells a timeout
 * apart from a manual refusal.
 */
package com.sankuai.sjst.rms.ls.odc.state;

import com.sankuai.sjst.rms.ls.common.constant.odc.TaskStatusEnum;
import com.sankuai.sjst.rms.ls.common.push.MessageEnum;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * 超时拒单：任务超时未处理，向接单中心回执超时拒单并刷新各设备的接单页
 */
@Singleton
public class TimeoutRejectOdcState extends AbstractOdcState {

    @Inject
    public TimeoutRejectOdcState() {
    }

    @Override
    public void handle(OdcContext context) {
        // The center is told before the local status, so a failed call leaves the local record
        // unchanged.
        acceptOrderCenterService.ackStatus(context.getTaskId(), TaskStatusEnum.REJECT_TIMEOUT, context.getReason(), null);
        odcOrderService.updateStatus(context.getTaskId(), TaskStatusEnum.REJECT_TIMEOUT, context.getReason());
        msgSendHelper.broadcast(MessageEnum.ODC_REFRESH_PAGE);
    }
}
