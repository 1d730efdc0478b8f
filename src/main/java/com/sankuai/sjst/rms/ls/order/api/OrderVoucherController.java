/*
 * Exposes voucher redemption and voucher cancellation as REST POST endpoints. Each handler takes
 * the request body, builds a context with the inherited fromRequest(), and passes both to the
 * injected OrderVoucherManager, returning its result unchanged. The only state is that manager,
 * which the empty constructor leaves unset and field injection fills in, so handlers must not run
 * on an instance built without injection.
 */
package com.sankuai.sjst.rms.ls.order.api;

import com.meituan.servicecatalog.api.annotations.HttpMethod;
import com.meituan.servicecatalog.api.annotations.InterfaceDoc;
import com.meituan.servicecatalog.api.annotations.MethodDoc;
import com.meituan.servicecatalog.api.annotations.ParamDoc;
import com.meituan.servicecatalog.api.annotations.ParamType;
import com.meituan.servicecatalog.api.annotations.Requiredness;
import com.sankuai.sjst.local.server.annotation.RestController;
import com.sankuai.sjst.rms.ls.order.manager.OrderVoucherManager;
import com.sankuai.sjst.rms.ls.order.to.OfflineVoucherPayCancelReq;
import com.sankuai.sjst.rms.ls.order.to.OfflineVoucherPayReq;
import com.sankuai.sjst.rms.ls.order.to.OfflineVoucherPayResp;

import java.sql.SQLException;

import javax.inject.Inject;
import javax.inject.Singleton;

import lombok.extern.slf4j.Slf4j;

/**
 * description: 核销接口
 */
@SuppressWarnings("ALL")
@Singleton
@RestController
@InterfaceDoc(displayName = "抵用券接口", type = "restful", description = "抵用券相关操作，主要包括抵用券核销、抵用券撤销", scenarios = "抵用券相关接口")
@Slf4j
public class OrderVoucherController extends BaseController {

    /**
     * No work is done here; orderVoucherManager stays null until the members injector assigns it
     * after construction.
     */
    @Inject
    public OrderVoucherController() {
    }

    /**
     * Package-private and non-final so the generated injector in this package can assign it
     * directly.
     */
    @Inject
    OrderVoucherManager orderVoucherManager;

    /**
     * The v1 endpoint returns the Integer the manager's pay produces, documented as the order's
     * new version number; a SQLException from the manager propagates unchanged.
     */
    @SuppressWarnings("checkstyle:HiddenField")
    @MethodDoc(displayName = "抵用券核销", description = "核销抵用券接口, 支持一次核销多张券",
            params = @ParamDoc(name = "voucherPayReq", type = OfflineVoucherPayReq.class, description = "抵用券核销请求信息",
                    requiredness = Requiredness.REQUIRED, paramType = ParamType.REQUEST_BODY),
            returnDescription = "返回订单新版本号",
            returnType = Integer.class, urls = "/api/v1/order/pay/voucher", requestMethods = HttpMethod.POST)
    public Integer pay(OfflineVoucherPayReq voucherPayReq) throws SQLException {
        // The context is built anew on each call, so every redemption carries the data of the
        // request being served.
        return orderVoucherManager.pay(voucherPayReq, fromRequest());
    }

    /**
     * This handler takes the same request body as v1 but returns the manager's
     * OfflineVoucherPayResp object rather than a bare Integer.
     */
    @SuppressWarnings("checkstyle:HiddenField")
    @MethodDoc(displayName = "抵用券核销V2", description = "核销抵用券接口, 支持一次核销多张券",
            params = @ParamDoc(name = "voucherPayReq", type = OfflineVoucherPayReq.class, description = "抵用券核销请求信息",
                    requiredness = Requiredness.REQUIRED, paramType = ParamType.REQUEST_BODY),
            returnDescription = "返回订单新版本号",
            returnType = Integer.class, urls = "/api/v2/order/pay/voucher", requestMethods = HttpMethod.POST)
    public OfflineVoucherPayResp payV2(OfflineVoucherPayReq voucherPayReq) throws SQLException {
        return orderVoucherManager.payV2(voucherPayReq, fromRequest());
    }

    /**
     * Cancels one or more vouchers in one call, per its doc, and returns the manager's Integer
     * result.
     */
    @SuppressWarnings("checkstyle:HiddenField")
    @MethodDoc(displayName = "抵用券撤销", description = "撤销抵用券, 支持批量撤销",
            params = @ParamDoc(name = "voucherPayCancelReq", type = OfflineVoucherPayCancelReq.class, description = "抵用券撤销请求信息",
                    requiredness = Requiredness.REQUIRED, paramType = ParamType.REQUEST_BODY),
            returnDescription = "返回订单新版本号",
            returnType = Integer.class, urls = "/api/v1/order/pay/voucher/cancel", requestMethods = HttpMethod.POST)
    public Integer payCancel(OfflineVoucherPayCancelReq voucherPayCancelReq) throws SQLException {
        return orderVoucherManager.payCancel(voucherPayCancelReq, fromRequest());
    }

}
