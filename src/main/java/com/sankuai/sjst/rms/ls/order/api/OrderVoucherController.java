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
@InterfaceDoc(b = "抵用券接口", e = "restful", f = "抵用券相关操作，主要包括抵用券核销、抵用券撤销", g = "抵用券相关接口")
@Slf4j
public class OrderVoucherController extends BaseController {

    /**
     * No-argument constructor so the generated factory can create the instance. The manager field
     * is still null here and is filled in afterwards by the members injector.
     */
    @Inject
    public OrderVoucherController() {
    }

    /**
     * Left package-private because OrderVoucherController_MembersInjector assigns it directly from
     * the same package. Making it private would break that assignment.
     */
    @Inject
    OrderVoucherManager orderVoucherManager;

    @SuppressWarnings("checkstyle:HiddenField")
    @MethodDoc(b = "抵用券核销", d = "核销抵用券接口, 支持一次核销多张券",
            e = @ParamDoc(a = "voucherPayReq", b = OfflineVoucherPayReq.class, d = "抵用券核销请求信息",
                    h = Requiredness.REQUIRED, j = ParamType.REQUEST_BODY),
            g = "返回订单新版本号",
            f = Integer.class, p = "/api/v1/order/pay/voucher", r = HttpMethod.POST)
    public Integer pay(OfflineVoucherPayReq voucherPayReq) throws SQLException {
        // Version 1 returns only the order's new version number. The context from fromRequest() is
        // passed on together with the request body.
        return orderVoucherManager.pay(voucherPayReq, fromRequest());
    }

    @SuppressWarnings("checkstyle:HiddenField")
    @MethodDoc(b = "抵用券核销V2", d = "核销抵用券接口, 支持一次核销多张券",
            e = @ParamDoc(a = "voucherPayReq", b = OfflineVoucherPayReq.class, d = "抵用券核销请求信息",
                    h = Requiredness.REQUIRED, j = ParamType.REQUEST_BODY),
            g = "返回订单新版本号",
            f = Integer.class, p = "/api/v2/order/pay/voucher", r = HttpMethod.POST)
    public OfflineVoucherPayResp payV2(OfflineVoucherPayReq voucherPayReq) throws SQLException {
        // Takes the same request body as the v1 route but answers with an OfflineVoucherPayResp
        // instead of a bare version number.
        return orderVoucherManager.payV2(voucherPayReq, fromRequest());
    }

    @SuppressWarnings("checkstyle:HiddenField")
    @MethodDoc(b = "抵用券撤销", d = "撤销抵用券, 支持批量撤销",
            e = @ParamDoc(a = "voucherPayCancelReq", b = OfflineVoucherPayCancelReq.class, d = "抵用券撤销请求信息",
                    h = Requiredness.REQUIRED, j = ParamType.REQUEST_BODY),
            g = "返回订单新版本号",
            f = Integer.class, p = "/api/v1/order/pay/voucher/cancel", r = HttpMethod.POST)
    public Integer payCancel(OfflineVoucherPayCancelReq voucherPayCancelReq) throws SQLException {
        return orderVoucherManager.payCancel(voucherPayCancelReq, fromRequest());
    }

}
