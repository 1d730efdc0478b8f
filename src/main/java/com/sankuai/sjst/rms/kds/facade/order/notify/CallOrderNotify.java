/*
 * Carries one call-number event for an order as a serializable value object. Lombok generates
 * getters, setters, equals, hashCode, toString, a builder, an empty constructor and an all-fields
 * constructor, so callers can fill it by either route.
 */
package com.sankuai.sjst.rms.kds.facade.order.notify;

import com.meituan.servicecatalog.api.annotations.FieldDoc;
import com.meituan.servicecatalog.api.annotations.TypeCategory;
import com.meituan.servicecatalog.api.annotations.TypeDoc;
import com.sankuai.sjst.rms.kds.facade.enums.ChannelCode;
import com.sankuai.sjst.rms.kds.facade.order.enums.SourceTypeCode;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;

/**
 * @description 叫号事件推送实体
 */

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@TypeDoc(name = "CallOrderNotify", description = "叫号事件推送实体", category = TypeCategory.CLASS)
public class CallOrderNotify implements Serializable {
    /**
     * Being a primitive int, this reads 0 rather than null when the builder or the empty
     * constructor leaves it unset.
     */
    @FieldDoc(name = "channelCode", type = ChannelCode.class, description = "SAAS订单来源")
    private int channelCode;

    @FieldDoc(name = "tenantId", description = "租户id")
    private String tenantId;

    @FieldDoc(name = "shopId", description = "门店id")
    private String shopId;

    @FieldDoc(name = "tradeNo", description = "交易订单号")
    private String tradeNo;

    @FieldDoc(name = "subTradeNo", description = "交易子订单号，主订单子订单模型填写")
    private String subTradeNo;

    /**
     * Unlike the channel code, this boxed value stays null when unset, so readers must check it
     * before unboxing.
     */
    @FieldDoc(name = "sourceType", type = SourceTypeCode.class, description = "订单来源类型")
    private Integer sourceType;

    @FieldDoc(name = "operator", description = "操作人")
    private String operator;
}
