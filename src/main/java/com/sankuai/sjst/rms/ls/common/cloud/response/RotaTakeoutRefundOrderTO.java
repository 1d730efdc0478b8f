/*
 * Holds one takeout after-sale (reverse) order record, linking it to its original and platform
 * order. Lombok generates accessors, equals/hashCode, toString, a builder and both constructors,
 * and the fields are public too.
 */
package com.sankuai.sjst.rms.ls.common.cloud.response;

import com.meituan.servicecatalog.api.annotations.FieldDoc;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 现云外卖售后单信息
 */
@Builder
@Data
@AllArgsConstructor
@NoArgsConstructor
public class RotaTakeoutRefundOrderTO {
    /**
     * Id of the order being refunded; orderId below is the reverse order's own id.
     */
    @FieldDoc(description = "原订单id")
    public Long originOrderId;

    @FieldDoc(description = "逆向订单id")
    public Long orderId;

    @FieldDoc(description = "平台id")
    public String platformOrderId;

    @FieldDoc(description = "逆向单就餐人数")
    public Integer consumerCount;

    @FieldDoc(description = "逆向单实际退金额")
    public Long refundedAmount;

    @FieldDoc(description = "原单结账时间")
    public Long checkoutTime;

    @FieldDoc(description = "逆向单实际退金额")
    public Long refundedIncome;
    public Long orderTime;
}
