/*
 * Delegates member operations to OrderVipService and reads the account and device ids straight
 * from RequestContext rather than through a BaseParam. login, bind and logout pass no account id;
 * autoMemberPrice, discount and the payment calls do, except payV2. Every payment endpoint
 * broadcasts ORDER_PAY_CHANGED for its order only after the service call returns, so a call that
 * throws pushes nothing.
 */
package com.sankuai.sjst.rms.ls.order.api;

import com.sankuai.sjst.local.server.annotation.RestController;
import com.sankuai.sjst.rms.ls.common.context.RequestContext;
import com.sankuai.sjst.rms.ls.common.push.MessageEnum;
import com.sankuai.sjst.rms.ls.order.event.service.OrderEventService;
import com.sankuai.sjst.rms.ls.order.remote.PushRemote;
import com.sankuai.sjst.rms.ls.order.service.OrderVipService;
import com.sankuai.sjst.rms.ls.order.to.VipDiscountReq;
import com.sankuai.sjst.rms.ls.order.to.VipLoginReq;
import com.sankuai.sjst.rms.ls.order.to.VipLoginResp;
import com.sankuai.sjst.rms.ls.order.to.VipPayBackReq;
import com.sankuai.sjst.rms.ls.order.to.VipPayBackResp;
import com.sankuai.sjst.rms.ls.order.to.VipPayReq;
import com.sankuai.sjst.rms.ls.order.to.VipPayReqV2;
import com.sankuai.sjst.rms.ls.order.to.VipPrePayReq;
import com.sankuai.sjst.rms.ls.order.to.VipPrePayResp;

import java.sql.SQLException;

import javax.inject.Inject;
import javax.inject.Singleton;

import lombok.extern.slf4j.Slf4j;

/**
 * <pre>
 *
 * 订单会员：登录、绑定、登出、会员价、会员优惠、会员支付（预支付、支付、撤销）；
 * 会员资产预支付、支付或撤销后广播订单支付流水变更（同券、订金接口）
 *
 * </pre>
 */
@Slf4j
@Singleton
@RestController
public class OrderVipController {

    @Inject
    OrderVipService orderVipService;

    @Inject
    PushRemote pushRemote;

    @Inject
    OrderEventService orderEventService;

    @Inject
    public OrderVipController() {
    }

    public Integer login(VipLoginReq vipLoginReq) {
        // Returns the service's Integer without a push, because no payment has changed yet.
        return orderVipService.login(vipLoginReq);
    }

    public VipLoginResp bind(VipLoginReq vipLoginReq) throws SQLException {
        return orderVipService.bind(vipLoginReq);
    }

    public Integer logout(String orderId, int orderVersion) throws SQLException {
        // orderVersion is a primitive int, so a request without it cannot bind to null here.
        return orderVipService.logout(orderId, orderVersion);
    }

    public Integer autoMemberPrice(String orderId, int orderVersion) throws SQLException {
        // The current account id is passed so the service can attribute the price change.
        return orderVipService.autoMemberPrice(orderId, orderVersion, RequestContext.getAccountId());
    }

    public Integer discount(VipDiscountReq vipDiscountReq) throws SQLException {
        return orderVipService.discount(vipDiscountReq, RequestContext.getAccountId());
    }

    public VipPrePayResp prepay(VipPrePayReq vipPrePayReq) {
        // The order id for the broadcast comes from getOrder(), so a request without an order
        // throws NullPointerException after the prepay has already run.
        VipPrePayResp resp = orderVipService.prepay(vipPrePayReq, RequestContext.getAccountId());
        pushRemote.broadcastMessage(MessageEnum.ORDER_PAY_CHANGED, vipPrePayReq.getOrder().getOrderId(),
                RequestContext.getDeviceId());
        return resp;
    }

    public Integer pay(VipPayReq vipPayReq) throws SQLException {
        // The version is kept and returned only after the broadcast, so the caller sees it once
        // the other devices have been told.
        Integer version = orderVipService.pay(vipPayReq, RequestContext.getAccountId());
        pushRemote.broadcastMessage(MessageEnum.ORDER_PAY_CHANGED, vipPayReq.getOrder().getOrderId(),
                RequestContext.getDeviceId());
        return version;
    }

    public Integer payCancel(VipPayBackReq vipPayBackReq) throws SQLException {
        Integer version = orderVipService.payCancel(vipPayBackReq, RequestContext.getAccountId());
        // Broadcasts using vipPayBackReq.getOrderId() directly, unlike pay, which reads it from
        // the nested order.
        pushRemote.broadcastMessage(MessageEnum.ORDER_PAY_CHANGED, vipPayBackReq.getOrderId(), RequestContext.getDeviceId());
        return version;
    }

    public Integer payV2(VipPayReqV2 vipPayReq) throws SQLException {
        // No account id is passed, unlike pay; the order id comes straight from the V2 request.
        Integer version = orderVipService.payV2(vipPayReq);
        pushRemote.broadcastMessage(MessageEnum.ORDER_PAY_CHANGED, vipPayReq.getOrderId(), RequestContext.getDeviceId());
        return version;
    }

    public VipPayBackResp payCancelV2(VipPayBackReq vipPayBackReq) throws SQLException {
        // Returns the full VipPayBackResp rather than only a version, and broadcasts in the same
        // way as payCancel.
        VipPayBackResp resp = orderVipService.payCancelV2(vipPayBackReq, RequestContext.getAccountId());
        pushRemote.broadcastMessage(MessageEnum.ORDER_PAY_CHANGED, vipPayBackReq.getOrderId(), RequestContext.getDeviceId());
        return resp;
    }
}
