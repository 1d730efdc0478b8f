/*
 * REST controller for snack pre-orders: both endpoints log the request, build caller info with
 * fromRequest and delegate to BookOrderManager. Checkout returns the manager's response as is,
 * while cancel wraps the returned Order in an OrderTO.
 */
package com.sankuai.sjst.rms.ls.order.api;

import com.sankuai.sjst.local.server.annotation.RestController;
import com.sankuai.sjst.rms.ls.common.context.RequestContext;
import com.sankuai.sjst.rms.ls.common.exception.RmsException;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.ls.order.helper.OrderManageControllerConverter;
import com.sankuai.sjst.rms.ls.order.manager.BookOrderManager;
import com.sankuai.sjst.rms.ls.order.service.param.OrderOperateParam;
import com.sankuai.sjst.rms.ls.order.to.BookOrderSnackCheckoutReq;
import com.sankuai.sjst.rms.ls.order.to.BookOrderSnackCheckoutResp;
import com.sankuai.sjst.rms.ls.order.to.OrderTO;

import java.sql.SQLException;

import javax.inject.Inject;
import javax.inject.Singleton;

import lombok.extern.slf4j.Slf4j;

/**
 * <pre>
 *
 * 预点单（快餐）：结账、取消
 *
 * </pre>
 */
@Slf4j
@Singleton
@RestController
public class BookOrderController extends BaseController {

    @Inject
    BookOrderManager bookOrderManager;

    @Inject
    public BookOrderController() {
    }

    /**
     * Checked exceptions from the manager propagate to the REST layer unchanged.
     */
    public BookOrderSnackCheckoutResp bookSnackCheckout(BookOrderSnackCheckoutReq req) throws RmsException, SQLException {
        log.info("book snack checkout begin, req={}", req);
        return bookOrderManager.bookSnackCheckout(req, fromRequest());
    }

    /**
     * 取消预点单，操作人与门店取自请求上下文；返回取消后的订单
     */
    public OrderTO bookSnackCancel(String orderId, String reason) throws SQLException {
        log.info("book snack cancel begin, orderId={}, reason={}", orderId, reason);
        // The converter builds the operate param from the id and reason; fromRequest below
        // supplies device info for the same caller.
        OrderOperateParam orderOperateParam = OrderManageControllerConverter.convertToOrderOperate(orderId,
                reason, RequestContext.getAccountId(), RequestContext.getPoiId());
        Order order = bookOrderManager.cancelBook(orderOperateParam, fromRequest());
        // Only the order field of the returned OrderTO is set; the other fields stay at their
        // defaults.
        OrderTO orderTO = new OrderTO();
        orderTO.setOrder(order);
        return orderTO;
    }
}
