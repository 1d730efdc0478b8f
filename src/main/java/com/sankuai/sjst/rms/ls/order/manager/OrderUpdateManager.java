/*
 * Applies order discount and rounding changes through OrderUpdateService, then broadcasts a push
 * message naming the order so other devices reload it. Each public method first calls the service
 * and returns its int result; the push, and in three methods an order event, is sent only after
 * the service returns, so a thrown SQLException skips both. Five methods push
 * ORDER_DISCOUNT_CHANGED and updateAutoOddment pushes ORDER_TABLE_CHANGED. The sending device id
 * comes either from baseParam or from RequestContext, depending on the method.
 */
package com.sankuai.sjst.rms.ls.order.manager;

import com.sankuai.sjst.ls.log.Log;
import com.sankuai.sjst.rms.ls.common.context.RequestContext;
import com.sankuai.sjst.rms.ls.common.msg.constants.ExceptionCode;
import com.sankuai.sjst.rms.ls.common.push.MessageEnum;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.ls.order.event.service.OrderEventService;
import com.sankuai.sjst.rms.ls.order.remote.PushRemote;
import com.sankuai.sjst.rms.ls.order.service.OrderUpdateService;
import com.sankuai.sjst.rms.ls.order.to.DiscountUpdateReq;
import com.sankuai.sjst.rms.ls.order.util.AssertUtil;

import java.sql.SQLException;

import javax.inject.Inject;
import javax.inject.Singleton;

import lombok.extern.slf4j.Slf4j;

@Singleton
@Log
@Slf4j
public class OrderUpdateManager {
    @Inject
    OrderUpdateService orderUpdateService;
    @Inject
    PushRemote pushRemote;
    @Inject
    OrderEventService orderEventService;

    @Inject
    public OrderUpdateManager() {

    }

    /**
     * Rejects the request before any write if it, its order id, order version or discount is null;
     * the request and the discount share the same error code. The sender device is read from
     * baseParam rather than RequestContext.
     */
    public int updateSplitDiscount(DiscountUpdateReq discountUpdateReq, BaseParam baseParam)
            throws SQLException {
        AssertUtil.assertNotNull(discountUpdateReq, ExceptionCode.ORDER_CAMPAIGN_IS_NULL);
        AssertUtil.assertNotNull(discountUpdateReq.getOrderId(), ExceptionCode.ORDER_ID_IS_NULL);
        AssertUtil.assertNotNull(discountUpdateReq.getOrderVersion(), ExceptionCode.ORDER_VERSION_IS_NULL);
        AssertUtil.assertNotNull(discountUpdateReq.getDiscount(), ExceptionCode.ORDER_CAMPAIGN_IS_NULL);
        //更新
        int i = orderUpdateService.updateSplitDiscount(discountUpdateReq, baseParam);
        //推送
        pushRemote.broadcastMessage(MessageEnum.ORDER_DISCOUNT_CHANGED, discountUpdateReq.getOrderId(), Integer.valueOf(baseParam.getDeviceId()));
        return i;
    }

    public int doReduce(Order order, BaseParam baseParam) throws SQLException {
        // Only the order is checked; the service receives just the account id from baseParam, and
        // the push uses the device id held in RequestContext.
        AssertUtil.assertNotNull(order, ExceptionCode.ORDER_NOT_EXIST);
        int doReduce = orderUpdateService.doReduce(order, baseParam.getAccountId());
        pushRemote.broadcastMessage(MessageEnum.ORDER_DISCOUNT_CHANGED, order.getOrderId
                (), RequestContext.getDeviceId());
        return doReduce;
    }

    /**
     * 使用事务执行更新
     */
    public int updateOrderDiscount(Order order, BaseParam baseParam) throws SQLException {
        AssertUtil.assertNotNull(order, ExceptionCode.ORDER_NOT_EXIST);
        int n =  orderUpdateService.updateOrderDiscount(order, baseParam.getAccountId());
        // The order event is posted before the push, after the service call has returned.
        orderEventService.post(order.getOrderId());
        pushRemote.broadcastMessage(MessageEnum.ORDER_DISCOUNT_CHANGED, order.getOrderId(), RequestContext.getDeviceId());
        return n;
    }


    public int updateDiscountSimple(String orderId, int discountRate, BaseParam baseParam) throws SQLException {
        // No argument checks here; orderId and discountRate go to the service unchanged with the
        // whole baseParam.
        int n = orderUpdateService.updateDiscountSimple(orderId, discountRate, baseParam);
        orderEventService.post(orderId);
        //推送
        pushRemote.broadcastMessage(MessageEnum.ORDER_DISCOUNT_CHANGED, orderId, RequestContext.getDeviceId());
        return n;
    }

    public int updateOrderDiscountAndGoods(Order order, BaseParam baseParam) throws SQLException {
        // Unlike updateOrderDiscount, the full baseParam is passed to the service and the order is
        // not null-checked before the call.
        int n = orderUpdateService.updateDiscountAndGoods(order, baseParam);
        orderEventService.post(order.getOrderId());
        pushRemote.broadcastMessage(MessageEnum.ORDER_DISCOUNT_CHANGED, order.getOrderId(), RequestContext.getDeviceId());
        return n;
    }

    public int updateAutoOddment(Order order, BaseParam baseParam) throws SQLException {
        // The service gets only the order, and the push is ORDER_TABLE_CHANGED with the device
        // from baseParam; no order event is posted.
        int r = orderUpdateService.updateAutoOddment(order);
        pushRemote.broadcastMessage(MessageEnum.ORDER_TABLE_CHANGED, order.getOrderId(), Integer.valueOf(baseParam.getDeviceId()));
        return r;
    }
}
