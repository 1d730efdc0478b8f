/*
 * Turns a print request for an order into a PrintBillEvent posted on the trade event bus, after
 * loading the order through OrderService. printPreBill only looks up the order and posts the
 * event, and reports false when the order is missing. printPreBillV2 also marks the order as
 * pre-checked-out in its stored base record and stops its time-based service fee through
 * OrderServiceFeeManager. It then returns the order version the caller should hold afterwards.
 */
package com.sankuai.sjst.rms.ls.order.manager;

import com.sankuai.sjst.local.server.utils.DateUtils;
import com.sankuai.sjst.local.server.utils.StringUtils;
import com.sankuai.sjst.ls.log.Log;
import com.sankuai.sjst.rms.ls.common.msg.constants.ExceptionCode;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.ls.order.common.PrintTypeEnum;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderBaseDao;
import com.sankuai.sjst.rms.ls.order.domain.OrderBaseDO;
import com.sankuai.sjst.rms.ls.order.event.PrintBillEvent;
import com.sankuai.sjst.rms.ls.order.event.service.OrderEventService;
import com.sankuai.sjst.rms.ls.order.event.service.TradeEventService;
import com.sankuai.sjst.rms.ls.order.helper.OrderBOTransHelper;
import com.sankuai.sjst.rms.ls.order.service.OrderService;
import com.sankuai.sjst.rms.ls.order.to.StopTimeServiceFeeReq;
import com.sankuai.sjst.rms.ls.order.util.AssertUtil;
import com.sankuai.sjst.rms.ls.order.util.FieldSetUtil;

import java.sql.SQLException;

import javax.inject.Inject;
import javax.inject.Singleton;

import lombok.extern.slf4j.Slf4j;

@Slf4j
@Singleton
@Log
public class OrderPrintManager {
    @Inject
    TradeEventService tradeEventService;

    @Inject
    OrderService orderService;

    @Inject
    OrderBaseDao orderBaseDao;

    @Inject
    OrderEventService orderEventService;

    /**
     * The constructor leaves every dependency unset; OrderPrintManager_MembersInjector fills the
     * fields afterwards, so no method may run before injection has finished.
     */
    @Inject
    public OrderPrintManager() {
    }

    @Inject
    OrderServiceFeeManager orderServiceFeeManager;

    /**
     * 打印预结单
     */
    public boolean printPreBill(String orderId, Integer printType, BaseParam baseParam) throws SQLException {
        // Delegates with a null invoice URL, so the built event carries no invoice link.
        return printPreBill(orderId, printType, null, baseParam);
    }

    /**
     * 打印预结单
     */
    public boolean printPreBill(String orderId, Integer printType, String invoiceUrl, BaseParam baseParam) throws SQLException {
        // 参数校验
        AssertUtil.assertTrue(!StringUtils.isEmpty(orderId), ExceptionCode.ORDER_ID_IS_NULL);
        // Only a null printType falls back to ORDER_CHECKOUT_AGAIN; any other value keeps whatever
        // getByType returned for it.
        PrintTypeEnum printTypeEnum = PrintTypeEnum.getByType(printType);
        if (printType == null){
            printTypeEnum = PrintTypeEnum.ORDER_CHECKOUT_AGAIN;
        }
        Order order = orderService.queryOrderById(orderId, true);
        // A missing order is logged and reported as false rather than thrown, unlike
        // printPreBillV2, where the same case fails the assertion with ORDER_NOT_EXIST.
        if (order == null){
            log.info(" print 订单未找到，orderId: {}, printType:{}", orderId, printType);
            return false;
        }
        // 发送打印小票事件
        PrintBillEvent printOrderEvent = PrintBillEvent.builder()
                .orderId(orderId)
                .printType(printTypeEnum)
                .invoiceUrl(invoiceUrl)
                .baseParam(baseParam)
                .order(order)
                .build();
        tradeEventService.post(printOrderEvent);
        return true;
    }

    public Integer printPreBillV2(String orderId, BaseParam baseParam) throws SQLException {
        // 参数校验
        Long curTMS = DateUtils.getTime();
        AssertUtil.assertTrue(!StringUtils.isEmpty(orderId), ExceptionCode.ORDER_ID_IS_NULL);
        Order order = orderService.queryOrderById(orderId, true);
        AssertUtil.assertNotNull(order, ExceptionCode.ORDER_NOT_EXIST);
        OrderBaseDO orderBaseDO = OrderBOTransHelper.bo2Do(order).getBase();
        // 标记为已预结账
        orderBaseDO.setExtra(FieldSetUtil.setExtra(orderBaseDO.getExtra(), "preCheckOut", "1"));
        orderBaseDao.update(orderBaseDO);
        // This version goes into the stop request, and it is also the value returned when no fee
        // gets stopped.
        int orderVersion = orderBaseDO.getOrderVersion();
        int stopSuccess = orderServiceFeeManager.stopTimeServiceFee(new StopTimeServiceFeeReq(orderId, orderBaseDO.getOrderVersion(), curTMS), baseParam);
        // A positive count means at least one fee was stopped and the stored order changed. An
        // order event is then posted and the order reloaded, so the caller gets the newer version
        // and the printed bill shows the updated order.
        if(stopSuccess>0){
            orderEventService.post(order.getOrderId());
            order = orderService.queryOrderById(orderId, true);
            orderVersion = order.getOrderVersion();
        }
        // 发送打印小票事件
        PrintBillEvent printOrderEvent = PrintBillEvent.builder()
                .orderId(orderId)
                .printType(PrintTypeEnum.ORDER_SUBMIT)
                .baseParam(baseParam)
                .order(order)
                .build();
        // The event carries the order reloaded after the fee stop when there was one; otherwise it
        // carries the order loaded at the start.
        tradeEventService.post(printOrderEvent);
        return orderVersion;
    }

}
