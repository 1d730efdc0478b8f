/*
 * Exposes the KDS endpoints for loading compensation orders by time range, receiving callback
 * notifications such as order calling and dish marking, and setting or reading the order-calling
 * mode. The order and notification endpoints read the current RequestContext and pass it, with the
 * request payload, to KdsOrderService. The mode endpoints go to KdsBaseService and take no
 * context. Both service fields are set by KdsController_MembersInjector after the no-argument
 * constructor runs, so they are null until injection finishes.
 */
package com.sankuai.sjst.rms.ls.kds.api;

import com.meituan.servicecatalog.api.annotations.HttpMethod;
import com.meituan.servicecatalog.api.annotations.InterfaceDoc;
import com.meituan.servicecatalog.api.annotations.MethodDoc;
import com.meituan.servicecatalog.api.annotations.ParamDoc;
import com.meituan.servicecatalog.api.annotations.ParamType;
import com.sankuai.sjst.local.server.annotation.RestController;
import com.sankuai.sjst.rms.kds.facade.order.dto.OrderDTO;
import com.sankuai.sjst.rms.kds.facade.order.request.LsOrderRequest;
import com.sankuai.sjst.rms.ls.common.context.RequestContext;
import com.sankuai.sjst.rms.ls.kds.service.KdsBaseService;
import com.sankuai.sjst.rms.ls.kds.service.KdsOrderService;
import com.sankuai.sjst.rms.ls.kds.to.CallOrderModeTO;

import java.io.Serializable;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Every public method runs inside the around advice of ControllerRequestLogAspect.
 **/
@RestController
@Singleton
@InterfaceDoc(
        displayName     = "kds相关接口",
        type     = "restful",
        description     = "kds叫号、划菜回调查询相关接口实现",
        scenarios     = "kds相关接口",
        owner     = "kds-dev")
public class KdsController {

    /**
     * Package-private and set by field injection rather than through the constructor, so
     * KdsController_MembersInjector in the same package can assign it directly.
     */
    @Inject
    KdsOrderService kdsOrderService;

    /**
     * Set by the same field injection as kdsOrderService and used only by the two call-order-mode
     * endpoints.
     */
    @Inject
    KdsBaseService kdsBaseService;

    @Inject
    public KdsController() {
    }

    /**
     * 根据时间范围拉取补偿订单
     */
    @MethodDoc(
            displayName     = "根据时间范围拉取补偿订单",
            description     = "kds启动是根据时间范围补偿获取最近这段时间的订单",
            params     = @ParamDoc(
                            name     = "lsOrderRequest",
                            type     = LsOrderRequest.class,
                            description     = "LS向收银POS查询订单",
                            paramType     = ParamType.REQUEST_BODY),
            returnDescription     = "返回List<OrderDTO>",
            owner     = "kds-dev",
            urls     = "/api/v1/kds/order",
            requestMethods     = HttpMethod.POST
    )
    public List<OrderDTO> loadOrder(final LsOrderRequest lsOrderRequest) {
        // The context is captured here and passed explicitly, so the service works on the calling
        // request's context together with the time-range query.
        RequestContext.Context requestContext = RequestContext.get();
        return kdsOrderService.loadOrder(requestContext, lsOrderRequest);
    }


    /**
     * 订单信息回调通知服务接口
     */
    @MethodDoc(
            displayName     = "kds回调通知",
            description     = "叫号、划菜等场景kds通过回调方式通知ls",
            params     = {

                    @ParamDoc(
                            name     = "type",
                            type     = String.class,
                            description     = "快餐存单详情，订单经营TO",
                            paramType     = ParamType.REQUEST_PARAM),

                    @ParamDoc(
                            name     = "callOrderNotify",
                            type     = Serializable.class,
                            description     = "回调数据",
                            paramType     = ParamType.REQUEST_BODY)

            },
            returnDescription     = "boolean 处理结果",
            owner     = "kds-dev",
            urls     = "/api/v1/kds/order/notify",
            requestMethods     = HttpMethod.POST
    )
    public Boolean orderNotify(final Object notify,
            final String type) {

        // The body arrives typed only as Object, so the service gets it untyped along with the
        // type string it needs to interpret the payload.
        RequestContext.Context requestContext = RequestContext.get();
        kdsOrderService.orderNotify(requestContext, type, notify);
        // The result is true whenever the service call returns, so a failure shows up only as an
        // exception from orderNotify and never as false.
        return true;
    }


    /**
     * 设置叫号模式
     */
    @MethodDoc(
            displayName     = "更新叫号模式",
            description     = "收银kds叫号 mode:2 会进行推单操作",
            params     = @ParamDoc(
                            name     = "mode",
                            type     = Integer.class,
                            description     = "pos叫号 mode:1 收银kds叫号 mode:2 ",
                            paramType     = ParamType.REQUEST_PARAM),
            returnDescription     = "boolean 处理结果",
            owner     = "kds-dev",
            urls     = "/api/v1/kds/order/mode",
            requestMethods     = HttpMethod.POST
    )
    public boolean callOrderMode(final Integer mode) {

        // The saved result is passed through unchanged, and the mode is not checked here against
        // the documented values 1 (POS calling) and 2 (KDS calling), so any Integer, null
        // included, reaches the service.
        return kdsBaseService.saveCallOrderMode(mode);
    }


    /**
     * 查询叫号模式
     */
    @MethodDoc(
            displayName     = "查询叫号模式",
            description     = "查询叫号模式 pos叫号 mode:1 收银kds叫号 mode:2",
            params     = {},
            returnDescription     = "CallOrderModeTO 叫号模式",
            owner     = "kds-dev",
            urls     = "/api/v1/kds/order/mode",
            requestMethods     = HttpMethod.GET
    )
    public CallOrderModeTO getCallOrderMode() {
        // The value is copied into the transfer object without any check, so whatever queryMode
        // returns, null included, is the mode the caller sees.
        Integer callOrderMode = kdsBaseService.queryMode();
        CallOrderModeTO callOrderModeTO = new CallOrderModeTO();
        callOrderModeTO.setMode(callOrderMode);
        return callOrderModeTO;
    }
}
