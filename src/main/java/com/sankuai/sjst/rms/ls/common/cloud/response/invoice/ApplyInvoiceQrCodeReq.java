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
            description = "订单id",
            requiredness = Requiredness.REQUIRED
    )
    public String orderId;

    /**
     * 开票信息
     */
    @FieldDoc(
            description = "申请开票信息TO",
            requiredness = Requiredness.OPTIONAL
    )
    public List<GoodsTaxInfoTO> goodsItems;


    /**
     * 发票类型
     */
    @FieldDoc(
            description = "发票类型",
            requiredness = Requiredness.REQUIRED
    )
    public Integer invoiceType;

    /**
     * 操作者id
     */
    @FieldDoc(
            description = "操作者id",
            requiredness = Requiredness.REQUIRED
    )
    public Integer operatorId;

    /**
     * 操作者name
     */
    @FieldDoc(
            description = "操作者name",
            requiredness = Requiredness.REQUIRED
    )
    public String operatorName;

    /**
     * 打印类型
     * 1: 首次开发票  2: 补打
     */
    @FieldDoc(
            description = "操作类型。1：首次开发票，2：补打",
            requiredness = Requiredness.REQUIRED
    )
    public Integer printType;


    /**
     * 订单编号
     */
    @FieldDoc(
            description = "订单编号",
            requiredness = Requiredness.REQUIRED
    )
    public String orderNo;

    /**
     * 订单类型
     */
    @FieldDoc(
            description = "订单类型",
            requiredness = Requiredness.REQUIRED
    )
    public Integer orderBusinessType;

}
