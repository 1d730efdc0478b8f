/*
 * Wraps each takeout operation as one CloudApi call whose result is taken with get() and returned
 * unchanged. The operations are order acceptance, rejection or cancellation, agreeing to,
 * rejecting or directly part-paying a refund, cancellation reasons, shop profile read and write,
 * invoice type change, and the recent KDS order list. WmService and the KDS order service call
 * these methods directly.
 */
package com.sankuai.sjst.rms.ls.wm.remote;

import com.sankuai.sjst.rms.kds.facade.order.dto.OrderDTO;
import com.sankuai.sjst.rms.ls.common.cloud.CloudApi;
import com.sankuai.sjst.rms.ls.common.cloud.request.CancelWaimaiByIdReq;
import com.sankuai.sjst.rms.ls.common.cloud.request.OrderByIdReq;
import com.sankuai.sjst.rms.ls.common.cloud.request.WaimaiPartRefundRequest;
import com.sankuai.sjst.rms.ls.common.cloud.request.WmOrderInvoiceTypeUpdateReq;
import com.sankuai.sjst.rms.ls.common.cloud.request.WmProfileTO;
import com.sankuai.sjst.rms.ls.common.cloud.response.SuccessResp;
import com.sankuai.sjst.rms.ls.common.cloud.response.WaimaiCancelReasonTO;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * 外卖的云端接口：接单、拒单、退款处理、取消原因、外卖店铺资料、发票类型与近期外卖单（给 KDS）
 */
@Singleton
public class WmRemote {

    @Inject
    CloudApi cloudApi;

    @Inject
    public WmRemote() {
    }

    public SuccessResp confirmAcceptance(OrderByIdReq req) {
        // Because get() is called right here, the caller sees the unwrapped response, and anything
        // get() throws propagates up to the servlet, which wraps it in LSHttpException.
        return cloudApi.wmOrderConfirmAcceptance(req).get();
    }

    public SuccessResp reject(CancelWaimaiByIdReq req) {
        return cloudApi.wmOrderRejectAcceptanceOrCancelOrder(req).get();
    }

    public SuccessResp agreeRefund(OrderByIdReq req) {
        return cloudApi.wmOrderAgreeRefund(req).get();
    }

    public SuccessResp rejectRefund(OrderByIdReq req) {
        return cloudApi.wmOrderRejectRefund(req).get();
    }

    public SuccessResp partRefund(WaimaiPartRefundRequest req) {
        return cloudApi.wmOrderDirectPartRefund(req).get();
    }

    public List<WaimaiCancelReasonTO> cancellationReasons(Integer wmType) {
        return cloudApi.wmMetadataGetWmCancellationReasons(wmType).get();
    }

    public WmProfileTO getProfile() {
        return cloudApi.getProfile().get();
    }

    public SuccessResp setProfile(WmProfileTO profile) {
        return cloudApi.setProfile(profile).get();
    }

    public SuccessResp modifyInvoiceType(WmOrderInvoiceTypeUpdateReq req) {
        return cloudApi.modifyInvoiceType(req).get();
    }

    /**
     * 最近 period 毫秒内接单的外卖单（KDS 口径）
     */
    public List<OrderDTO> recentKdsOrders(long period) {
        // period is a span in milliseconds, for example 86,400,000 from the KDS order service.
        return cloudApi.wmOrderFindKdsOrderList(period).get();
    }
}
