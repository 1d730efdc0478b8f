/*
 * Forwards invoice work for platform orders to WmInterface: printing an order together with its
 * invoice QR code, and updating the invoice type stored for a platform order. Each method fills a
 * request object, maps the order-center business type to the wm-center type via
 * WMTypeBetweenOderWMCenterEnum, and calls WmInterface. Results and errors from WmInterface are
 * not handled here.
 */
package com.sankuai.sjst.rms.ls.invoice.remote;

import com.sankuai.sjst.rms.ls.common.cloud.request.WmOrderInvoiceTypeUpdateReq;
import com.sankuai.sjst.rms.ls.common.constant.invoice.WMTypeBetweenOderWMCenterEnum;
import com.sankuai.sjst.rms.ls.common.context.RequestContext;
import com.sankuai.sjst.rms.ls.invoice.common.InvoiceTypeEnum;
import com.sankuai.sjst.rms.ls.invoice.req.InvoiceQrCodeModifyReq;
import com.sankuai.sjst.rms.ls.invoice.req.PrintInvoiceQrCodeUrlReq;
import com.sankuai.sjst.rms.ls.print.interfaced.bo.PrintContext;
import com.sankuai.sjst.rms.ls.wm.interfaced.WmInterface;
import com.sankuai.sjst.rms.ls.wm.to.PrintInvoiceQrCodeReq;

import javax.inject.Inject;
import javax.inject.Singleton;

import lombok.extern.slf4j.Slf4j;

@Singleton
@Slf4j
public class WMRemote {

    @Inject
    WmInterface wmInterface;

    @Inject
    public WMRemote(){}

    public void printInvoiceBill(RequestContext.Context context, PrintInvoiceQrCodeUrlReq req, String invoiceQrCodeUrl){
        // The print context carries the requesting device's type and ID plus the request's order
        // number.
        PrintContext printContext = new PrintContext(context.getDeviceType(),context.getDeviceId(),req.getOrderNo());
        PrintInvoiceQrCodeReq printReq = new PrintInvoiceQrCodeReq();
        printReq.setInvoiceQrCodeStr(invoiceQrCodeUrl);
        // The request's orderId is used as the platform order ID, not the order number.
        printReq.setPlatformOrderId(req.getOrderId());
        printReq.setWmType(WMTypeBetweenOderWMCenterEnum.getWMCenterTypeByOrderCenterType(req.getOrderBusinessType()));
        wmInterface.printWmOrderWithInvoiceQrCode(printContext,printReq);
    }

    public void modifyWMOrderInvoiceType(InvoiceQrCodeModifyReq req) {
        WmOrderInvoiceTypeUpdateReq modifyReq = new WmOrderInvoiceTypeUpdateReq();
        modifyReq.setPlatformOrderId(req.getOrderId());
        modifyReq.setWmType(WMTypeBetweenOderWMCenterEnum.getWMCenterTypeByOrderCenterType(req.getOrderBusinessType()));
        // An invoice type that maps to ELEC_INVOICE is sent as that enum's own code. Otherwise the
        // request's QR code status is sent in the invoice type field.
        if(InvoiceTypeEnum.ELEC_INVOICE.equals(InvoiceTypeEnum.getByCode(req.getInvoiceType()))){
            modifyReq.setInvoiceType(InvoiceTypeEnum.ELEC_INVOICE.getCode());
        }else {
            modifyReq.setInvoiceType(req.getInvoiceQrCodeStatus());
        }

        wmInterface.modifyInvoiceType(modifyReq);
    }

    /**
     * Overload for callers that already have the raw values. The invoice type is passed through
     * unchanged, with no electronic-invoice check.
     */
    public void modifyWMOrderInvoiceType(String orderId , Integer invoiceType, Integer orderBusinessType){
        WmOrderInvoiceTypeUpdateReq req = new WmOrderInvoiceTypeUpdateReq();
        req.setPlatformOrderId(orderId);
        req.setInvoiceType(invoiceType);
        req.setWmType(WMTypeBetweenOderWMCenterEnum.getWMCenterTypeByOrderCenterType(orderBusinessType));
        wmInterface.modifyInvoiceType(req);
    }
}
