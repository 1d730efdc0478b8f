/*
 * Every endpoint gives the request, for OrderTO its inner order, to OrderUpdateManager together
 * with the BaseParam from fromRequest, and returns the manager's Integer unchanged. The controller
 * does no validation of its own, so a null OrderTO throws NullPointerException when getOrder is
 * called.
 */
package com.sankuai.sjst.rms.ls.order.api;

import com.sankuai.sjst.local.server.annotation.RestController;
import com.sankuai.sjst.rms.ls.order.manager.OrderUpdateManager;
import com.sankuai.sjst.rms.ls.order.remote.PushRemote;
import com.sankuai.sjst.rms.ls.order.service.OrderUpdateService;
import com.sankuai.sjst.rms.ls.order.to.DiscountUpdateReq;
import com.sankuai.sjst.rms.ls.order.to.OrderTO;

import java.sql.SQLException;

import javax.inject.Inject;
import javax.inject.Singleton;

import lombok.extern.slf4j.Slf4j;

/**
 * <pre>
 *
 * 订单修改：减免、整单优惠、优惠与菜品、拆分优惠、自动抹零；由 OrderUpdateManager 执行并推送，返回新的订单版本号
 *
 * </pre>
 */
@Slf4j
@Singleton
@RestController
public class OrderUpdateController extends BaseController {

    @Inject
    OrderUpdateService orderUpdateService;

    @Inject
    PushRemote pushRemote;

    @Inject
    OrderUpdateManager orderUpdateManager;

    /**
     * Empty so the injector can create the singleton and then set the fields.
     */
    @Inject
    public OrderUpdateController() {
    }

    public Integer doReduction(OrderTO orderTO) throws SQLException {
        // The endpoint is named doReduction but calls doReduce; only the order inside OrderTO is
        // passed on.
        return orderUpdateManager.doReduce(orderTO.getOrder(), fromRequest());
    }

    public Integer updateOrderDiscount(OrderTO orderTO) throws SQLException {
        return orderUpdateManager.updateOrderDiscount(orderTO.getOrder(), fromRequest());
    }

    public Integer updateDiscountAndGoods(OrderTO orderTO) throws SQLException {
        // A single manager call covers both the discounts and the goods changes carried in the
        // order.
        return orderUpdateManager.updateOrderDiscountAndGoods(orderTO.getOrder(), fromRequest());
    }

    public Integer updateSplitDiscount(DiscountUpdateReq discountUpdateReq) throws SQLException {
        // Unlike the other endpoints, the whole DiscountUpdateReq is passed and not an order taken
        // out of it.
        return orderUpdateManager.updateSplitDiscount(discountUpdateReq, fromRequest());
    }

    public Integer updateAutoOddment(OrderTO orderTO) throws SQLException {
        // The order is passed as received; the manager applies the rounding and returns the
        // version.
        return orderUpdateManager.updateAutoOddment(orderTO.getOrder(), fromRequest());
    }
}
