/*
 * Copies invoice data field by field between cloud transfer objects and local models, in both
 * directions. Cloud query results become OrderInvoiceInfo with goods lines as InvoiceGoodsItem. A
 * print request plus operator and order number becomes an ApplyInvoiceQrCodeReq with goods lines
 * as GoodsTaxInfoTO. Print and modify requests become InvoiceModifyReq. The list methods share one
 * rule: a null or empty input yields Collections.emptyList(), otherwise a new ArrayList in input
 * order, and a null element or argument throws NullPointerException on its first getter call.
 */
package com.sankuai.sjst.rms.ls.invoice.helper;

import com.sankuai.sjst.rms.ls.common.cloud.response.invoice.ApplyInvoiceQrCodeReq;
import com.sankuai.sjst.rms.ls.common.cloud.response.invoice.GoodsTaxInfoTO;
import com.sankuai.sjst.rms.ls.common.cloud.response.invoice.QueryOrderInvoiceInfoItem;
import com.sankuai.sjst.rms.ls.invoice.common.InvoiceTypeEnum;
import com.sankuai.sjst.rms.ls.invoice.model.InvoiceGoodsItem;
import com.sankuai.sjst.rms.ls.invoice.model.OrderInvoiceInfo;
import com.sankuai.sjst.rms.ls.invoice.req.InvoiceQrCodeModifyReq;
import com.sankuai.sjst.rms.ls.invoice.req.PrintInvoiceQrCodeUrlReq;
import com.sankuai.sjst.rms.ls.order.to.InvoiceModifyReq;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.sankuai.sjst.local.server.utils.CollectionUtils;

public class InvoiceConverter {

    /**
     * 批量转换为OrderInvoiceInfo
     */
    public static List<OrderInvoiceInfo> convertOrderInvoiceInfos(List<QueryOrderInvoiceInfoItem> items) {
        List<OrderInvoiceInfo> result;
        // The empty result is immutable, so a caller that appends to the returned list must copy
        // it first.
        if (CollectionUtils.isEmpty(items)) {
            result = Collections.emptyList();
        } else {
            result = new ArrayList<>();
            for (QueryOrderInvoiceInfoItem item : items) {
                result.add(convertOrderInvoiceInfo(item));
            }
        }
        return result;
    }

    /**
     * The goods list goes through converterGoodsItem, so a null or empty list on the item becomes
     * an empty list rather than null.
     */
    public static OrderInvoiceInfo convertOrderInvoiceInfo(QueryOrderInvoiceInfoItem item) {
        OrderInvoiceInfo orderInvoiceInfo = new OrderInvoiceInfo();
        orderInvoiceInfo.setOrderId(item.getOrderId());
        orderInvoiceInfo.setCompanyName(item.getCompanyName());
        orderInvoiceInfo.setInvoiceStatus(item.getInvoiceStatus());
        orderInvoiceInfo.setFailureReason(item.getFailureReason());
        orderInvoiceInfo.setInvoiceGoodsItems(converterGoodsItem(item.getInvoiceGoodsItems()));
        orderInvoiceInfo.setInvoiceType(item.getInvoiceType());
        orderInvoiceInfo.setOperatorName(item.getOperatorName());
        return orderInvoiceInfo;
    }

    public static List<InvoiceGoodsItem> converterGoodsItem(List<GoodsTaxInfoTO> goodsTaxInfoList) {
        List<InvoiceGoodsItem> result;
        if (CollectionUtils.isEmpty(goodsTaxInfoList)) {
            result = Collections.emptyList();
        } else {
            result = new ArrayList<>();
            for (GoodsTaxInfoTO goodsTaxInfoTO : goodsTaxInfoList) {
                result.add(converterGoodsItem(goodsTaxInfoTO));
            }
        }
        return result;
    }

    /**
     * Copies the same eight fields that convertGoodsTaxInfoTO copies back, so a field added to
     * goods lines has to be added in both methods to survive the round trip.
     */
    public static InvoiceGoodsItem converterGoodsItem(GoodsTaxInfoTO goodsTaxInfo) {
        InvoiceGoodsItem invoiceGoodsItem = new InvoiceGoodsItem();
        invoiceGoodsItem.setGoodsName(goodsTaxInfo.getGoodsName());
        invoiceGoodsItem.setGoodsCode(goodsTaxInfo.getGoodsCode());
        invoiceGoodsItem.setInvoiceLineType(goodsTaxInfo.getInvoiceLineType());
        invoiceGoodsItem.setCount(goodsTaxInfo.getCount());
        invoiceGoodsItem.setUnit(goodsTaxInfo.getUnit());
        invoiceGoodsItem.setUnitPrice(goodsTaxInfo.getUnitPrice());
        invoiceGoodsItem.setFee(goodsTaxInfo.getFee());
        invoiceGoodsItem.setRate(goodsTaxInfo.getRate());
        return invoiceGoodsItem;
    }

    /**
     * 打印发票二维码入参转换
     */
    public static ApplyInvoiceQrCodeReq convertApplyInvoiceQrCodeReq(PrintInvoiceQrCodeUrlReq printInvoiceQrCodeUrlReq, Integer operatorId, String operatorName, String orderNo) {
        // Operator id and name come from the caller rather than the request, and the order number
        // is taken from the orderNo parameter, not from the request's own orderNo that Validator
        // checks for takeaway orders.
        ApplyInvoiceQrCodeReq applyInvoiceQrCodeReq = new ApplyInvoiceQrCodeReq();
        applyInvoiceQrCodeReq.setOrderId(printInvoiceQrCodeUrlReq.getOrderId());
        // An empty goods list is accepted here and yields an empty list; Validator demands goods
        // lines only when the print type resolves to CHECKOUT_PRINT.
        applyInvoiceQrCodeReq.setGoodsItems(convertGoodsTaxInfoTOs(printInvoiceQrCodeUrlReq.getGoodsItems()));
        applyInvoiceQrCodeReq.setOperatorId(operatorId);
        applyInvoiceQrCodeReq.setOperatorName(operatorName);
        applyInvoiceQrCodeReq.setPrintType(printInvoiceQrCodeUrlReq.getPrintType());
        applyInvoiceQrCodeReq.setInvoiceType(printInvoiceQrCodeUrlReq.getInvoiceType());
        applyInvoiceQrCodeReq.setOrderNo(orderNo);
        applyInvoiceQrCodeReq.setOrderBusinessType(printInvoiceQrCodeUrlReq.getOrderBusinessType());
        return applyInvoiceQrCodeReq;
    }

    public static List<GoodsTaxInfoTO> convertGoodsTaxInfoTOs(List<InvoiceGoodsItem> invoiceGoodsItems) {
        List<GoodsTaxInfoTO> result;
        if (CollectionUtils.isEmpty(invoiceGoodsItems)) {
            result = Collections.emptyList();
        } else {
            result = new ArrayList<>();
            for (InvoiceGoodsItem invoiceGoodsItem : invoiceGoodsItems) {
                result.add(convertGoodsTaxInfoTO(invoiceGoodsItem));
            }
        }
        return result;
    }

    public static GoodsTaxInfoTO convertGoodsTaxInfoTO(InvoiceGoodsItem invoiceGoodsItem) {
        GoodsTaxInfoTO goodsTaxInfoTO = new GoodsTaxInfoTO();
        goodsTaxInfoTO.setGoodsCode(invoiceGoodsItem.getGoodsCode());
        goodsTaxInfoTO.setGoodsName(invoiceGoodsItem.getGoodsName());
        goodsTaxInfoTO.setRate(invoiceGoodsItem.getRate());
        goodsTaxInfoTO.setInvoiceLineType(invoiceGoodsItem.getInvoiceLineType());
        goodsTaxInfoTO.setCount(invoiceGoodsItem.getCount());
        goodsTaxInfoTO.setUnit(invoiceGoodsItem.getUnit());
        goodsTaxInfoTO.setUnitPrice(invoiceGoodsItem.getUnitPrice());
        goodsTaxInfoTO.setFee(invoiceGoodsItem.getFee());
        return goodsTaxInfoTO;
    }

    /**
     * 构建发票变更信息
     */
    public static InvoiceModifyReq buildInvoiceModidyReq(PrintInvoiceQrCodeUrlReq printInvoiceQrCodeUrlReq) {
        // The request's invoice type code is stored directly in the invoice field, with no mapping
        // to a QR-code status as in buildInvoiceModifyReq, and no reason is set.
        InvoiceModifyReq invoiceModifyReq = new InvoiceModifyReq();
        invoiceModifyReq.setOrderId(printInvoiceQrCodeUrlReq.getOrderId());
        invoiceModifyReq.setOrderVersion(printInvoiceQrCodeUrlReq.getOrderVersion());
        invoiceModifyReq.setInvoice(printInvoiceQrCodeUrlReq.getInvoiceType());
        return invoiceModifyReq;
    }

    public static InvoiceModifyReq buildInvoiceModifyReq(InvoiceQrCodeModifyReq invoiceModifyReq) {
        InvoiceModifyReq invoiceModifyReqObj = new InvoiceModifyReq();
        invoiceModifyReqObj.setOrderId(invoiceModifyReq.getOrderId());
        invoiceModifyReqObj.setOrderVersion(invoiceModifyReq.getOrderVersion());
        // For an electronic invoice the invoice field gets the ELEC_INVOICE code. For any other
        // type it gets the QR-code status instead, including a code that getByCode does not
        // resolve to ELEC_INVOICE. For example, a paper invoice with status NO_TAG stores NO_TAG's
        // code.
        if (InvoiceTypeEnum.ELEC_INVOICE.equals(InvoiceTypeEnum.getByCode(invoiceModifyReq.getInvoiceType()))) {
            invoiceModifyReqObj.setInvoice(InvoiceTypeEnum.ELEC_INVOICE.getCode());
        } else {
            invoiceModifyReqObj.setInvoice(invoiceModifyReq.getInvoiceQrCodeStatus());
        }
        invoiceModifyReqObj.setReason(invoiceModifyReq.getReason());
        return invoiceModifyReqObj;
    }

}
