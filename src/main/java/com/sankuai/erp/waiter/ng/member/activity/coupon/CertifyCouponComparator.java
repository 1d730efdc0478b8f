/*
 * Orders CertifyCouponVO items by delegating to CouponViewModel.compareCoupons; because this is a
 * raw Comparator, both arguments are cast, so any other element type throws ClassCastException.
 */
package com.sankuai.erp.waiter.ng.member.activity.coupon;

import com.sankuai.erp.waiter.ng.member.api.bean.to.CertifyCouponVO;

import java.util.Comparator;

/**
 * desc: 优惠券排序
 */
public final class CertifyCouponComparator implements Comparator {

    public static final Comparator INSTANCE = new CertifyCouponComparator();

    @Override
    public int compare(Object o1, Object o2) {


        return CouponViewModel.compareCoupons((CertifyCouponVO) o1, (CertifyCouponVO) o2);
    }
}
