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

/**
 * The builder creates instances through the all-args constructor, whose parameters follow field
 * declaration order, so reordering or inserting fields changes that signature for any direct
 * caller.
 */
@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
@TypeDoc(
        a = "OrderDTO",
        b = "订单模型",
        c = TypeCategory.CLASS
)
public class OrderDTO implements Serializable {

    /**
     * Boxed like the other numeric fields, so an unset code reads as null rather than 0.
     */
    @FieldDoc(
            a = "channelCode",
            d = "SAAS订单来源",
            b = ChannelCode.class
    )
    private Integer channelCode;


    @FieldDoc(
            a = "tenantId",
            d = "租户id"
    )
    private String tenantId;

    @FieldDoc(
            a = "shopId",
            d = "门店id"
    )
    private String shopId;

    @FieldDoc(
            a = "deliverType",
            d = "订单类型，1堂食/2外带/3外卖/4自取/5部分外带/99其他",
            b = DeliverTypeCode.class
    )
    private Integer deliverType;


    @FieldDoc(
            a = "tradeNo",
            d = "交易订单号"
    )
    private String tradeNo;


    /**
     * Filled only for the main/sub-order model and null otherwise; the same holds for subOrderNo.
     */
    @FieldDoc(
            a = "subTradeNo",
            d = "交易子订单号，主订单子订单模型填写"
    )
    private String subTradeNo;


    @FieldDoc(
            a = "orderNo",
            d = "第三方订单编号，例如外卖订单号等"
    )
    private String orderNo;

    @FieldDoc(
            a = "subOrderNo",
            d = "第三方子订单编号，主订单子订单模型填写"
    )
    private String subOrderNo;


    @FieldDoc(
            a = "orderTime",
            d = "下单时间"
    )
    private Long orderTime;

    @FieldDoc(
            a = "pickupNo",
            d = "取餐号"
    )
    private String pickupNo;

    @FieldDoc(
            a = "sourceType",
            d = "订单来源类型",
            b = SourceTypeCode.class

    )
    private Integer sourceType;

    @FieldDoc(
            a = "platform",
            d = "下单渠道"
    )
    private String platform;

    @FieldDoc(
            a = "remark",
            d = "整单备注"
    )
    private String remark;


    @FieldDoc(
            a = "orderItemDTO",
            d = "商品详情"
    )
    private List<OrderItemDTO> orderItemDTOS;


}
