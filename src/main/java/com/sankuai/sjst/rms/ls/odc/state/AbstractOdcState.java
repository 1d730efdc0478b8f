/*
 * Shared base for the order-accepting steps; subclasses use these injected services and call the
 * next step's handle directly.
 */
package com.sankuai.sjst.rms.ls.odc.state;

import com.sankuai.sjst.rms.ls.odc.helper.MsgSendHelper;
import com.sankuai.sjst.rms.ls.odc.service.AcceptOrderCenterService;
import com.sankuai.sjst.rms.ls.odc.service.OdcOrderService;
import com.sankuai.sjst.rms.ls.push.service.MsgCenterSender;

import javax.inject.Inject;

import dagger.Lazy;

/**
 * 接单流程的一个状态：处理完自己的一步后交给下一状态。各状态共用接单中心、本地任务记录和推送
 */
public abstract class AbstractOdcState {

    @Inject
    protected AcceptOrderCenterService acceptOrderCenterService;

    @Inject
    protected OdcOrderService odcOrderService;

    @Inject
    protected MsgSendHelper msgSendHelper;

    @Inject
    protected Lazy<MsgCenterSender> msgCenterSender;

    /**
     * Steps run synchronously on the caller's thread, so an exception here stops every later step.
     */
    public abstract void handle(OdcContext context);
}
