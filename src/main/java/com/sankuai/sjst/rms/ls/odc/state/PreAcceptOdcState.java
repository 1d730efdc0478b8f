/*
 * Used by AutoAcceptOdcState; marks the task PRE_ACCEPT at the center and locally before
 * PushTradeOdcState places the order.
 */
package com.sankuai.sjst.rms.ls.odc.state;

import com.sankuai.sjst.rms.ls.common.constant.odc.TaskStatusEnum;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * 预接单：向接单中心回执预接单（云端据此拒绝其他端的重复处理），再下单
 */
@Singleton
public class PreAcceptOdcState extends AbstractOdcState {

    @Inject
    PushTradeOdcState pushTradeOdcState;

    @Inject
    public PreAcceptOdcState() {
    }

    @Override
    public void handle(OdcContext context) {
        // If this acknowledgement throws, no order is placed and the local status is unchanged.
        acceptOrderCenterService.ackStatus(context.getTaskId(), TaskStatusEnum.PRE_ACCEPT, null, null);
        odcOrderService.updateStatus(context.getTaskId(), TaskStatusEnum.PRE_ACCEPT, null);
        pushTradeOdcState.handle(context);
    }
}
