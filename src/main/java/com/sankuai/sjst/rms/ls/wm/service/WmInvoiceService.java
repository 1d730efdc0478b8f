/*
 * Handles invoice work for takeout orders: printing a receipt with an invoice QR code through
 * PrintRemote, and changing an order's invoice type through CloudApi.
 */
package com.sankuai.sjst.rms.ls.wm.service;

import com.sankuai.sjst.rms.ls.common.cloud.CloudApi;
import com.sankuai.sjst.rms.ls.common.cloud.request.WmOrderInvoiceTypeUpdateReq;
import com.sankuai.sjst.rms.ls.print.interfaced.bo.PrintContext;
import com.sankuai.sjst.rms.ls.wm.event.service.WaimaiEventService;
import com.sankuai.sjst.rms.ls.wm.print.PrintRemote;
import com.sankuai.sjst.rms.ls.wm.to.PrintInvoiceQrCodeReq;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * 外卖单的发票：打印带开票二维码的外卖单，修改外卖单的发票类型（云端）
 */
@Singleton
public class WmInvoiceService {

    @Inject
    CloudApi cloudApi;

    @Inject
    WaimaiEventService waimaiEventService;

    @Inject
    PrintRemote printRemote;

    @Inject
    public WmInvoiceService() {
    }

    public void printWithInvoiceQrCode(PrintContext context, PrintInvoiceQrCodeReq req) {
        // Makes the same call as WmService.print; only the request's order id and QR-code string
        // are used.
        printRemote.printInvoice(context, req.getPlatformOrderId(), req.getInvoiceQrCodeStr());
    }

    public void modifyInvoiceType(WmOrderInvoiceTypeUpdateReq req) {
        // The result of get() is dropped, so only an exception signals failure.
        cloudApi.modifyInvoiceType(req).get();
    }
}
