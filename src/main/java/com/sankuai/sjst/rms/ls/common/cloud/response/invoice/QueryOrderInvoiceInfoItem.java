package com.sankuai.sjst.rms.ls.common.cloud.response.invoice;

import com.meituan.servicecatalog.api.annotations.FieldDoc;
import com.meituan.servicecatalog.api.annotations.Requiredness;
import com.meituan.servicecatalog.api.annotations.TypeDoc;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Lombok's all-args constructor takes fields in declaration order, so reordering or inserting
 * fields changes its signature for every caller. invoiceStatus is a letter code (P, S or F), and
 * failureReason is documented as present only for F.
 */
@Data
@TypeDoc(b = "请求获取订单开票信息req")
@NoArgsConstructor
@AllArgsConstructor
public class QueryOrderInvoiceInfoItem {

    /**
     * 订单id
     */
    @FieldDoc(d = "订单id", k = Requiredness.REQUIRED)
    public String orderId;

    /**
     * 主体公司
     */
    @FieldDoc(d = "主体公司", k = Requiredness.REQUIRED)
    public String companyName;

    /**
     * 商品信息
     */
    @FieldDoc(d = "商品信息", k = Requiredness.REQUIRED)
    public List<GoodsTaxInfoTO> invoiceGoodsItems;

    /**
     * 开票状态。P：开票中，S：成功，F：失败
     */
    @FieldDoc(d = "开票状态。P：开票中，S：成功，F：失败", k = Requiredness.REQUIRED)
    public String invoiceStatus;

    /**
     * 失败原因，失败了才有
     */
    @FieldDoc(d = "失败原因，失败了才有", k = Requiredness.OPTIONAL)
    public String failureReason;

    /**
     * 操作人name
     */
    @FieldDoc(d = "操作人name", k = Requiredness.OPTIONAL)
    public String operatorName;

    /**
     * 发票类型
     */
    @FieldDoc(d = "发票类型", k = Requiredness.OPTIONAL)
    public Integer invoiceType;
}
