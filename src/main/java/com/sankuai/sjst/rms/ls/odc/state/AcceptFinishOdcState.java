/*
 * Reached from PushTradeOdcState after an order is placed, and from DispatchOdcState for pay-only
 * tasks; it places nothing itself.
 */
package com.sankuai.sjst.rms.ls.odc.state;

import com.sankuai.sjst.rms.ls.common.constant.odc.TaskStatusEnum;
import com.sankuai.sjst.rms.ls.common.push.MessageEnum;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * 接单完成：向接单中心回执接单，记下本地状态，通知各设备刷新接单页
 */
@Singleton
public class AcceptFinishOdcState extends AbstractOdcState {

    @Inject
    public AcceptFinishOdcState() {
    }

    @Override
    public void handle(OdcContext context) {
        // The center is told first; if that call throws, the local status update and the broadcast
        // are skipped.
        acceptOrderCenterService.ackStatus(context.getTaskId(), TaskStatusEnum.ACCEPT, null, null);
        odcOrderService.updateStatus(context.getTaskId(), TaskStatusEnum.ACCEPT, null);
        msgSendHelper.broadcast(MessageEnum.ODC_REFRESH_PAGE);
    }
}
