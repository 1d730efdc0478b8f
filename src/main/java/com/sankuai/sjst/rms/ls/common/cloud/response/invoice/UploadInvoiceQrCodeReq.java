/*
 * Holds the order, invoice type and status, order business type and operator details sent when
 * uploading an invoice QR code; each field is marked required in its documentation annotation.
 */
package com.sankuai.sjst.rms.ls.common.cloud.response.invoice;

import com.meituan.servicecatalog.api.annotations.FieldDoc;
import com.meituan.servicecatalog.api.annotations.Requiredness;

import lombok.Data;
import lombok.ToString;

/**
 * Lombok supplies accessors, equality and toString; with no final fields the only constructor is
 * the empty one, so callers fill fields through setters or direct public access, and unset Integer
 * fields stay null.
 */
@Data
@ToString
public class UploadInvoiceQrCodeReq {

    /**
     * 订单id
     */
    @FieldDoc(description = "订单id", requiredness = Requiredness.REQUIRED)
    public String orderId;

    /**
     * 发票类型
     */
    @FieldDoc(description = "发票类型", requiredness = Requiredness.REQUIRED)
    public Integer invoiceType;

    /**
     * 发票状态
     */
    @FieldDoc(description = "发票类型", requiredness = Requiredness.REQUIRED)
    public Integer invoiceStatus;

    /**
     * 订单类型
     */
    @FieldDoc(description = "订单类型", requiredness = Requiredness.REQUIRED)
    public Integer orderBusinessType;

    /**
     * 操作者id
     */
    @FieldDoc(description = "操作者id", requiredness = Requiredness.REQUIRED)
    public Integer operatorId;

    /**
     * 操作者name
     */
    @FieldDoc(description = "操作者name", requiredness = Requiredness.REQUIRED)
    public String operatorName;
}
