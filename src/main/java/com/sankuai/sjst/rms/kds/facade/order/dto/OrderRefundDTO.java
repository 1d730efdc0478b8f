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
        name = "OrderRefundDTO",
        description = "退单请求",
        category = TypeCategory.CLASS
)
public class OrderRefundDTO implements Serializable {

    /**
     * 订单来源
     * @see ChannelCode
     */
    @FieldDoc(
            name = "channelCode",
            type = ChannelCode.class,
            description = "SAAS订单来源"
    )
    private int channelCode;

    /**
     * 租户ID
     */
    @FieldDoc(
            name = "tenantId",
            description = "租户id"
    )
    private String tenantId;

    /**
     * 门店ID
     */
    @FieldDoc(
            name = "shopId",
            description = "门店id"
    )
    private String shopId;

    /**
     * 退单号
     */
    @FieldDoc(
            name = "refundTradeNo",
            description = "退单号"
    )
    private String refundTradeNo;

    /**
     * 订单号
     */
    @FieldDoc(
            name = "tradeNo",
            description = "订单号"
    )
    private String tradeNo;

    /**
     * 子订单号
     */
    @FieldDoc(
            name = "subTradeNo",
            description = "子订单号"
    )
    private String subTradeNo;

    /**
     * 操作人
     */
    @FieldDoc(
            name = "operator",
            description = "操作人"
    )
    private String operator;
}
