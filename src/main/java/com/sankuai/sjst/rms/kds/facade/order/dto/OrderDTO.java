/*
 * Holds one order: tenant and shop ids, internal trade numbers and third-party order numbers with
 * their sub-order forms, order time, pickup number, source and remark, plus the ordered items.
 * Lombok generates getters, setters, equals, hashCode and toString over all fields, a builder, and
 * both an empty and an all-fields constructor.
 */
package com.sankuai.sjst.rms.kds.facade.order.dto;

import com.meituan.servicecatalog.api.annotations.FieldDoc;
import com.meituan.servicecatalog.api.annotations.TypeCategory;
import com.meituan.servicecatalog.api.annotations.TypeDoc;
import com.sankuai.sjst.rms.kds.facade.enums.ChannelCode;
import com.sankuai.sjst.rms.kds.facade.order.enums.DeliverTypeCode;
import com.sankuai.sjst.rms.kds.facade.order.enums.SourceTypeCode;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;
import java.util.List;

@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
@TypeDoc(
        name = "OrderDTO",
        description = "订单模型",
        category = TypeCategory.CLASS
)
public class OrderDTO implements Serializable {

    /**
     * Boxed like the other code fields, so null marks a value that was not supplied, not a code.
     */
    @FieldDoc(
            name = "channelCode",
            description = "SAAS订单来源",
            type = ChannelCode.class
    )
    private Integer channelCode;


    @FieldDoc(
            name = "tenantId",
            description = "租户id"
    )
    private String tenantId;

    @FieldDoc(
            name = "shopId",
            description = "门店id"
    )
    private String shopId;

    @FieldDoc(
            name = "deliverType",
            description = "订单类型，1堂食/2外带/3外卖/4自取/5部分外带/99其他",
            type = DeliverTypeCode.class
    )
    private Integer deliverType;


    @FieldDoc(
            name = "tradeNo",
            description = "交易订单号"
    )
    private String tradeNo;


    @FieldDoc(
            name = "subTradeNo",
            description = "交易子订单号，主订单子订单模型填写"
    )
    private String subTradeNo;


    @FieldDoc(
            name = "orderNo",
            description = "第三方订单编号，例如外卖订单号等"
    )
    private String orderNo;

    @FieldDoc(
            name = "subOrderNo",
            description = "第三方子订单编号，主订单子订单模型填写"
    )
    private String subOrderNo;


    @FieldDoc(
            name = "orderTime",
            description = "下单时间"
    )
    private Long orderTime;

    @FieldDoc(
            name = "pickupNo",
            description = "取餐号"
    )
    private String pickupNo;

    @FieldDoc(
            name = "sourceType",
            description = "订单来源类型",
            type = SourceTypeCode.class

    )
    private Integer sourceType;

    @FieldDoc(
            name = "platform",
            description = "下单渠道"
    )
    private String platform;

    @FieldDoc(
            name = "remark",
            description = "整单备注"
    )
    private String remark;


    /**
     * Lombok stores and returns this list reference directly, so changes made through the list
     * show in the DTO and in its equals and hashCode. The list may be null, and its items are not
     * checked.
     */
    @FieldDoc(
            name = "orderItemDTO",
            description = "商品详情"
    )
    private List<OrderItemDTO> orderItemDTOS;


}
