/*
 * Checks out a quick-service order in one call: it filters the goods list, passes the order to
 * orderService.snackCheckout, then pushes the order id through orderKdsAdapterService, posts an
 * ordering event and a checkout event, and broadcasts a goods-reduce message. The version returned
 * is the one on the order that snackCheckout returns, and an exception from checkout propagates
 * before any push or event.
 */
package com.sankuai.sjst.rms.ls.order.manager;

import com.sankuai.sjst.ls.log.Log;
import com.sankuai.sjst.rms.ls.common.exception.RmsException;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoods;
import com.sankuai.sjst.rms.ls.order.event.CheckoutEvent;
import com.sankuai.sjst.rms.ls.order.event.OrderingEvent;
import com.sankuai.sjst.rms.ls.order.helper.OrderHelper;
import com.sankuai.sjst.rms.ls.order.service.OrderPayService;
import com.sankuai.sjst.rms.ls.order.to.OrderTO;

import java.sql.SQLException;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import lombok.extern.slf4j.Slf4j;

@Singleton
@Log
@Slf4j
public class SnackOrderManager extends OrderManager {

    @Inject
    public OrderPayService orderPayService;

    @Inject
    public SnackOrderManager() {
    }

    /**
     * 快餐下单及结账
     *
     * @param orderTO 快餐下单入参
     * @return 订单版本号
     * @throws com.sankuai.sjst.rms.ls.common.exception.RmsException
     */
    public int snackCheckoutV2(OrderTO orderTO, BaseParam baseParam)
            throws RmsException, SQLException {

        // The filtered list replaces the goods on the incoming order before checkout, and the same
        // list object is later sent as newGoodsList in the ordering event.
        List<OrderGoods> orderGoodsList = OrderHelper.filterStorageGoods(orderTO.getOrder().getGoods());
        orderTO.getOrder().setGoods(orderGoodsList);

        Order order = orderService.snackCheckout(orderTO.getOrder(), baseParam);

        // Swapping in the returned order makes the push and both events below use the checked-out
        // order, including its order id.
        orderTO.setOrder(order);

        orderKdsAdapterService.pushOrder2Kds(orderTO.getOrder().getOrderId());
        tradeEventService.post(OrderingEvent.builder().orderTO(orderTO).newGoodsList(orderGoodsList).baseParam(baseParam).build());
        tradeEventService.post(CheckoutEvent.builder().orderTO(orderTO).baseParam(baseParam).build());

        pushRemote.broadcastGoodsReduceMessage(baseParam);

        return order.getOrderVersion();
    }

}
