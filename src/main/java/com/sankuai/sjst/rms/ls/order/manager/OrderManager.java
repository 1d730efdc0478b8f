/*
 * Coordinates order operations on top of OrderService. strikeOrder, dinnerCheckout and ordering
 * call the service first and only then broadcast through PushRemote or post an event to
 * TradeEventService, while strikeOrderValidate only delegates. Because notification follows the
 * service call, an exception from the service means no broadcast or event is sent.
 */
package com.sankuai.sjst.rms.ls.order.manager;

import com.sankuai.sjst.local.server.utils.CloneUtil;
import com.sankuai.sjst.local.server.utils.StringUtils;
import com.sankuai.sjst.ls.log.Log;
import com.sankuai.sjst.rms.ls.common.msg.constants.ExceptionCode;
import com.sankuai.sjst.rms.ls.common.push.MessageEnum;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoods;
import com.sankuai.sjst.rms.ls.order.common.OrderBusinessTypeEnum;
import com.sankuai.sjst.rms.ls.order.event.CheckoutEvent;
import com.sankuai.sjst.rms.ls.order.event.OrderingEvent;
import com.sankuai.sjst.rms.ls.order.event.service.TradeEventService;
import com.sankuai.sjst.rms.ls.order.helper.OrderHelper;
import com.sankuai.sjst.rms.ls.order.remote.PushRemote;
import com.sankuai.sjst.rms.ls.order.service.OrderKdsAdapterService;
import com.sankuai.sjst.rms.ls.order.service.OrderManageService;
import com.sankuai.sjst.rms.ls.order.service.OrderService;
import com.sankuai.sjst.rms.ls.order.service.param.OrderOperateParam;
import com.sankuai.sjst.rms.ls.order.to.OrderTO;
import com.sankuai.sjst.rms.ls.order.util.AssertUtil;

import java.sql.SQLException;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import lombok.extern.slf4j.Slf4j;

/**
 * <p>
 * 订单管理器
 */
@Log
@Singleton
@Slf4j
public class OrderManager {

    /**
     * Dagger sets these fields after construction. The package-private ones are also written by
     * BookOrderManager_MembersInjector through an OrderManager cast.
     */
    @Inject
    public OrderManageService orderManageService;
    @Inject
    PushRemote pushRemote;
    @Inject
    TradeEventService tradeEventService;
    @Inject
    OrderService orderService;
    @Inject
    OrderKdsAdapterService orderKdsAdapterService;

    @Inject
    public OrderManager() {
    }

    /**
     * <p>
     * 订单废弃
     */
    public Integer strikeOrder(OrderOperateParam operateParam, BaseParam baseParam) throws SQLException {
        // The reason must be non-empty; otherwise AssertUtil is handed ORDER_INFO_ILLEGAL before
        // the service is touched.
        AssertUtil.assertTrue(!StringUtils.isEmpty(operateParam.getReason()), ExceptionCode.ORDER_INFO_ILLEGAL);
        int result = orderService.strikeOrder(operateParam, baseParam);
        pushRemote.broadcastMessage(MessageEnum.ORDER_STRIKE, operateParam.getOrderId(),
            operateParam.getDeviceId());
        return result;
    }

    /**
     * 订单废弃校验
     */
    public boolean strikeOrderValidate(OrderOperateParam operateParam) throws SQLException {
        return orderService.strikeOrderValidate(operateParam);
    }

    /**
     * 暴露出去的堂食结账接口
     */
    public Integer dinnerCheckout(OrderTO order, BaseParam baseParam) throws SQLException {
        // The service gets only the inner order, but the posted CheckoutEvent carries the whole
        // OrderTO together with baseParam.
        int result = orderService.dinnerCheckout(order.getOrder(), baseParam);
        tradeEventService.post(CheckoutEvent.builder().orderTO(order).baseParam(baseParam).build());
        return result;
    }

    public OrderTO ordering(OrderTO orderTO, BaseParam baseParam) throws SQLException {
        // 过滤商品内容
        List<OrderGoods> newGoodsList = OrderHelper.filterStorageGoods(orderTO.getOrder().getGoods());
        // The filtered list replaces the goods before ordering, and the same list object is later
        // passed to OrderingEvent.
        orderTO.getOrder().setGoods(newGoodsList);
        Order order = orderService.ordering(orderTO.getOrder(), baseParam);
        orderTO.setOrder(order);
        // The event receives orderTO, which holds the order the service returned. The caller's
        // result is built from the copy that CloneUtil.deepClone returns, not from the object
        // inside the event.
        order = CloneUtil.deepClone(order);
        tradeEventService.post(OrderingEvent.builder().orderTO(orderTO).newGoodsList(newGoodsList).baseParam(baseParam).build());
        // The goods-reduce broadcast is sent only for the dinner business type, checked on the
        // copy.
        if (order.getBase().getBusinessType() == OrderBusinessTypeEnum.DINNER.getType()) {
            pushRemote.broadcastGoodsReduceMessage(baseParam);
        }
        // 下单之后只返回订单信息
        OrderTO newOrderTO = new OrderTO().setOrder(order);

        return newOrderTO;
    }

}
