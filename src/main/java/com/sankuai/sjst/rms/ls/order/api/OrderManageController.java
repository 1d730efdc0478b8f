/*
 * Exposes order-management REST endpoints that read orders and run cancel, strike and print
 * actions for the store in the current request. Each handler reads the store, account or device
 * from RequestContext, and the write actions also take base parameters from the inherited
 * fromRequest. Handlers turn raw request values into query or operate parameters through
 * OrderManageControllerConverter, then pass them to OrderManageService, OrderService, OrderManager
 * or OrderPrintManager. Cancel also posts a CancelOrderEvent through TradeEventService after the
 * order service returns. The injected collaborators are the only fields, shared by all requests of
 * this singleton.
 */
package com.sankuai.sjst.rms.ls.order.api;

import com.meituan.servicecatalog.api.annotations.HttpMethod;
import com.meituan.servicecatalog.api.annotations.InterfaceDoc;
import com.meituan.servicecatalog.api.annotations.MethodDoc;
import com.meituan.servicecatalog.api.annotations.ParamDoc;
import com.meituan.servicecatalog.api.annotations.ParamType;
import com.sankuai.sjst.local.server.annotation.RestController;
import com.sankuai.sjst.rms.ls.common.context.RequestContext;
import com.sankuai.sjst.rms.ls.common.msg.constants.ExceptionCode;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.ls.order.common.PrintTypeEnum;
import com.sankuai.sjst.rms.ls.order.event.CancelOrderEvent;
import com.sankuai.sjst.rms.ls.order.event.service.TradeEventService;
import com.sankuai.sjst.rms.ls.order.helper.OrderLogHelper;
import com.sankuai.sjst.rms.ls.order.helper.OrderManageControllerConverter;
import com.sankuai.sjst.rms.ls.order.manager.BaseParam;
import com.sankuai.sjst.rms.ls.order.manager.OrderManager;
import com.sankuai.sjst.rms.ls.order.manager.OrderPrintManager;
import com.sankuai.sjst.rms.ls.order.service.OrderManageService;
import com.sankuai.sjst.rms.ls.order.service.OrderService;
import com.sankuai.sjst.rms.ls.order.service.param.OrderOperateParam;
import com.sankuai.sjst.rms.ls.order.service.param.OrderQueryParam;
import com.sankuai.sjst.rms.ls.order.to.OrderDetailTO;
import com.sankuai.sjst.rms.ls.order.to.OrderQueryReq;
import com.sankuai.sjst.rms.ls.order.to.OrderQueryResp;
import com.sankuai.sjst.rms.ls.order.to.OrderTO;
import com.sankuai.sjst.rms.ls.order.util.AssertUtil;

import java.sql.SQLException;

import javax.inject.Inject;
import javax.inject.Singleton;

import lombok.extern.slf4j.Slf4j;

/**
 * 订单管理
 */
@Slf4j
@Singleton
@InterfaceDoc(
        displayName = "订单管理接口",
        type = "restful",
        description = "订单管理接口",
        scenarios = "订单列表筛选，订单详情查看，退单，撤单，反结账等",
        owner = "dev_alpha")
@RestController
public class OrderManageController extends BaseController {

    /**
     * List queries and detail lookups, used by queryOrderList and queryOrderDetail.
     */
    @Inject
    OrderManageService orderManageService;

    /**
     * Single-order lookup and cancellation, used by queryOrder and cancel.
     */
    @Inject
    OrderService orderService;

    /**
     * Receives the CancelOrderEvent that cancel posts once the cancellation has returned.
     */
    @Inject
    TradeEventService tradeEventService;

    /**
     * Runs strike (反结账) and its validation check, the two methods that also carry order version
     * and device id.
     */
    @Inject
    OrderManager orderManager;

    /**
     * Prints the pre-bill for both print endpoints, which differ only in the PrintTypeEnum type
     * they pass.
     */
    @Inject
    OrderPrintManager orderPrintManager;

    @Inject
    public OrderManageController() {
    }

    /**
     * Pages through orders by last order id: the request body becomes an OrderQueryParam, is
     * scoped to the current store and is answered by orderManageService.
     */
    @MethodDoc(displayName = "查询订单列表",
            description = "查询订单列表",
            urls = "/api/v1/order/list",
            requestMethods = HttpMethod.POST,
            owner = "dev_alpha",
            params = @ParamDoc(name = "orderQueryReq",
                    type = OrderQueryReq.class,
                    description = "查询请求参数",
                    paramType = ParamType.REQUEST_BODY),
            returnDescription = "返回订单列表对象")
    public OrderQueryResp queryOrderList(final OrderQueryReq orderQueryReq) throws SQLException {
        log.info("query order list begin, req={}", orderQueryReq);
        // Rejects a missing body with ORDER_QUERY_REQ_ILLEGAL before the converter ever sees null.
        AssertUtil.assertNotNull(orderQueryReq, ExceptionCode.ORDER_QUERY_REQ_ILLEGAL);
        OrderQueryParam orderQueryParam = OrderManageControllerConverter.convertToOrderQuery(orderQueryReq);
        // Set after conversion, so the store id from RequestContext replaces whatever conversion
        // left in poiId.
        orderQueryParam.setPoiId(RequestContext.getPoiId());
        // The service pages by last order id, so the converted query is expected to carry the
        // cursor from the previous page.
        OrderQueryResp orderListResp = orderManageService.queryOrderListByLastOrderId(orderQueryParam);
        log.info("query order list end, result={}", orderListResp);
        return orderListResp;
    }

    /**
     * Loads one order's detail and runs it through OrderLogHelper before returning it.
     */
    @MethodDoc(displayName = "查询订单详情",
            description = "查询订单详情",
            urls = "/api/v1/order/detail",
            requestMethods = HttpMethod.GET,
            owner = "dev_alpha",
            params = @ParamDoc(name = "orderId",
                    type = String.class,
                    description = "订单号",
                    example = "124509372",
                    paramType = ParamType.REQUEST_PARAM),
            returnDescription = "订单详情")
    public OrderDetailTO queryOrderDetail(final String orderId) throws SQLException {
        log.info("query order detail begin, orderId={}", orderId);
        // The second argument is passed as the literal true, so every call through this endpoint
        // uses the same variant of the lookup.
        OrderDetailTO orderDetail = orderManageService.queryOrderDetailById(orderId, true);
        // Runs before the end log and the return, so both show the detail as it is after this
        // helper call.
        OrderLogHelper.handleStrikeLogInfo(orderDetail);
        log.info("query order detail end, result={}", orderDetail);
        return orderDetail;
    }

    /**
     * Returns the business order wrapped in an OrderTO; queryAll chooses whether only the base
     * order or the full order is loaded, per the parameter doc.
     */
    @MethodDoc(displayName = "查询经营订单",
            description = "查询经营订单",
            urls = "/api/v1/order/query-order",
            requestMethods = HttpMethod.GET,
            owner = "dev_alpha",
            params = {@ParamDoc(name = "orderId",
                    type = String.class,
                    description = "订单号",
                    example = "124509372",
                    paramType = ParamType.REQUEST_PARAM),
                    @ParamDoc(name = "queryAll",
                            type = Boolean.class,
                            description = "是否查全部，默认查orderBase",
                            example = "true",
                            paramType = ParamType.REQUEST_PARAM)},
            returnDescription = "查询经营订单")
    public OrderTO queryOrder(final String orderId, final boolean queryAll) throws SQLException {
        log.info("query order begin, orderId={}", orderId);
        Order order = orderService.queryOrderById(orderId, queryAll);
        log.info("query order end, result={}", order);
        // The domain Order is returned inside an OrderTO rather than directly, matching the shape
        // cancel returns.
        OrderTO orderTO = new OrderTO();
        orderTO.setOrder(order);
        return orderTO;
    }

    /**
     * Cancels an order for the current account and store, then posts a CancelOrderEvent describing
     * the cancellation.
     */
    @MethodDoc(displayName = "撤单",
            description = "撤单",
            urls = "/api/v1/order/cancel",
            requestMethods = HttpMethod.POST,
            owner = "dev_alpha",
            params = {@ParamDoc(name = "orderId",
                    type = String.class,
                    description = "订单号",
                    example = "124509372",
                    paramType = ParamType.REQUEST_PARAM),
                    @ParamDoc(name = "operatorId",
                            type = Integer.class,
                            description = "操作者id",
                            example = "123",
                            paramType = ParamType.REQUEST_PARAM),
                    @ParamDoc(name = "reason",
                            type = String.class,
                            description = "操作原因",
                            example = "不想吃",
                            paramType = ParamType.REQUEST_PARAM)},
            returnDescription = "新的订单版本号")
    public OrderTO cancel(final String orderId, final String reason) throws SQLException {
        log.info("cancel order begin, orderId={}, reason={}", orderId, reason);
        // The operator is the account in RequestContext, not a request parameter, together with
        // the store id of the same request.
        OrderOperateParam orderOperateParam = OrderManageControllerConverter.convertToOrderOperate(orderId,
                reason, RequestContext.getAccountId(), RequestContext.getPoiId());
        // Built once and shared by the cancel call and the event, so both see the same base
        // parameters.
        BaseParam baseParam = fromRequest();
        Order order = orderService.cancel(orderOperateParam, baseParam);
        OrderTO orderTO = new OrderTO();
        orderTO.setOrder(order);
        // Posted only after orderService.cancel returns normally; if it throws, no event goes out.
        // The event carries the order returned by cancel plus the caller's orderId and reason.
        tradeEventService.post(CancelOrderEvent.builder()
                .order(order)
                .reason(reason)
                .orderId(orderId)
                .baseParam(baseParam)
                .build());
        return orderTO;
    }

    /**
     * Strikes a settled order at the given version and returns the result of
     * orderManager.strikeOrder, documented as the new order version.
     */
    @MethodDoc(displayName = "反结账",
            description = "反结账",
            urls = "/api/v1/order/strike",
            requestMethods = HttpMethod.POST,
            owner = "dev_alpha",
            params = {@ParamDoc(name = "orderId",
                    type = String.class,
                    description = "订单号",
                    example = "124509372",
                    paramType = ParamType.REQUEST_PARAM),
                    @ParamDoc(name = "orderVersion",
                            type = Integer.class,
                            description = "订单版本号",
                            example = "123",
                            paramType = ParamType.REQUEST_PARAM),
                    @ParamDoc(name = "reason",
                            type = String.class,
                            description = "操作原因",
                            example = "不想吃",
                            paramType = ParamType.REQUEST_PARAM)},
            returnDescription = "新的订单版本号")
    public Integer strike(final String orderId,
                          final Integer orderVersion,
                          final String reason) throws SQLException {
        // Same conversion as cancel; version and device id are added afterward because the
        // converter takes only id, reason, account and store.
        OrderOperateParam orderOperateParam = OrderManageControllerConverter.convertToOrderOperate(orderId,
                reason, RequestContext.getAccountId(), RequestContext.getPoiId());
        // The caller's version goes to the manager with the rest of the operation; strikeValid
        // passes it the same way.
        orderOperateParam.setOrderVersion(orderVersion);
        orderOperateParam.setDeviceId(RequestContext.getDeviceId());
        BaseParam baseParam = fromRequest();
        // Unlike cancel, no event is posted here; the manager's Integer result is returned as is.
        return orderManager.strikeOrder(orderOperateParam, baseParam);
    }

    /**
     * Checks whether an order can be struck, building the same operate parameter as strike but
     * without a reason or base parameters.
     */
    @MethodDoc(displayName = "反结账校验",
            description = "校验订单是否可反结",
            urls = "/api/v1/order/strike/validate",
            requestMethods = HttpMethod.GET,
            owner = "dev_beta",
            params = {@ParamDoc(name = "orderId",
                    type = String.class,
                    description = "订单号",
                    example = "124509372",
                    paramType = ParamType.REQUEST_PARAM),
                    @ParamDoc(name = "orderVersion",
                            type = Integer.class,
                            description = "订单版本号",
                            example = "123",
                            paramType = ParamType.REQUEST_PARAM)},
            returnDescription = "是否可反结")
    public boolean strikeValid(String orderId,
                               Integer orderVersion) throws SQLException {

        // Reason is null because validation records no operation reason; account and store still
        // come from RequestContext.
        OrderOperateParam orderOperateParam = OrderManageControllerConverter.convertToOrderOperate(orderId,
                null, RequestContext.getAccountId(), RequestContext.getPoiId());
        orderOperateParam.setOrderVersion(orderVersion);
        // Version and device id are set just as in strike, so validation and the real strike
        // receive matching parameters for the same request.
        orderOperateParam.setDeviceId(RequestContext.getDeviceId());
        return orderManager.strikeOrderValidate(orderOperateParam);
    }

    /**
     * Reprints the pre-bill from the order list page through orderPrintManager.printPreBill and
     * returns its boolean result.
     */
    @MethodDoc(displayName = "补打小票",
            description = "订单列表页-补打小票",
            urls = "/api/v1/order/print",
            requestMethods = HttpMethod.GET,
            params = {@ParamDoc(name = "orderId",
                    type = String.class,
                    description = "订单号",
                    example = "124509372",
                    paramType = ParamType.REQUEST_PARAM),
                    @ParamDoc(name = "printType",
                            type = Integer.class,
                            description = "操作类型",
                            example = "1",
                            paramType = ParamType.REQUEST_PARAM)},
            returnDescription = "打印是否成功")
    public boolean print(final String orderId, final Integer printType) throws SQLException {
        // The print type sent is always PrintTypeEnum.ORDER_CHECKOUT_AGAIN, whatever value
        // printType holds.
        return orderPrintManager.printPreBill(orderId, PrintTypeEnum.ORDER_CHECKOUT_AGAIN.getType(), fromRequest());
    }

    /**
     * Prints the bill at checkout; it shares the print path of print and differs only in using the
     * ORDER_CHECKOUT type.
     */
    @MethodDoc(displayName = "打印结账单",
            description = "结账时，打印结账单",
            urls = "/api/v1/order/checkout/print",
            requestMethods = HttpMethod.GET,
            params = {@ParamDoc(name = "orderId",
                    type = String.class,
                    description = "订单号",
                    example = "124509372",
                    paramType = ParamType.REQUEST_PARAM)},
            returnDescription = "打印是否成功")
    public boolean printCheckout(final String orderId) throws SQLException {
        // Base parameters come from fromRequest as in the other write endpoints, and the printer
        // manager's boolean is passed straight back.
        return orderPrintManager.printPreBill(orderId, PrintTypeEnum.ORDER_CHECKOUT.getType(), fromRequest());
    }

}
