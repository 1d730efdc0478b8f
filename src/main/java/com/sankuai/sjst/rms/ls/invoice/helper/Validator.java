/*
 * Checks the two invoice QR-code requests with Asserts, so the first failed check throws an
 * RmsException with INVOICE_PARAM_ILLEGAL and its own message. The checks run in order: a null
 * body fails before any field is read, and later checks rely on the earlier ones having passed.
 */
package com.sankuai.sjst.rms.ls.invoice.helper;

import com.google.common.collect.Lists;
import com.sankuai.sjst.local.server.utils.CollectionUtils;
import com.sankuai.sjst.local.server.utils.StringUtils;
import com.sankuai.sjst.rms.ls.common.msg.constants.ExceptionCode;
import com.sankuai.sjst.rms.ls.invoice.common.InvoiceQrCodeStatusEnum;
import com.sankuai.sjst.rms.ls.invoice.common.InvoiceTypeEnum;
import com.sankuai.sjst.rms.ls.invoice.common.PrintTypeEnum;
import com.sankuai.sjst.rms.ls.invoice.req.InvoiceQrCodeModifyReq;
import com.sankuai.sjst.rms.ls.invoice.req.PrintInvoiceQrCodeUrlReq;
import com.sankuai.sjst.rms.ls.order.common.OrderBusinessTypeEnum;

public class Validator {

    public static void validPrintInvoiceQrCodeUrlReq(PrintInvoiceQrCodeUrlReq printInvoiceQrCodeUrlReq) {
        Asserts.notNull(printInvoiceQrCodeUrlReq, ExceptionCode.INVOICE_PARAM_ILLEGAL, "打印发票二维码请求体为空");
        Asserts.isTrue(PrintTypeEnum.validCode(printInvoiceQrCodeUrlReq.getPrintType()),
                ExceptionCode.INVOICE_PARAM_ILLEGAL, "打印发票二维码类型不合法");

        Asserts.isTrue(InvoiceTypeEnum.checkCodeValid(printInvoiceQrCodeUrlReq.getInvoiceType()),
                ExceptionCode.INVOICE_PARAM_ILLEGAL, "打印发票二维码发票类型不合法");

        // The print type is resolved through getByInvoiceCode. Only a result of CHECKOUT_PRINT
        // requires goods lines, so other print types may send none.
        if (PrintTypeEnum.CHECKOUT_PRINT.equals(PrintTypeEnum.getByInvoiceCode(printInvoiceQrCodeUrlReq.getPrintType()))) {
            Asserts.isTrue(CollectionUtils.isNotEmpty(printInvoiceQrCodeUrlReq.getGoodsItems()),
                    ExceptionCode.INVOICE_PARAM_ILLEGAL, "打印发票二维码请求体没有具体的菜品类目信息");
        }

        Asserts.isTrue(OrderBusinessTypeEnum.isValid(printInvoiceQrCodeUrlReq.getOrderBusinessType()),
                ExceptionCode.INVOICE_PARAM_ILLEGAL, "打印发票二维码请求体订单类型不合法");

        // Only the two takeaway business types, MT_WM and ELE_WM, need an order number, and an
        // orderNo that is empty or only whitespace fails isNotBlank.
        if (Lists.newArrayList(OrderBusinessTypeEnum.MT_WM, OrderBusinessTypeEnum.ELE_WM).contains(OrderBusinessTypeEnum.getByType(printInvoiceQrCodeUrlReq.getOrderBusinessType()))) {
            Asserts.isTrue(StringUtils.isNotBlank(printInvoiceQrCodeUrlReq.getOrderNo()),
                    ExceptionCode.INVOICE_PARAM_ILLEGAL, "外卖打印发票缺少订单编号");
        }
    }


    /**
     * Checks only the QR-code status, invoice type and business type codes; orderId, orderVersion
     * and reason are not checked here.
     */
    public static void validInvoiceModifyReq(InvoiceQrCodeModifyReq invoiceModifyReq) {
        Asserts.notNull(invoiceModifyReq, ExceptionCode.INVOICE_PARAM_ILLEGAL, "修改发票二维码标记请求体为空");
        Asserts.isTrue(InvoiceQrCodeStatusEnum.checkCodeValid(invoiceModifyReq.getInvoiceQrCodeStatus()),
                ExceptionCode.INVOICE_PARAM_ILLEGAL, "修改发票二维码标记, 标记字段不合法");
        Asserts.isTrue(InvoiceTypeEnum.checkCodeValid(invoiceModifyReq.getInvoiceType()),
                ExceptionCode.INVOICE_PARAM_ILLEGAL, "修改发票二维码标记，入参发票类型不合法");
        Asserts.isTrue(OrderBusinessTypeEnum.isValid(invoiceModifyReq.getOrderBusinessType()),
                ExceptionCode.INVOICE_PARAM_ILLEGAL, "打印发票二维码请求体订单类型不合法");
    }



}
