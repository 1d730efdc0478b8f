/*
 * REST controller for on-account payment: prepay, pay and cancel each delegate to
 * OrderOnAccountPayService with the caller's account id, then broadcast ORDER_PAY_CHANGED for the
 * order, tagged with the calling device. The broadcast follows the service call, so if the service
 * throws, no message is sent.
 */
package com.sankuai.sjst.rms.ls.order.api;

import com.sankuai.sjst.local.server.annotation.RestController;
import com.sankuai.sjst.rms.ls.common.context.RequestContext;
import com.sankuai.sjst.rms.ls.common.push.MessageEnum;
import com.sankuai.sjst.rms.ls.order.remote.PushRemote;
import com.sankuai.sjst.rms.ls.order.service.OrderOnAccountPayService;
import com.sankuai.sjst.rms.ls.order.to.OnaccountPayCancelReq;
import com.sankuai.sjst.rms.ls.order.to.OnaccountPrePayReq;
import com.sankuai.sjst.rms.ls.order.to.OnlinePayResp;

import java.sql.SQLException;

import javax.inject.Inject;
import javax.inject.Singleton;

import lombok.extern.slf4j.Slf4j;

/**
 * <pre>
 *
 * 挂账：预核销、核销、撤销；每次成功后广播订单支付流水变更（同订金接口）
 *
 * </pre>
 */
@Slf4j
@Singleton
@RestController
public class OrderOnAccountController {

    @Inject
    OrderOnAccountPayService orderOnAccountPayService;

    /**
     * Push client used for the ORDER_PAY_CHANGED broadcast after each operation.
     */
    @Inject
    PushRemote pushRemote;

    @Inject
    public OrderOnAccountController() {
    }

    public OnlinePayResp prepay(OnaccountPrePayReq onaccountPrePayReq) throws SQLException {
        // The account comes from RequestContext rather than from the request body.
        OnlinePayResp onlinePayResp = orderOnAccountPayService.prepay(onaccountPrePayReq, RequestContext.getAccountId());
        // The order id comes from the request body here, unlike pay, which takes it as a
        // parameter.
        pushRemote.broadcastMessage(MessageEnum.ORDER_PAY_CHANGED, onaccountPrePayReq.getOrderId(),
                RequestContext.getDeviceId());
        return onlinePayResp;
    }

    public OnlinePayResp pay(String orderId, int orderVersion) throws SQLException {
        // orderVersion is passed through to the service unchanged; this controller does not check
        // it.
        OnlinePayResp onlinePayResp = orderOnAccountPayService.pay(orderId, orderVersion, RequestContext.getAccountId());
        pushRemote.broadcastMessage(MessageEnum.ORDER_PAY_CHANGED, orderId, RequestContext.getDeviceId());
        return onlinePayResp;
    }

    public OnlinePayResp payCancel(OnaccountPayCancelReq onaccountPayCancelReq) throws SQLException {
        OnlinePayResp onlinePayResp = orderOnAccountPayService.payCancel(onaccountPayCancelReq, RequestContext.getAccountId());
        pushRemote.broadcastMessage(MessageEnum.ORDER_PAY_CHANGED, onaccountPayCancelReq.getOrderId(),
                RequestContext.getDeviceId());
        return onlinePayResp;
    }
}
