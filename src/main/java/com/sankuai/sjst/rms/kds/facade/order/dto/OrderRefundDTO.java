package com.sankuai.sjst.rms.kds.facade.order.dto;

import com.meituan.servicecatalog.api.annotations.FieldDoc;
import com.meituan.servicecatalog.api.annotations.TypeCategory;
import com.meituan.servicecatalog.api.annotations.TypeDoc;
import com.sankuai.sjst.rms.kds.facade.enums.ChannelCode;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

import java.io.Serializable;

/**
 * 订单退单请求信息
 */
@Data
@ToString
@AllArgsConstructor
@NoArgsConstructor
@Builder
@TypeDoc(
        a = "OrderRefundDTO",
        b = "退单请求",
        c = TypeCategory.CLASS
)
public class OrderRefundDTO implements Serializable {

    /**
     * 订单来源
     * @see ChannelCode
     */
    @FieldDoc(
            a = "channelCode",
            b = ChannelCode.class,
            d = "SAAS订单来源"
    )
    private int channelCode;

    /**
     * 租户ID
     */
    @FieldDoc(
            a = "tenantId",
            d = "租户id"
    )
    private String tenantId;

    /**
     * 门店ID
     */
    @FieldDoc(
            a = "shopId",
            d = "门店id"
    )
    private String shopId;

    /**
     * 退单号
     */
    @FieldDoc(
            a = "refundTradeNo",
            d = "退单号"
    )
    private String refundTradeNo;

    /**
     * 订单号
     */
    @FieldDoc(
            a = "tradeNo",
            d = "订单号"
    )
    private String tradeNo;

    /**
     * 子订单号
     */
    @FieldDoc(
            a = "subTradeNo",
            d = "子订单号"
    )
    private String subTradeNo;

    /**
     * 操作人
     */
    @FieldDoc(
            a = "operator",
            d = "操作人"
    )
    private String operator;
}
