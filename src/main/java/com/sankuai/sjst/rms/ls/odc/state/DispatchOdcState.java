/*
 * Picks the next step for a task after its details are fetched; the auto-accept setting is read on
 * each call, so a change applies to the next task.
 */
package com.sankuai.sjst.rms.ls.odc.state;

import com.sankuai.sjst.rms.ls.common.constant.odc.OdcActionEnum;
import com.sankuai.sjst.rms.ls.odc.service.OdcConfigService;

import javax.inject.Inject;
import javax.inject.Singleton;

import dagger.Lazy;

/**
 * 分派：仅支付的任务直接结束；开启自动接单时走自动接单，否则等服务员手动接单
 */
@Singleton
public class DispatchOdcState extends AbstractOdcState {

    @Inject
    ManualAcceptOdcState manualAcceptOdcState;

    @Inject
    AutoAcceptOdcState autoAcceptOdcState;

    @Inject
    Lazy<PushTradeOdcState> pushTradeOdcState;

    @Inject
    AcceptFinishOdcState acceptFinishOdcState;

    @Inject
    OdcConfigService odcConfigService;

    @Inject
    public DispatchOdcState() {
    }

    @Override
    public void handle(OdcContext context) {
        Integer action = context.getAction();
        // The null check avoids unboxing a null action; e.g. an action equal to PAY's code skips
        // ordering and goes straight to finish.
        if (action != null && action == OdcActionEnum.PAY.getCode()) {
            acceptFinishOdcState.handle(context);
        } else if (odcConfigService.isAutoAccept()) {
            autoAcceptOdcState.handle(context);
        } else {
            manualAcceptOdcState.handle(context);
        }
    }
}
