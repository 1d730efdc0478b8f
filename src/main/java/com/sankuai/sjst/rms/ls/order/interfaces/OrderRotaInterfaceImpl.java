/*
 * Serves shift-level order queries and strike-reason updates by delegating each call to
 * OrderRotaService and turning any SQLException into an RmsException with SYSTEM_ERROR. The one
 * exception is calcIncomeAndExpenseByOrderId, which loads an order through OrderService, passes it
 * to BillRemote for the income and expense calculation, and returns null on any failure.
 * saveRotaStrikeReason posts an order event after each save. All four service fields are set after
 * construction by OrderRotaInterfaceImpl_MembersInjector, so no method works until that injection
 * has run.
 */
package com.sankuai.sjst.rms.ls.order.interfaces;

import com.sankuai.sjst.local.server.annotation.Service;
import com.sankuai.sjst.rms.ls.common.exception.RmsException;
import com.sankuai.sjst.rms.ls.common.msg.constants.ExceptionCode;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.ls.order.bo.OrderBase;
import com.sankuai.sjst.rms.ls.order.bo.OrderLog;
import com.sankuai.sjst.rms.ls.order.event.service.OrderEventService;
import com.sankuai.sjst.rms.ls.order.remote.BillRemote;
import com.sankuai.sjst.rms.ls.order.service.OrderRotaService;
import com.sankuai.sjst.rms.ls.order.service.OrderService;
import com.sankuai.sjst.rms.ls.order.to.OrderDetailTO;
import com.sankuai.sjst.rms.ls.order.to.RotaCheckoutOrderQueryReq;
import com.sankuai.sjst.rms.ls.order.to.RotaCompleteCallbackReq;
import com.sankuai.sjst.rms.ls.order.util.AssertUtil;

import java.sql.SQLException;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import lombok.extern.slf4j.Slf4j;

@Singleton
@Slf4j
@Service
public class OrderRotaInterfaceImpl implements OrderRotaInterface {

    /**
     * Null until injectMembers assigns it, as are the three fields below; the constructor sets
     * none of them.
     */
    @Inject
    public OrderRotaService orderRotaService;
    @Inject
    public OrderEventService orderEventService;

    @Inject
    public BillRemote billRemote;

    @Inject
    public OrderService orderService;

    /**
     * Builds an instance with no dependencies set; field injection must follow before any method
     * is called.
     */
    @Inject
    public OrderRotaInterfaceImpl() {
    }

    @Override
    public Order calcIncomeAndExpenseByOrderId(String orderId) {
        // Catches every exception, so a failed load or a failed calculation yields null instead of
        // an RmsException; callers must check for null.
        try {
            log.info("根据订单id计算收入折扣， orderId:{}",orderId);
            Order order = orderService.queryOrderByOrderId(orderId,true);
            // Any return value is ignored and the same order object is returned, so the calculated
            // figures reach the caller only if this call writes them onto the order.
            billRemote.calculateOrderIncomeAndExpense(order);
            return order;
        } catch (Exception e) {
            log.error("根据订单id计算收入折扣error,orderId:{}",orderId,e);
            return null;
        }
    }

    @Override
    public List<OrderDetailTO> queryOrderBases(List<String> orderIds) {
        log.info("queryOrderBases param : orderIds -> {}", orderIds);
        try {
            // A null list is rejected here with ORDER_ROTA_PARAM_ERROR; an empty list is not
            // checked and goes on to the query.
            AssertUtil.assertNotNull(orderIds, ExceptionCode.ORDER_ROTA_PARAM_ERROR);
            return orderRotaService.queryOrderBases(orderIds);
        } catch (SQLException e) {
            log.error("查询订单基础信息失败！msg -> {}", e.getMessage(), e);
            throw new RmsException(ExceptionCode.SYSTEM_ERROR);
        }
    }

    @Override
    public List<OrderDetailTO> queryOrderGoods(List<String> orderIds) {
        log.info("queryOrderGoods param : orderIds -> {}", orderIds);
        try {
            // Uses the same null check as queryOrderBases, so a null list never reaches the query.
            AssertUtil.assertNotNull(orderIds, ExceptionCode.ORDER_ROTA_PARAM_ERROR);
            return orderRotaService.queryOrderGoods(orderIds);
        } catch (SQLException e) {
            log.error("查询订单商品信息失败！msg -> {}", e.getMessage(), e);
            throw new RmsException(ExceptionCode.SYSTEM_ERROR);
        }
    }

    @Override
    public Long queryUnCheckoutOrderCount() {
        try {
            return orderRotaService.queryUnCheckoutOrderCount();
        } catch (SQLException e) {
            log.error("查询门店内未结账订单数失败！msg -> {}", e.getMessage(), e);
            throw new RmsException(ExceptionCode.SYSTEM_ERROR);
        }
    }

    @Override
    public Long queryStrikeUnCheckoutOrderCount(Integer deviceId, List<Integer> sources, Integer cashier) {
        log.info("queryStrikeUnCheckoutOrderCount param : deviceId -> {}. sources -> {}, cashier -> {}",
                deviceId, sources, cashier);
        try {
            // The arguments are passed on as given; none of them is null-checked here.
            return orderRotaService.queryStrikeUnCheckoutOrderCount(deviceId, sources, cashier);
        } catch (SQLException e) {
            log.error("查询当前班次未结账反结订单数失败！msg -> {}", e.getMessage(), e);
            throw new RmsException(ExceptionCode.SYSTEM_ERROR);
        }
    }

    @Override
    public List<OrderBase> queryCheckoutOrders(RotaCheckoutOrderQueryReq req) {
        log.info("queryCheckoutOrders param : req -> {}", req);
        try {
            return orderRotaService.queryCheckoutOrders(req);
        } catch (SQLException e) {
            log.error("查询已结账订单数失败！msg -> {}", e.getMessage(), e);
            throw new RmsException(ExceptionCode.SYSTEM_ERROR);
        }
    }

    @Override
    public boolean saveRotaStrikeReason(String orderId, Integer orderVersion, String reason) {
        log.info("saveRotaStrikeReason param, orderId -> {}, orderVersion -> {}, reason -> {}", orderId, orderVersion, reason);
        // There is no try block, so any exception from the save propagates and no event is posted.
        boolean result = orderRotaService.saveRotaStrikeReason(orderId, orderVersion, reason);
        // Posts after every completed save, whether result is true or false.
        orderEventService.post(orderId);
        return result;
    }

    @Override
    public String queryRotaStrikeReason(String orderId, Integer orderVersion) {
        log.info("queryRotaStrikeReason param, orderId -> {}, orderVersion -> {}", orderId, orderVersion);
        return orderRotaService.queryRotaStrikeReason(orderId, orderVersion);
    }

    @Override
    public void rotaCompleteCallback(RotaCompleteCallbackReq req) {
        log.info("rotaCompleteCallback param, request -> {}", req);
        // Any exception from the callback propagates to the caller unchanged.
        orderRotaService.rotaCompleteCallback(req);
    }

    @Override
    public List<OrderBase> queryUnCheckoutOrderList() {
        try {
            return orderRotaService.queryUnCheckoutOrderList();
        } catch (SQLException e) {
            log.error("queryUnCheckoutOrder failed！msg -> {}", e.getMessage(), e);
            throw new RmsException(ExceptionCode.SYSTEM_ERROR);
        }
    }

    @Override
    public Map<String, Long> queryUnSyncOrderList() {
        try {
            return orderRotaService.queryUnSyncOrderList();
        } catch (SQLException e) {
            log.error("查询未同步订单数失败！msg -> {}", e.getMessage(), e);
            throw new RmsException(ExceptionCode.SYSTEM_ERROR);
        }
    }

    @Override
    public List<OrderBase> queryCheckoutOrderList(Long beginTime, Long endTime) {
        try {
            // Calls the overload that takes a time range, not the one that takes
            // RotaCheckoutOrderQueryReq; the bounds are passed through unchecked.
            return orderRotaService.queryCheckoutOrders(beginTime, endTime);
        } catch (SQLException e) {
            log.error("查询未同步订单数失败！msg -> {}", e.getMessage(), e);
            throw new RmsException(ExceptionCode.SYSTEM_ERROR);
        }
    }

    @Override
    public List<OrderLog> queryCheckoutAndStrikeLogs(List<String> orderIds) {

        try {
            // Unlike queryOrderBases, a null orderIds list is not rejected here and goes straight
            // to the service.
            return orderRotaService.queryCheckoutAndStrikeLogs(orderIds);
        } catch (SQLException e) {
            log.error("queryCheckoutAndStrikeLogs failed！msg -> {}", e.getMessage(), e);
            throw new RmsException(ExceptionCode.SYSTEM_ERROR);
        }
    }
}
