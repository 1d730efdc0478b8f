/*
 * 优惠计算入参的公共部分：订单、校验时间与优惠类型。
 */
package com.sankuai.sjst.rms.order.calculator.campaign.bo;

import com.sankuai.sjst.rms.ls.order.bo.Order;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.Date;

/**
 * Lombok generates accessors, equals, hashCode and toString. The no-args constructor lets callers
 * fill the fields through setters instead.
 */
@Data
@NoArgsConstructor
public class BaseDiscountParam {
    /**
     * 订单
     */
    private Order order;
    /**
     * 校验时间（如预约订单的下单时间）
     */
    private Date checkTime;
    /**
     * 优惠类型
     */
    private int discountType;

    /**
     * Subclasses such as MatchCouponParam pass the three shared fields up through this
     * constructor.
     */
    public BaseDiscountParam(Order order, Date checkTime, int discountType) {
        this.order = order;
        this.checkTime = checkTime;
        this.discountType = discountType;
    }
}
