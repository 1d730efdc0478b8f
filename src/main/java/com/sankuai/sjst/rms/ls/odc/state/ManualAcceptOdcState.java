/*
 * Manual branch of DispatchOdcState; it ends the flow after notifying devices and sends no status
 * acknowledgement and places no order.
 */
package com.sankuai.sjst.rms.ls.odc.state;

import com.sankuai.sjst.rms.ls.common.push.MessageEnum;
import com.sankuai.sjst.rms.ls.odc.service.OdcVerifyService;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * 待手动接单：任务仍可处理时通知各设备有新的顾客点餐订单
 */
@Singleton
public class ManualAcceptOdcState extends AbstractOdcState {

    @Inject
    OdcVerifyService odcVerifyService;

    @Inject
    public ManualAcceptOdcState() {
    }

    @Override
    public void handle(OdcContext context) {
        odcVerifyService.verifyProcessable(odcOrderService.getTask(context.getTaskId()));
        // The new-order alert goes out before the page refresh, and neither is sent if
        // verification throws.
        msgSendHelper.broadcast(MessageEnum.ODC_NEW_ORDER);
        msgSendHelper.broadcast(MessageEnum.ODC_REFRESH_PAGE);
    }
}
