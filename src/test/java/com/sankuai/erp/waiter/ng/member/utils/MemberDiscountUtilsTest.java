/*
 * 旧版会员撤销核销（MemberDiscountUtils）：只退订单里已核销的优惠券，按券 id 对上订单优惠明细里的券。
 */
package com.sankuai.erp.waiter.ng.member.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sankuai.erp.waiter.ng.member.api.bean.to.CertifyCouponVO;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.DiscountMode;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.ls.order.bo.OrderDiscount;
import com.sankuai.sjst.rms.ls.order.to.CouponBackItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Checks that turning certified coupons into give-back items for an order keeps only discounts
 * that are in coupon mode and whose detail JSON carries a coupon id that was certified. It also
 * checks that an empty certified list gives an empty result. Two small static builders make the
 * fixtures, which go straight into the static utility with no other setup.
 */
@RunWith(RobolectricTestRunner.class)
public class MemberDiscountUtilsTest {

    /**
     * Sets only the number, mode and raw detail JSON on the discount, because the detail string is
     * where the utility finds the coupon id to match.
     */
    private static OrderDiscount discount(String no, int mode, String detail) {
        OrderDiscount discount = new OrderDiscount();
        discount.discountNo = no;
        discount.mode = mode;
        discount.detail = detail;
        return discount;
    }

    /**
     * Only the coupon id is set, since it is the one field the matching uses; every other field
     * keeps its default.
     */
    private static CertifyCouponVO paid(long couponId) {
        CertifyCouponVO vo = new CertifyCouponVO();
        vo.couponId = couponId;
        return vo;
    }

    @Test
    public void onlyCertifiedCouponsOfTheOrderAreGivenBack() {
        Order order = new Order();
        // Coupon mode goes on d1 to d3. d4 uses VIP mode with the same coupon id 7 as d1, which
        // shows that the mode is checked and not just the id.
        int coupon = DiscountMode.COUPON.getValue();
        // Each discount fails a different rule except d1. d2 has coupon 8, which is never
        // certified. d3 has no couponInfo at all. d4 has the wrong mode.
        order.discounts = Arrays.asList(
                discount("d1", coupon, "{\"couponInfo\":{\"couponId\":7}}"),
                discount("d2", coupon, "{\"couponInfo\":{\"couponId\":8}}"),
                discount("d3", coupon, "{}"),
                discount("d4", DiscountMode.VIP.getValue(), "{\"couponInfo\":{\"couponId\":7}}"));

        // Coupon 7 is certified twice, yet the result holds one item. So the duplicate id gives no
        // second item for d1, and the other three discounts drop out as set up above.
        List<CouponBackItem> items = MemberDiscountUtils.getCertifiedCouponBackItems(order, Arrays.asList(paid(7), paid(7)));
        assertEquals(1, items.size());
        assertEquals("d1", items.get(0).discountNo);
        // No certified coupons gives an empty list, not null, so callers can iterate without a
        // check.
        assertTrue(MemberDiscountUtils.getCertifiedCouponBackItems(order, Collections.emptyList()).isEmpty());
    }
}
