/*
 * Forwards a checked-out order to the book data service. collectOrderData takes the order id and
 * caller parameters from a CheckoutEvent, reloads the order detail, and derives an order source.
 * It then passes the base, logs, payments and sub-orders on. The source comes from the caller's
 * device type, and switches to DC when the newest settle log has creator 0. Any exception along
 * the way is logged and swallowed, so a failed sync never reaches the code that raised the event.
 */
package com.sankuai.sjst.rms.ls.order.remote;

import com.sankuai.sjst.ls.log.Log;
import com.sankuai.sjst.rms.ls.book.interfaces.IBookDataService;
import com.sankuai.sjst.rms.ls.order.bo.OrderLog;
import com.sankuai.sjst.rms.ls.order.common.OrderLogConstant;
import com.sankuai.sjst.rms.ls.order.common.OrderSourceEnum;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderLogDao;
import com.sankuai.sjst.rms.ls.order.event.CheckoutEvent;
import com.sankuai.sjst.rms.ls.order.manager.BaseParam;
import com.sankuai.sjst.rms.ls.order.service.OrderManageService;
import com.sankuai.sjst.rms.ls.order.to.OrderDetailTO;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import lombok.extern.slf4j.Slf4j;

/**
 * 结账后调用收支中心接口同步订单数据
 */
@Slf4j
@Singleton
@Log
public class BookRemote {

    @Inject
    IBookDataService bookDataService;
    @Inject
    OrderLogDao orderLogDao;
    @Inject
    OrderManageService orderManageService;

    @Inject
    public BookRemote() {
    }

    public void collectOrderData(CheckoutEvent checkoutEvent) {
        try {
            String orderId = checkoutEvent.getOrderTO().getOrder().getOrderId();
            BaseParam baseParam = checkoutEvent.getBaseParam();
            log.info("结账调用收支中心接口，orderId -> {}, baseParam -> {}", orderId, baseParam);
            OrderDetailTO queryOrderTO = orderManageService.queryOrderDetailById(orderId, false);
            // getOrderSource sorts this same log list in place, so the logs handed to
            // collectOrderData on the next line arrive newest first.
            OrderSourceEnum orderSourceEnum = getOrderSource(baseParam, queryOrderTO.getLogs());
            bookDataService.collectOrderData(queryOrderTO.getBase(), orderSourceEnum, queryOrderTO.getLogs(), queryOrderTO.getPays(),queryOrderTO.getSubOrders());
        } catch (Exception e) {
            log.error("结账调用收支中心接口失败！msg -> {}", e.getMessage(), e);
        }

    }

    /**
     * Maps the device type to a source, with POS for any type not listed. A null device type
     * throws from the switch and is caught in collectOrderData.
     */
    private OrderSourceEnum getOrderSource(BaseParam baseParam, List<OrderLog> orderLogs) {
        OrderSourceEnum type = null;
        switch (baseParam.getDeviceType()) {
            case DIAN_CAI_BAO:
                type = OrderSourceEnum.ORDER_PDA;
                break;
            case WAITER_APP:
                type = OrderSourceEnum.WAITER;
                break;
            case PAD:
                type = OrderSourceEnum.PAD_DC;
                break;
            default:
                type = OrderSourceEnum.POS;
        }
        // Sorts newest first by created time, so the loop meets the latest settle log before any
        // older one.
        Collections.sort(orderLogs, new Comparator<OrderLog>() {
            @Override
            public int compare(OrderLog o1, OrderLog o2) {
                return (int) (o2.getCreatedTime() - o1.getCreatedTime());
            }
        });
        for (OrderLog log : orderLogs) {
            if (log.getType() != OrderLogConstant.OrderLogTypeEnum.ORDER_SETTLED.getCode()) {
                continue;
            }
            if (isSystemOperate(log)) {
                type = OrderSourceEnum.DC;
            }
            // Only the newest settle log decides the result. If no settle log exists, the
            // device-based type stands.
            break;
        }
        return type;
    }

    private boolean isSystemOperate(OrderLog log) {
        return log.getCreator() == 0;
    }
}
