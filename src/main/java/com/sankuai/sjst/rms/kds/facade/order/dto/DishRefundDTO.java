/*
 * Serializable request payload for submitting a dish refund. It names the channel, tenant, shop
 * and refund trade number, and carries the refunded items and the operator. Lombok generates
 * getters, setters, equals, hashCode, toString, a builder, and both a no-argument and an
 * all-argument constructor.
 */
package com.sankuai.sjst.rms.kds.facade.order.dto;

import com.meituan.servicecatalog.api.annotations.FieldDoc;
import com.meituan.servicecatalog.api.annotations.TypeCategory;
import com.meituan.servicecatalog.api.annotations.TypeDoc;
import com.sankuai.sjst.rms.kds.facade.enums.ChannelCode;
import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;
import java.util.List;

/**
 * 类描述: 退菜提交接口参数
 */
@TypeDoc(
        name = "DishRefundDTO",
        description = "退菜请求",
        category = TypeCategory.CLASS
)
@AllArgsConstructor(access = AccessLevel.PUBLIC)
@NoArgsConstructor
@Data
@Builder
public class DishRefundDTO implements Serializable{

    /**
     * Holds a ChannelCode constant (1–4); when left unset it stays 0, which matches no channel.
     */
    @FieldDoc(name = "channelCode", type = ChannelCode.class, description = "SAAS订单来源")
    private int channelCode;

    @FieldDoc(name = "tenantId", description = "租户id")
    private String tenantId;

    @FieldDoc(name = "shopId", description = "门店id")
    private String shopId;

    @FieldDoc(name = "refundTradeNo", description = "退单号")
    private String refundTradeNo;

    /**
     * Stays null when an object is built without this field, because neither the builder nor the
     * no-argument constructor sets a default list.
     */
    @FieldDoc(name = "refundOrderItemDTOList", description = "菜品信息")
    private List<RefundOrderItemDTO> refundOrderItemDTOList;

    @FieldDoc(name = "operator", description = "操作人")
    private String operator;
}
