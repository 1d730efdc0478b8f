/*
 * Exposes cart endpoints for snack and dinner orders as a singleton REST controller. Each handler
 * reads the store (poi), account and, where needed, device id from RequestContext rather than
 * taking them as parameters. It passes these with the request data to the injected CartService and
 * wraps any returned Order in a fresh OrderTO. The controller keeps no state of its own beyond
 * that service, so handlers can be called in any order; the save paths check their body and the
 * delete path converts its input before delegating.
 */
package com.sankuai.sjst.rms.ls.order.api;

import com.google.common.collect.Lists;
import com.meituan.servicecatalog.api.annotations.HttpMethod;
import com.meituan.servicecatalog.api.annotations.InterfaceDoc;
import com.meituan.servicecatalog.api.annotations.MethodDoc;
import com.meituan.servicecatalog.api.annotations.ParamDoc;
import com.meituan.servicecatalog.api.annotations.ParamType;
import com.sankuai.sjst.local.server.annotation.RestController;
import com.sankuai.sjst.local.server.utils.CollectionUtils;
import com.sankuai.sjst.rms.ls.common.context.RequestContext;
import com.sankuai.sjst.rms.ls.common.msg.constants.ExceptionCode;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.ls.order.helper.OrderManageControllerConverter;
import com.sankuai.sjst.rms.ls.order.manager.BaseParam;
import com.sankuai.sjst.rms.ls.order.service.CartService;
import com.sankuai.sjst.rms.ls.order.service.param.OrderOperateParam;
import com.sankuai.sjst.rms.ls.order.to.CartSnackListResp;
import com.sankuai.sjst.rms.ls.order.to.OrderTO;
import com.sankuai.sjst.rms.ls.order.util.AssertUtil;

import java.sql.SQLException;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@InterfaceDoc(displayName = "购物车接口", type = "restful",
        description = "快餐存单、取单、获取存单数、获取存单列表、删除购物车，正餐存单接口",
        scenarios = "快餐对购物车的操作，正餐只包含存储购物车",
        owner = "devauthor")
@Singleton
@RestController
public class CartController extends BaseController {

    /**
     * Field-injected after construction; every handler delegates to it, so it must be set before
     * any request is served.
     */
    @Inject
    CartService cartService;

    /**
     * The constructor takes no arguments, so the service reaches this class through field
     * injection.
     */
    @Inject
    public CartController() {}

    @MethodDoc(displayName = "快餐存单", description = "快餐存单接口，主要是快餐场景调用",
            params =
            @ParamDoc(name = "orderTO", type = OrderTO.class, description = "快餐存单详情，订单经营TO",
                    paramType = ParamType.REQUEST_BODY),
            returnDescription = "返回OrderTO对象，里面只包含orderId、orderVersion",
            requestMethods = HttpMethod.POST,
            owner = "devauthor",
            urls = "/api/v1/carts/snack/save")
    public OrderTO snackSave(OrderTO orderTO) throws SQLException {
        // Fails fast on a missing body, so orderTO.getOrder() below is never called on null.
        AssertUtil.assertNotNull(orderTO, ExceptionCode.ORDER_INFO_ILLEGAL);
        // Store, account and device ids come from the request context, not the body, so the saved
        // cart is bound to the current caller.
        Order order = cartService
                .snackSave(orderTO.getOrder(), RequestContext.getPoiId(), RequestContext.getAccountId(),
                        RequestContext.getDeviceId());
        // The response is a new OrderTO holding only the Order the service returned, not the
        // request object.
        OrderTO result = new OrderTO();
        result.setOrder(order);
        return result;
    }

    @MethodDoc(displayName = "获取快餐存单数量", description = "获取快餐存单数量，客户端角标展示，过滤当前点餐页的订单",
            params =
            @ParamDoc(name = "orderId", type = String.class, description = "快餐点餐页订单Id，如果没有传空",
                    paramType = ParamType.REQUEST_PARAM, example = "f7ffec38d9004452a66d2f413f796432"),
            returnDescription = "返回除了展示订单之外的存单数量",
            requestMethods = HttpMethod.GET,
            owner = "devauthor",
            urls = "/api/v1/carts/snack/count")
    public Integer snackCount(String orderId) throws SQLException {
        // The displayed order's id is passed so the service can leave it out of the count; the
        // device id is passed too, unlike in snackGet.
        return cartService.snackCount(RequestContext.getPoiId(), orderId, RequestContext.getDeviceId());
    }

    @MethodDoc(displayName = "获取快餐存单列表", description = "获取快餐存单列表，选择订单时展示，该接口只返回base和item信息",
            params =
            @ParamDoc(name = "orderId", type = String.class, description = "快餐点餐页订单Id，如果没有传空",
                    paramType = ParamType.REQUEST_PARAM, example = "f7ffec38d9004452a66d2f413f796432"),
            returnDescription = "返回除了展示订单之外的存单数量",
            requestMethods = HttpMethod.GET,
            owner = "devauthor",
            urls = "/api/v1/carts/snack/list")
    public CartSnackListResp snackList(String orderId)
            throws SQLException {
        // Uses the same three inputs as snackCount, so the list and the badge count are computed
        // from matching arguments.
        List<Order> orderList = cartService.snackList(RequestContext.getPoiId(), orderId, RequestContext.getDeviceId());
        CartSnackListResp resp = new CartSnackListResp();
        // On a null or empty result the orders field is never set, so the client gets a bare
        // response object rather than an error.
        if (CollectionUtils.isNotEmpty(orderList)) {
            // Wraps each Order one-to-one in its own OrderTO, keeping the service's order; for
            // example, three stored carts give a three-element list.
            List<OrderTO> orderTOList = Lists.newArrayListWithExpectedSize(orderList.size());
            for (Order order : orderList) {
                OrderTO orderTO = new OrderTO();
                orderTO.setOrder(order);
                orderTOList.add(orderTO);
            }
            resp.setOrders(orderTOList);
        }
        return resp;
    }

    @MethodDoc(displayName = "快餐取单", description = "快餐取单，取单后不从存单列表删除，只是统计列表和数量时会排除",
            params =
            @ParamDoc(name = "orderId", type = String.class, description = "订单ID",
                    paramType = ParamType.REQUEST_PARAM, example = "f7ffec38d9004452a66d2f413f796432"),
            returnDescription = "返回OrderTO对象，里面只包含orderId、orderVersion",
            requestMethods = HttpMethod.GET,
            owner = "devauthor",
            urls = "/api/v1/carts/snack/get")
    public OrderTO snackGet(String orderId) throws SQLException {
        // Only the store id and order id are passed; no device or account id is sent, unlike the
        // save and list calls.
        Order order = cartService.snackGet(RequestContext.getPoiId(), orderId);
        OrderTO result = new OrderTO();
        result.setOrder(order);
        return result;
    }

    @MethodDoc(displayName = "快餐删单", description = "快餐删单，在存单列表，选择某个存单点击删除后执行",
            params =
            @ParamDoc(name = "orderId", type = String.class, description = "订单ID",
                    paramType = ParamType.REQUEST_PARAM, example = "f7ffec38d9004452a66d2f413f796432"),
            returnDescription = "返回OrderTO对象，里面只包含orderId、orderVersion",
            requestMethods = HttpMethod.POST,
            owner = "devauthor",
            urls = "/api/v1/carts/snack/delete")
    public Boolean snackDelete(String orderId) throws SQLException {
        // Builds the operate parameter from the order id, an empty second argument, and the
        // current account and store ids.
        OrderOperateParam orderOperateParam = OrderManageControllerConverter
                .convertToOrderOperate(orderId, "", RequestContext.getAccountId(), RequestContext.getPoiId());
        // The inherited fromRequest() supplies the request-level BaseParam that the service takes
        // alongside the operate parameter.
        BaseParam baseParam = fromRequest();
        return cartService.snackDelete(orderOperateParam, baseParam);
    }

    @MethodDoc(displayName = "正餐存单", description = "正餐存单，只存储需要暂存的diff商品和优惠，已下单的不存储",
            params =
            @ParamDoc(name = "orderTO", type = OrderTO.class,
                    description = "正餐存单，只传入需要存的discounts、items", paramType = ParamType.REQUEST_BODY),
            returnDescription = "返回成功或者失败",
            requestMethods = HttpMethod.POST,
            owner = "devauthor",
            urls = "/api/v1/carts/dinner/save")
    public Boolean dinnerSave(OrderTO orderTO) throws SQLException {
        // Applies the same null guard as snackSave; only the inner Order and the account id reach
        // the service, with no store or device id.
        AssertUtil.assertNotNull(orderTO, ExceptionCode.ORDER_INFO_ILLEGAL);
        return cartService.dinnerSave(orderTO.getOrder(), RequestContext.getAccountId());
    }

}
