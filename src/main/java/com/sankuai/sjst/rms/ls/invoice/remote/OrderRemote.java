/*
 * Adapts invoice requests to the order module. It converts print and modify requests into the
 * order module's invoice update, prints order bills with the invoice QR code, and loads an order's
 * base data. OrderInterface is held behind a Lazy, so it is only resolved on the first call that
 * needs it.
 */
package com.sankuai.sjst.rms.ls.invoice.remote;

import com.sankuai.sjst.rms.ls.common.context.RequestContext;
import com.sankuai.sjst.rms.ls.invoice.common.PrintTypeEnum;
import com.sankuai.sjst.rms.ls.invoice.helper.InvoiceConverter;
import com.sankuai.sjst.rms.ls.invoice.req.InvoiceQrCodeModifyReq;
import com.sankuai.sjst.rms.ls.invoice.req.PrintInvoiceQrCodeUrlReq;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.ls.order.bo.OrderBase;
import com.sankuai.sjst.rms.ls.order.interfaces.OrderInterface;
import com.sankuai.sjst.rms.ls.order.to.InvoiceModifyReq;

import dagger.Lazy;

import java.util.Objects;

import javax.inject.Inject;
import javax.inject.Singleton;

import lombok.extern.slf4j.Slf4j;

@Singleton
@Slf4j
public class OrderRemote {

    @Inject
    Lazy<OrderInterface> orderInterfaceLazy;

    @Inject
    public OrderRemote(){}

    /**
     * Both overloads build an InvoiceModifyReq through InvoiceConverter and return the Integer the
     * order module reports.
     */
    public Integer modifyOrderInvoiceType(final RequestContext.Context context, PrintInvoiceQrCodeUrlReq req){
        InvoiceModifyReq modifyReq = InvoiceConverter.buildInvoiceModidyReq(req);
        return orderInterfaceLazy.get().modifyOrderInvoice(context,modifyReq);
    }

    public Integer modifyOrderInvoiceType(final RequestContext.Context context, InvoiceQrCodeModifyReq req){
        InvoiceModifyReq modifyReq = InvoiceConverter.buildInvoiceModifyReq(req);
        return orderInterfaceLazy.get().modifyOrderInvoice(context,modifyReq);
    }

    public Boolean printInvoiceBill(RequestContext.Context context, PrintInvoiceQrCodeUrlReq req, String invoiceQrCodeUrl){
        Boolean printRes;

        // Maps the invoice print type to the order module's print mode; an unmapped type gives
        // null.
        Integer code =  PrintTypeEnum.getOrderCodeByInvoiceCode(req.getPrintType());
        if(code == null){
            log.error("打印发票小票 error，找不到对应的订单打印模式。printReq = {}, invoiceQrCodeUrl = {}",req,invoiceQrCodeUrl);
            // When the mode is unknown, no print is attempted: the request and URL are logged and
            // false is returned.
            printRes = false;
        }else {
            // The order module's result is passed straight back.
            printRes = orderInterfaceLazy.get().printBill(context, code, req.getOrderId(), invoiceQrCodeUrl);
        }
        return printRes;
    }

    /**
     * Returns null both when no order exists for the ID and when the query throws. The exception
     * is only logged, so callers cannot tell the two cases apart.
     */
    public OrderBase getOrderBaseByLocalId(RequestContext.Context context,String orderId){
        try {
            Order orderBase = orderInterfaceLazy.get().queryOrderById(context,orderId);
            if(Objects.isNull(orderBase)){
                return null;
            }
            // Only the base part of the Order is exposed.
            return orderBase.getBase();
        }catch (Exception e){
            log.error("getAccountName error, id:{}",orderId,e);
        }
        return null;
    }
}
