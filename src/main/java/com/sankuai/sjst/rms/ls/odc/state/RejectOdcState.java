/*
 * Manual reject step; unlike the timeout variant it records REJECT, and it places or cancels no
 * order itself.
 */
package com.sankuai.sjst.rms.ls.odc.state;

import com.sankuai.sjst.rms.ls.common.constant.odc.TaskStatusEnum;
import com.sankuai.sjst.rms.ls.common.push.MessageEnum;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * 拒单：向接单中心回执拒单（带原因），记下本地状态，通知各设备刷新接单页
 */
@Singleton
public class RejectOdcState extends AbstractOdcState {

    @Inject
    public RejectOdcState() {
    }

    @Override
    public void handle(OdcContext context) {
        // The reason goes to both the center and the local record; a null reason is passed on as
        // is.
        acceptOrderCenterService.ackStatus(context.getTaskId(), TaskStatusEnum.REJECT, context.getReason(), null);
        odcOrderService.updateStatus(context.getTaskId(), TaskStatusEnum.REJECT, context.getReason());
        msgSendHelper.broadcast(MessageEnum.ODC_REFRESH_PAGE);
    }
}
