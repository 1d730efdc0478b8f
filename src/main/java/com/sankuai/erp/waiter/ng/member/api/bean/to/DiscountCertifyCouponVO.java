/*
 * Plain holder with no logic; discountAmount counts fen, so 1250 means 12.50.
 */
package com.sankuai.erp.waiter.ng.member.api.bean.to;

/**
 * 订单里一条券优惠的明细（OrderDiscount.detail 的 JSON）：所用的券（couponInfo）、优惠名称与优惠金额（分）。
 */
public class DiscountCertifyCouponVO {
    public CertifyCouponVO couponInfo;
    public String discountName;
    public long discountAmount;
}
