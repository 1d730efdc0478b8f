package com.sankuai.sjst.rms.ls.common.cloud.response.invoice;

import com.meituan.servicecatalog.api.annotations.FieldDoc;
import com.meituan.servicecatalog.api.annotations.Requiredness;

import java.util.List;

import lombok.Data;

/**
 * 申请开票二维码接口入参
 *
 */
@Data
public class ApplyInvoiceQrCodeReq {

    /**
     * 订单id
     */
    @FieldDoc(
            d = "订单id",
            k = Requiredness.REQUIRED
    )
    public String orderId;

    /**
     * 开票信息
     */
    @FieldDoc(
            d = "申请开票信息TO",
            k = Requiredness.OPTIONAL
    )
    public List<GoodsTaxInfoTO> goodsItems;


    /**
     * 发票类型
     */
    @FieldDoc(
            d = "发票类型",
            k = Requiredness.REQUIRED
    )
    public Integer invoiceType;

    /**
     * 操作者id
     */
    @FieldDoc(
            d = "操作者id",
            k = Requiredness.REQUIRED
    )
    public Integer operatorId;

    /**
     * 操作者name
     */
    @FieldDoc(
            d = "操作者name",
            k = Requiredness.REQUIRED
    )
    public String operatorName;

    /**
     * 打印类型
     * 1: 首次开发票  2: 补打
     */
    @FieldDoc(
            d = "操作类型。1：首次开发票，2：补打",
            k = Requiredness.REQUIRED
    )
    public Integer printType;


    /**
     * 订单编号
     */
    @FieldDoc(
            d = "订单编号",
            k = Requiredness.REQUIRED
    )
    public String orderNo;

    /**
     * 订单类型
     */
    @FieldDoc(
            d = "订单类型",
            k = Requiredness.REQUIRED
    )
    public Integer orderBusinessType;

}
