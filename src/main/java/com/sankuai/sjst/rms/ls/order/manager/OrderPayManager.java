/*
 * Handles an incoming online payment result for an order. It reads the pay type's display name and
 * real-receive flag from configuration, stores the payment through OrderPayService, then
 * broadcasts the result and a pay-changed message and posts an order event. If storing fails
 * because the order is already settled or canceled, the trade is tagged with that status instead
 * and null is returned. Any other RmsException reaches the caller.
 */
package com.sankuai.sjst.rms.ls.order.manager;

import com.beust.jcommander.internal.Lists;
import com.sankuai.sjst.local.server.utils.NumberUtils;
import com.sankuai.sjst.ls.log.Log;
import com.sankuai.sjst.rms.ls.common.exception.RmsException;
import com.sankuai.sjst.rms.ls.common.msg.constants.ExceptionCode;
import com.sankuai.sjst.rms.ls.common.push.MessageEnum;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.ls.order.common.OrderStatusEnum;
import com.sankuai.sjst.rms.ls.order.event.service.OrderEventService;
import com.sankuai.sjst.rms.ls.order.helper.OrderPayHelper;
import com.sankuai.sjst.rms.ls.order.message.PayResultMsg;
import com.sankuai.sjst.rms.ls.order.remote.ConfigServiceRemote;
import com.sankuai.sjst.rms.ls.order.remote.PushRemote;
import com.sankuai.sjst.rms.ls.order.remote.TradeRemote;
import com.sankuai.sjst.rms.ls.order.service.OrderPayService;
import com.sankuai.sjst.rms.ls.order.service.OrderService;
import com.sankuai.sjst.rms.ls.order.to.OnlinePayResp;
import com.sankuai.sjst.rms.ls.order.to.OnlinePayTO;

import java.sql.SQLException;

import javax.inject.Inject;
import javax.inject.Singleton;

import lombok.extern.slf4j.Slf4j;

@Singleton
@Slf4j
@Log
public class OrderPayManager {
    @Inject
    OrderPayService orderPayService;

    @Inject
    OrderService orderService;

    @Inject
    PushRemote pushRemote;
    @Inject
    ConfigServiceRemote configServiceRemote;
    @Inject
    TradeRemote tradeRemote;
    @Inject
    OrderEventService orderEventService;

    /**
     * Injectable no-arg constructor; the fields are set after construction, so no method here may
     * run before injection completes.
     */
    @Inject
    public OrderPayManager() {
    }

    /**
     * 接收支付结果并进行支付逻辑
     *
     * @param payResultMsg 支付结果
     * @throws SQLException
     */
    public OnlinePayResp acceptPayResult(PayResultMsg payResultMsg) throws SQLException {
        try {
            String typeName = configServiceRemote.getPayTypeName(payResultMsg.getPayType());
            int canReal = configServiceRemote.getCanRealReceive(payResultMsg.getPayType());
            // The name is set on the message before buildOnlinePay so the message already carries
            // it when it is converted.
            payResultMsg.setPayTypeName(typeName);
            OnlinePayTO onlinePay = OrderPayHelper.buildOnlinePay(payResultMsg, canReal);
            // The payment is stored before any broadcast or event, so an exception here skips
            // every notification below.
            OnlinePayResp addOnlinePayResp= orderPayService.addOnlinePay(onlinePay, 0);
            Order order = orderService.queryOrderById(payResultMsg.getOutOrderId(), false);
            // The device id arrives as a string and is parsed with 0 passed as the default value.
            int deviceId = NumberUtils.getIntValueFromString(payResultMsg.getDeviceId(), 0);
            pushRemote.broadcastPayResultMessage(MessageEnum.ORDER_PAY_C_SCAN_B_RESULT, payResultMsg, order.getBase(), deviceId);
            pushRemote.broadcastMessage(MessageEnum.ORDER_PAY_CHANGED, onlinePay.getOrderId(), Integer.valueOf(deviceId));
            // The event is posted last, after both broadcasts have been sent.
            orderEventService.post(onlinePay.getOrderId());
            return addOnlinePayResp;
        } catch (RmsException ex) {
            // The error codes are compared as numbers; only these two codes lead to tagging the
            // trade.
            if (ExceptionCode.ORDER_CHECKOUT_ALREADY.getCode() == ex.getCode()) {
                // Long.valueOf throws NumberFormatException for a non-numeric trade number, and
                // that exception is not caught here.
                tradeRemote.tagTrade(Lists.newArrayList(Long.valueOf(payResultMsg.getTradeno())), OrderStatusEnum.SETTLED.getStatus());
            } else if (ExceptionCode.ORDER_CHECKOUT_ALREADY_CANCELED.getCode() == ex.getCode()) {
                tradeRemote.tagTrade(Lists.newArrayList(Long.valueOf(payResultMsg.getTradeno())), OrderStatusEnum.CANCELED.getStatus());
            } else {
                // Any other RmsException is rethrown unchanged.
                throw ex;
            }
        }
        // Reached only after one of the two tagging branches, so callers get null exactly when the
        // order was already settled or canceled.
        return null;
    }
}
