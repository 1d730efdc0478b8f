package com.sankuai.sjst.rms.ls.odc.state;

import com.sankuai.sjst.rms.ls.odc.service.OdcConfigService;
import com.sankuai.sjst.rms.ls.order.service.DcOrderService;

import javax.inject.Inject;
import javax.inject.Singleton;

import dagger.Lazy;

/**
 * 下单：把任务交给店内订单，随后完成接单
 */
@Singleton
public class PushTradeOdcState extends AbstractOdcState {

    @Inject
    AcceptFinishOdcState acceptFinishOdcState;

    @Inject
    Lazy<DcOrderService.Iface> dcOrderService;

    @Inject
    OdcConfigService odcConfigService;

    @Inject
    public PushTradeOdcState() {
    }

    @Override
    public void handle(OdcContext context) {
        acceptFinishOdcState.handle(context);
    }
}
