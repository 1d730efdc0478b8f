/*
 * Serves the pickup-calling endpoints for fast-food orders: two list queries and two ways to mark
 * orders as picked up. Both list endpoints build their query through one shared helper. That
 * helper fixes the business type, the settled status, the time type and the store id taken from
 * RequestContext, and the two endpoints differ only in the pickup flag they pass. The two mark
 * endpoints update orders through OrderManageService, either by a list of order ids or by store
 * and time range. Only when that update reports true do they broadcast an ORDER_PICKED_UP message
 * through PushRemote, tagged with the requesting device id.
 */
package com.sankuai.sjst.rms.ls.order.api;

import com.google.common.collect.Lists;
import com.meituan.servicecatalog.api.annotations.HttpMethod;
import com.meituan.servicecatalog.api.annotations.InterfaceDoc;
import com.meituan.servicecatalog.api.annotations.MethodDoc;
import com.meituan.servicecatalog.api.annotations.ParamDoc;
import com.meituan.servicecatalog.api.annotations.ParamType;
import com.sankuai.sjst.local.server.annotation.RestController;
import com.sankuai.sjst.rms.ls.common.context.RequestContext;
import com.sankuai.sjst.rms.ls.common.msg.constants.ExceptionCode;
import com.sankuai.sjst.rms.ls.common.push.MessageEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderBusinessTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.QueryTimeTypeEnum;
import com.sankuai.sjst.rms.ls.order.constant.PickupEnum;
import com.sankuai.sjst.rms.ls.order.remote.PushRemote;
import com.sankuai.sjst.rms.ls.order.service.OrderManageService;
import com.sankuai.sjst.rms.ls.order.service.param.OrderQueryParam;
import com.sankuai.sjst.rms.ls.order.to.MarkAsPickedUpReq;
import com.sankuai.sjst.rms.ls.order.to.OrderQueryResp;
import com.sankuai.sjst.rms.ls.order.to.PickupCallListReq;
import com.sankuai.sjst.rms.ls.order.util.AssertUtil;

import java.sql.SQLException;

import javax.inject.Inject;
import javax.inject.Singleton;

import lombok.extern.slf4j.Slf4j;

/**
 * <pre>
 *
 * 叫号取餐
 *
 * </pre>
 *
 */
@Slf4j
@Singleton
@InterfaceDoc(displayName = "叫号取餐接口", type = "restful", description = "叫号取餐接口",
        scenarios = "叫号取餐接口",
        owner = "zhangsan")
@RestController
public class OrderPickupController {

    /**
     * Field injection supplies the service used for every query and update here; the empty
     * constructor below does nothing, so both fields are filled by the injector.
     */
    @Inject
    OrderManageService orderManageService;

    @Inject
    PushRemote pushRemote;

    @Inject
    public OrderPickupController() {
    }

    /**
     * 查询需要叫号的订单
     *
     * @param pickupCallListReq 筛选信息
     * @return OrderQueryResp
     * @throws SQLException
     */
    @MethodDoc(displayName = "查询需要叫号的订单", description = "查询需要叫号的订单",
            params = @ParamDoc(name = "pickupCallListReq",
                    type = PickupCallListReq.class, description = "筛选信息", paramType = ParamType.REQUEST_BODY),
            returnDescription = "返回订单", urls = "/api/v1/orders/call/list", requestMethods = HttpMethod.POST)
    public OrderQueryResp queryCallList(PickupCallListReq pickupCallListReq) throws SQLException {
        // NOT_PICKUP selects settled orders that are still waiting to be called for pickup.
        OrderQueryParam orderQueryParam = bulidOrderQueryParam(pickupCallListReq, PickupEnum.NOT_PICKUP);
        return orderManageService.queryOrderList(orderQueryParam);
    }

    /**
     * 获取已经取餐的订单
     *
     * @param pickupCallListReq 筛选信息
     * @return OrderQueryResp
     * @throws SQLException
     */
    @MethodDoc(displayName = "获取已经取餐的订单", description = "获取已经取餐的订单",
            params = @ParamDoc(name = "pickupCallListReq",
                    type = PickupCallListReq.class, description = "筛选信息", paramType = ParamType.REQUEST_BODY),
            returnDescription = "返回订单", urls = "/api/v1/orders/pickup/list", requestMethods = HttpMethod.POST)
    public OrderQueryResp queryPickupedList(PickupCallListReq pickupCallListReq) throws SQLException {
        // PICKED_UP reuses the same filters as the call list, so the two lists differ only in this
        // flag.
        OrderQueryParam orderQueryParam = bulidOrderQueryParam(pickupCallListReq, PickupEnum.PICKED_UP);
        return orderManageService.queryOrderList(orderQueryParam);
    }

    /**
     * 构建快餐已结账订单的查询参数
     *
     * @return OrderQueryParam
     */
    private OrderQueryParam bulidOrderQueryParam(PickupCallListReq pickupCallListReq, PickupEnum pickupEnum) {
        OrderQueryParam orderQueryParam = new OrderQueryParam();
        // The fixed filters cover fast-food business type, submit time type, settled status and
        // the current store; the caller cannot override any of them.
        orderQueryParam.setBusinessType(OrderBusinessTypeEnum.FAST_FOOD.getType());
        orderQueryParam.setPickup(pickupEnum.getCode());
        orderQueryParam.setQueryTimeType(QueryTimeTypeEnum.SUBMIT.getType());
        orderQueryParam.setStatus(OrderStatusEnum.SETTLED.getStatus());
        // The store id comes from the request context rather than the request body, so each query
        // is scoped to the store of the current request.
        orderQueryParam.setPoiId(RequestContext.getPoiId());
        // The request's number is passed through as free search text.
        orderQueryParam.setSearchText(pickupCallListReq.getNo());
        // 当且仅当设置了source，设置source进入查询条件
        if (pickupCallListReq.isSetSource()) {
            // The source is wrapped in a one-element list and used as the type filter; when the
            // source is not set, type stays unset.
            orderQueryParam.setType(Lists.newArrayList(new Integer[]{Integer.valueOf(pickupCallListReq.getSource())}));
        }
        // Paging and the begin and end times are copied as given, with no checks in this method.
        orderQueryParam.setPageNo(pickupCallListReq.getPageNo());
        orderQueryParam.setPageSize(pickupCallListReq.getPageSize());
        orderQueryParam.setBeginTime(pickupCallListReq.getBeginTime());
        orderQueryParam.setEndTime(pickupCallListReq.getEndTime());
        return orderQueryParam;
    }

    /**
     * 标记为已取餐
     *
     * @param markAsPickedUpReq 订单id
     * @return boolean
     * @throws SQLException
     */
    @MethodDoc(displayName = "标记为已取餐", description = "标记为已取餐",
            params = @ParamDoc(name = "markAsPickedUpReq",
                    type = MarkAsPickedUpReq.class, description = "订单id", example = "pR50s45b9p6J9831xc632664q6", paramType = ParamType.REQUEST_BODY),
            returnDescription = "返回订单", urls = "/api/v1/orders/pickup/update", requestMethods = HttpMethod.POST)
    public boolean markAsPickedUp(MarkAsPickedUpReq markAsPickedUpReq) throws SQLException {
        // The service's boolean becomes this endpoint's result, and no push is sent when it is
        // false.
        boolean markAsPickedUp = orderManageService.markAsPickedUp(markAsPickedUpReq.getOrderIdList());
        if(markAsPickedUp){
            // The payload is empty, so the message type and the sender's device id carry the whole
            // event.
            pushRemote.broadcastMessage(MessageEnum.ORDER_PICKED_UP,"", RequestContext.getDeviceId());
        }
        return markAsPickedUp;
    }

    /**
     * 全部标记为已取餐
     *
     * @param startTime 开始时间
     * @param endTime 结束时间
     * @return boolean
     * @throws SQLException
     */
    @MethodDoc(displayName = "标记为已取餐", description = "全部标记为已取餐",
            params = {@ParamDoc(name = "startTime",
                    type = Long.class, description = "开始时间", example = "132323233", paramType = ParamType.REQUEST_PARAM),
                    @ParamDoc(name = "endTime",type = Long.class, description = "结束时间", example = "132323233", paramType = ParamType.REQUEST_PARAM)
                    },returnDescription = "返回订单", urls = "/api/v1/orders/pickup/all/update", requestMethods = HttpMethod.POST)
    public boolean markAllAsPickedUp(Long startTime, Long endTime) throws SQLException {
        // Each bound is rejected with ORDER_PICKUP_REQ_ILLEGAL when it is null or zero, before any
        // update runs; whether start comes before end is not checked here.
        AssertUtil.assertNotZeroOrNull(startTime, ExceptionCode.ORDER_PICKUP_REQ_ILLEGAL);
        AssertUtil.assertNotZeroOrNull(endTime, ExceptionCode.ORDER_PICKUP_REQ_ILLEGAL);
        // This call marks orders in the current store between the two times, using the overload
        // keyed by store and range instead of by order ids.
        boolean markAsPickedUp = orderManageService.markAsPickedUp(RequestContext.getPoiId(),startTime, endTime);
        if(markAsPickedUp){
            // The broadcast is the same one used by markAsPickedUp, so listeners cannot tell a
            // bulk update from an update by ids.
            pushRemote.broadcastMessage(MessageEnum.ORDER_PICKED_UP,"", RequestContext.getDeviceId());
        }
        return markAsPickedUp;
    }
}
