/*
 * Sits between the HTTP servlets and WmService. Each order action, the cancellation-reason lookup
 * and the profile read and write are handed to WmService, which forwards them to the cloud through
 * WmRemote. Printing is the one method that does work here: it builds a PrintContext from the
 * current request's device before delegating.
 */
package com.sankuai.sjst.rms.ls.wm.api;

import com.sankuai.sjst.local.server.annotation.RestController;
import com.sankuai.sjst.rms.ls.common.cloud.request.CancelWaimaiByIdReq;
import com.sankuai.sjst.rms.ls.common.cloud.request.OrderByIdReq;
import com.sankuai.sjst.rms.ls.common.cloud.request.WaimaiPartRefundRequest;
import com.sankuai.sjst.rms.ls.common.cloud.request.WmProfileTO;
import com.sankuai.sjst.rms.ls.common.cloud.response.SuccessResp;
import com.sankuai.sjst.rms.ls.common.cloud.response.WaimaiCancelReasonTO;
import com.sankuai.sjst.rms.ls.common.context.RequestContext;
import com.sankuai.sjst.rms.ls.print.interfaced.bo.PrintContext;
import com.sankuai.sjst.rms.ls.wm.cache.ConfirmModeCache;
import com.sankuai.sjst.rms.ls.wm.event.service.WaimaiEventService;
import com.sankuai.sjst.rms.ls.wm.remote.WmRemote;
import com.sankuai.sjst.rms.ls.wm.service.WmService;
import com.sankuai.sjst.rms.ls.wm.to.PrintInvoiceQrCodeReq;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * 外卖接口：接单、拒单、退款处理、取消原因、店铺资料与外卖单打印
 */
@RestController
@Singleton
public class WmController {

    @Inject
    ConfirmModeCache confirmModeCache;

    @Inject
    WaimaiEventService waimaiEventService;

    @Inject
    WmService wmService;

    @Inject
    WmRemote wmRemote;

    @Inject
    public WmController() {
    }

    /**
     * Each action method returns the cloud's SuccessResp unchanged; nothing is cached or retried
     * at this layer.
     */
    public SuccessResp confirmAcceptance(OrderByIdReq req) {
        return wmService.confirmAcceptance(req);
    }

    public SuccessResp reject(CancelWaimaiByIdReq req) {
        return wmService.reject(req);
    }

    public SuccessResp agreeRefund(OrderByIdReq req) {
        return wmService.agreeRefund(req);
    }

    public SuccessResp rejectRefund(OrderByIdReq req) {
        return wmService.rejectRefund(req);
    }

    public SuccessResp partRefund(WaimaiPartRefundRequest req) {
        return wmService.partRefund(req);
    }

    /**
     * wmType reaches the cloud call unchanged.
     */
    public List<WaimaiCancelReasonTO> cancellationReasons(Integer wmType) {
        return wmService.cancellationReasons(wmType);
    }

    public WmProfileTO getProfile() {
        return wmService.getProfile();
    }

    public SuccessResp setProfile(WmProfileTO profile) {
        return wmService.setProfile(profile);
    }

    public SuccessResp print(PrintInvoiceQrCodeReq req) {
        // The print context records the calling device's type and id from RequestContext, plus the
        // order's platform id; a null req fails here with a NullPointerException before anything
        // prints.
        wmService.print(new PrintContext(RequestContext.getDeviceType(), RequestContext.getDeviceId(),
                req.getPlatformOrderId()), req);
        // Success is reported whenever print returns normally, and the return value carries no
        // print result.
        return new SuccessResp();
    }
}
