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
        b     = "kds相关接口",
        e     = "restful",
        f     = "kds叫号、划菜回调查询相关接口实现",
        g     = "kds相关接口",
        m     = "kds-dev")
public class KdsController {

    /**
     * Package-private so the members injector can assign it after construction. It stays null
     * until injection finishes.
     */
    @Inject
    KdsOrderService kdsOrderService;

    @Inject
    KdsBaseService kdsBaseService;

    /**
     * Empty on purpose. Dagger calls it and then fills both service fields through the members
     * injector.
     */
    @Inject
    public KdsController() {
    }

    /**
     * 根据时间范围拉取补偿订单
     */
    @MethodDoc(
            b     = "根据时间范围拉取补偿订单",
            d     = "kds启动是根据时间范围补偿获取最近这段时间的订单",
            e     = @ParamDoc(
                            a     = "lsOrderRequest",
                            b     = LsOrderRequest.class,
                            d     = "LS向收银POS查询订单",
                            j     = ParamType.REQUEST_BODY),
            g     = "返回List<OrderDTO>",
            m     = "kds-dev",
            p     = "/api/v1/kds/order",
            r     = HttpMethod.POST
    )
    public List<OrderDTO> loadOrder(final LsOrderRequest lsOrderRequest) {
        // The current request's context is read here and passed to the service together with the
        // request body.
        RequestContext requestContext = RequestContext.get();
        return kdsOrderService.loadOrder(requestContext, lsOrderRequest);
    }


    /**
     * 订单信息回调通知服务接口
     */
    @MethodDoc(
            b     = "kds回调通知",
            d     = "叫号、划菜等场景kds通过回调方式通知ls",
            e     = {

                    @ParamDoc(
                            a     = "type",
                            b     = String.class,
                            d     = "快餐存单详情，订单经营TO",
                            j     = ParamType.REQUEST_PARAM),

                    @ParamDoc(
                            a     = "callOrderNotify",
                            b     = Serializable.class,
                            d     = "回调数据",
                            j     = ParamType.REQUEST_BODY)

            },
            g     = "boolean 处理结果",
            m     = "kds-dev",
            p     = "/api/v1/kds/order/notify",
            r     = HttpMethod.POST
    )
    public Boolean orderNotify(final Object notify,
            final String type) {

        // The body arrives as an untyped Object. The service gets the type string alongside it to
        // interpret it.
        RequestContext requestContext = RequestContext.get();
        kdsOrderService.orderNotify(requestContext, type, notify);
        // True means only that orderNotify returned without throwing. A failure reaches the caller
        // as an exception, never as false.
        return true;
    }


    /**
     * 设置叫号模式
     */
    @MethodDoc(
            b     = "更新叫号模式",
            d     = "收银kds叫号 mode:2 会进行推单操作",
            e     = @ParamDoc(
                            a     = "mode",
                            b     = Integer.class,
                            d     = "pos叫号 mode:1 收银kds叫号 mode:2 ",
                            j     = ParamType.REQUEST_PARAM),
            g     = "boolean 处理结果",
            m     = "kds-dev",
            p     = "/api/v1/kds/order/mode",
            r     = HttpMethod.POST
    )
    public boolean callOrderMode(final Integer mode) {

        // The mode goes through unchecked. Values other than 1 or 2, and null, are left to the
        // service.
        return kdsBaseService.saveCallOrderMode(mode);
    }


    /**
     * 查询叫号模式
     */
    @MethodDoc(
            b     = "查询叫号模式",
            d     = "查询叫号模式 pos叫号 mode:1 收银kds叫号 mode:2",
            e     = {},
            g     = "CallOrderModeTO 叫号模式",
            m     = "kds-dev",
            p     = "/api/v1/kds/order/mode",
            r     = HttpMethod.GET
    )
    public CallOrderModeTO getCallOrderMode() {
        // Whatever the service returns, including null, is copied into the TO unchanged.
        Integer callOrderMode = kdsBaseService.queryMode();
        CallOrderModeTO callOrderModeTO = new CallOrderModeTO();
        callOrderModeTO.setMode(callOrderMode);
        return callOrderModeTO;
    }
}
