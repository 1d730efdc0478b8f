/*
 * Forwards each takeout order action, the cancellation-reason lookup and the profile read and
 * write one-for-one to WmRemote, returning the cloud's result untouched. Invoice-QR receipt prints
 * go to PrintRemote instead. No method here adds validation, caching or broadcasting.
 */
package com.sankuai.sjst.rms.ls.wm.service;

import com.sankuai.sjst.rms.ls.common.cloud.CloudApi;
import com.sankuai.sjst.rms.ls.common.cloud.request.CancelWaimaiByIdReq;
import com.sankuai.sjst.rms.ls.common.cloud.request.OrderByIdReq;
import com.sankuai.sjst.rms.ls.common.cloud.request.WaimaiPartRefundRequest;
import com.sankuai.sjst.rms.ls.common.cloud.request.WmProfileTO;
import com.sankuai.sjst.rms.ls.common.cloud.response.SuccessResp;
import com.sankuai.sjst.rms.ls.common.cloud.response.WaimaiCancelReasonTO;
import com.sankuai.sjst.rms.ls.print.interfaced.bo.PrintContext;
import com.sankuai.sjst.rms.ls.wm.event.service.WaimaiEventService;
import com.sankuai.sjst.rms.ls.wm.print.PrintRemote;
import com.sankuai.sjst.rms.ls.wm.remote.WmRemote;
import com.sankuai.sjst.rms.ls.wm.to.PrintInvoiceQrCodeReq;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * 外卖单处理：接单、拒单、退款的同意/拒绝/部分退款、取消原因与店铺资料都经云端完成；外卖单打印交给打印模块
 */
@Singleton
public class WmService {

    @Inject
    CloudApi cloudApi;

    @Inject
    PrintRemote printRemote;

    @Inject
    WaimaiEventService waimaiEventService;

    @Inject
    WmRemote wmRemote;

    @Inject
    public WmService() {
    }

    /**
     * Every order action takes the request exactly as the servlet bound it; ids and amounts are
     * not checked here.
     */
    public SuccessResp confirmAcceptance(OrderByIdReq req) {
        return wmRemote.confirmAcceptance(req);
    }

    public SuccessResp reject(CancelWaimaiByIdReq req) {
        return wmRemote.reject(req);
    }

    public SuccessResp agreeRefund(OrderByIdReq req) {
        return wmRemote.agreeRefund(req);
    }

    public SuccessResp rejectRefund(OrderByIdReq req) {
        return wmRemote.rejectRefund(req);
    }

    public SuccessResp partRefund(WaimaiPartRefundRequest req) {
        return wmRemote.partRefund(req);
    }

    /**
     * A null wmType is forwarded as-is to the cloud reason lookup.
     */
    public List<WaimaiCancelReasonTO> cancellationReasons(Integer wmType) {
        return wmRemote.cancellationReasons(wmType);
    }

    public WmProfileTO getProfile() {
        return wmRemote.getProfile();
    }

    public SuccessResp setProfile(WmProfileTO profile) {
        // The whole posted profile is sent on, so a partial body is not merged with any stored
        // profile here.
        return wmRemote.setProfile(profile);
    }

    public void print(PrintContext context, PrintInvoiceQrCodeReq req) {
        // A null req throws a NullPointerException before printing; otherwise the order id and
        // QR-code string become the receipt's only filled fields.
        printRemote.printInvoice(context, req.getPlatformOrderId(), req.getInvoiceQrCodeStr());
    }
}
