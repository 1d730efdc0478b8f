package com.sankuai.sjst.rms.ls.common.cloud.response.invoice;

import com.meituan.servicecatalog.api.annotations.FieldDoc;
import com.meituan.servicecatalog.api.annotations.Requiredness;

import lombok.Data;
import lombok.ToString;

/**
 * No constructor is declared, so instances are filled via setters or the public fields. Boxed
 * fields may be null despite REQUIRED, and invoiceStatus is an Integer, unlike the P/S/F string in
 * QueryOrderInvoiceInfoItem.
 */
@Data
@ToString
public class UploadInvoiceQrCodeReq {

    /**
     * 订单id
     */
    @FieldDoc(d = "订单id", k = Requiredness.REQUIRED)
    public String orderId;

    /**
     * 发票类型
     */
    @FieldDoc(d = "发票类型", k = Requiredness.REQUIRED)
    public Integer invoiceType;

    /**
     * 发票状态
     */
    @FieldDoc(d = "发票类型", k = Requiredness.REQUIRED)
    public Integer invoiceStatus;

    /**
     * 订单类型
     */
    @FieldDoc(d = "订单类型", k = Requiredness.REQUIRED)
    public Integer orderBusinessType;

    /**
     * 操作者id
     */
    @FieldDoc(d = "操作者id", k = Requiredness.REQUIRED)
    public Integer operatorId;

    /**
     * 操作者name
     */
    @FieldDoc(d = "操作者name", k = Requiredness.REQUIRED)
    public String operatorName;
}
