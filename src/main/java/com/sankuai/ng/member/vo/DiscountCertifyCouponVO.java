/*
 * 订单上一条会员券优惠的明细（OrderDiscount.detail 的 JSON）：券的信息，以及这条优惠的名称与金额。
 */
package com.sankuai.ng.member.vo;

import com.sankuai.ng.common.annotation.Keep;

import java.io.Serializable;

/**
 * Fields are public with no accessors, so callers and serializers read and write them directly.
 */
@Keep
public class DiscountCertifyCouponVO implements Serializable {

    public CertifyCouponVO couponInfo;

    public String discountName;

    public long discountAmount;
}
