/*
 * Declares the invoice operations callers rely on: changing an order's invoice type, obtaining an
 * invoice QR code and printing it, and reading invoice results for a set of orders.
 */
package com.sankuai.sjst.rms.ls.invoice.service;

import com.sankuai.sjst.rms.ls.common.context.RequestContext;
import com.sankuai.sjst.rms.ls.invoice.req.InvoiceQrCodeModifyReq;
import com.sankuai.sjst.rms.ls.invoice.req.PrintInvoiceQrCodeUrlReq;
import com.sankuai.sjst.rms.ls.invoice.req.QueryOrderInvoiceResultReq;
import com.sankuai.sjst.rms.ls.invoice.resp.QueryOrderInvoiceResultResp;

/**
 * Implemented by InvoiceServiceImpl in the same package.
 */
public interface InvoiceService {

    /**
     * 修改发票类型
     */
    Integer modifyInvoiceType(RequestContext.Context context, InvoiceQrCodeModifyReq qrCodeModifyReq);

    /**
     * 获取发票创建结果，通过返回的开票二维码图标打印发票小票
     */
    boolean printInvoiceQrCodeUrl(RequestContext.Context context, PrintInvoiceQrCodeUrlReq req);

    /**
     * 获取订单开票结果
     */
    QueryOrderInvoiceResultResp queryOrderInvoiceInfo(QueryOrderInvoiceResultReq queryReq);

}
