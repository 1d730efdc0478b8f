/*
 * Exposes takeout invoice operations to other modules through WmInterface, delegating both the
 * QR-code receipt print and the invoice-type update to WmInvoiceService.
 */
package com.sankuai.sjst.rms.ls.wm.interfaced.impl;

import com.sankuai.sjst.rms.ls.common.cloud.request.WmOrderInvoiceTypeUpdateReq;
import com.sankuai.sjst.rms.ls.print.interfaced.bo.PrintContext;
import com.sankuai.sjst.rms.ls.wm.interfaced.WmInterface;
import com.sankuai.sjst.rms.ls.wm.service.WmInvoiceService;
import com.sankuai.sjst.rms.ls.wm.service.WmService;
import com.sankuai.sjst.rms.ls.wm.to.PrintInvoiceQrCodeReq;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * 外卖模块给其他模块（发票）的接口：打印带开票二维码的外卖单、修改外卖单发票类型
 */
@Singleton
public class WmInterfaceImpl implements WmInterface {

    @Inject
    WmService wmService;

    @Inject
    WmInvoiceService wmInvoiceService;

    @Inject
    public WmInterfaceImpl() {
    }

    @Override
    public void printWmOrderWithInvoiceQrCode(PrintContext context, PrintInvoiceQrCodeReq printInvoiceQrCodeReq) {
        // The caller supplies the PrintContext, unlike the HTTP print path, which builds it from
        // the request's device.
        wmInvoiceService.printWithInvoiceQrCode(context, printInvoiceQrCodeReq);
    }

    @Override
    public void modifyInvoiceType(WmOrderInvoiceTypeUpdateReq req) {
        // The cloud's reply is discarded, so callers learn of a failure only through an exception.
        wmInvoiceService.modifyInvoiceType(req);
    }
}
