/*
 * 券的匹配入参：订单、校验时间与优惠类型（BaseDiscountParam），加上要匹配的券。
 */
package com.sankuai.sjst.rms.order.calculator.campaign.bo;

import com.sankuai.rms.promotioncenter.calculatorv2.coupon.bo.CouponInfo;
import com.sankuai.sjst.rms.ls.order.bo.Order;

import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * As in the parent, equals and hashCode here ignore the inherited order, check time and discount
 * type, and compare only couponList.
 */
@Data
@EqualsAndHashCode(callSuper = false)
@NoArgsConstructor
public class MatchCouponParam extends BaseDiscountParam {
    /**
     * 要匹配的券
     */
    private List<CouponInfo> couponList;

    /**
     * The argument order differs from the parent constructor: the coupon list comes second,
     * between order and checkTime.
     */
    public MatchCouponParam(Order order, List<CouponInfo> couponList, Date checkTime, int discountType) {
        super(order, checkTime, discountType);
        this.couponList = couponList;
    }
}
