/*
 * Carries one order's invoicing result: the order, the issuing company, the taxed goods lines, and
 * a status code of P (in progress), S (success) or F (failure). A failure reason is present only
 * on F, alongside the operator and the invoice type.
 */
package com.sankuai.sjst.rms.ls.common.cloud.response.invoice;

import com.meituan.servicecatalog.api.annotations.FieldDoc;
import com.meituan.servicecatalog.api.annotations.Requiredness;
import com.meituan.servicecatalog.api.annotations.TypeDoc;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Lombok generates accessors, equals, hashCode and toString, plus an empty constructor and an
 * all-fields constructor whose parameters follow field declaration order, so reordering or adding
 * fields changes that constructor's signature for every caller.
 */
@Data
@TypeDoc(description = "请求获取订单开票信息req")
@NoArgsConstructor
@AllArgsConstructor
public class QueryOrderInvoiceInfoItem {

    /**
     * 订单id
     */
    @FieldDoc(description = "订单id", requiredness = Requiredness.REQUIRED)
    public String orderId;

    /**
     * 主体公司
     */
    @FieldDoc(description = "主体公司", requiredness = Requiredness.REQUIRED)
    public String companyName;

    /**
     * 商品信息
     */
    @FieldDoc(description = "商品信息", requiredness = Requiredness.REQUIRED)
    public List<GoodsTaxInfoTO> invoiceGoodsItems;

    /**
     * 开票状态。P：开票中，S：成功，F：失败
     */
    @FieldDoc(description = "开票状态。P：开票中，S：成功，F：失败", requiredness = Requiredness.REQUIRED)
    public String invoiceStatus;

    /**
     * 失败原因，失败了才有
     */
    @FieldDoc(description = "失败原因，失败了才有", requiredness = Requiredness.OPTIONAL)
    public String failureReason;

    /**
     * 操作人name
     */
    @FieldDoc(description = "操作人name", requiredness = Requiredness.OPTIONAL)
    public String operatorName;

    /**
     * 发票类型
     */
    @FieldDoc(description = "发票类型", requiredness = Requiredness.OPTIONAL)
    public Integer invoiceType;
}
