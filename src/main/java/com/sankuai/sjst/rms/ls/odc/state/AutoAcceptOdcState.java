/*
 * Auto-accept branch chosen by DispatchOdcState: it checks the stored task, then runs pre-accept,
 * order placement and finish inline.
 */
package com.sankuai.sjst.rms.ls.odc.state;

import com.sankuai.sjst.rms.ls.common.push.MessageEnum;
import com.sankuai.sjst.rms.ls.odc.service.OdcVerifyService;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * 自动接单：校验任务可处理后按预接单流程接单，并通知各设备已自动接单
 */
@Singleton
public class AutoAcceptOdcState extends AbstractOdcState {

    @Inject
    OdcVerifyService odcVerifyService;

    @Inject
    PreAcceptOdcState preAcceptOdcState;

    @Inject
    public AutoAcceptOdcState() {
    }

    @Override
    public void handle(OdcContext context) {
        odcVerifyService.verifyProcessable(odcOrderService.getTask(context.getTaskId()));
        preAcceptOdcState.handle(context);
        // Sent only after pre-accept returns, so a failure while placing the order leaves devices
        // unnotified.
        msgSendHelper.broadcast(MessageEnum.ODC_AUTO_ACCEPT_SUCCESS);
    }
}
