/*
 * Builds orders from discount number, mode and status, then checks what each filter keeps by
 * listing the surviving numbers in order. getCouponDiscounts is called with and without its
 * status-skip flag and returns a new list or null. removeStorageDiscounts changes the order's own
 * list.
 */
package com.sankuai.ng.checkout.mobile.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.sankuai.ng.business.mobile.member.pay.utils.OrderCouponDiscountUtils;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.DiscountMode;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.ls.order.bo.OrderDiscount;
import com.sankuai.sjst.rms.ls.order.common.OrderDiscountStatusEnum;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 订单优惠的状态（OrderDiscountStatusEnum）在结账与会员支付中的取舍：
 * 会员支付只认暂存、已下单的券（可跳过状态校验），结账移除未下单（暂存）的优惠
 */
@RunWith(RobolectricTestRunner.class)
public class OrderDiscountStatusTest {

    private static OrderDiscount discount(String no, DiscountMode mode, OrderDiscountStatusEnum status) {
        // Mode and status are stored as their raw values, the form in which the filters compare
        // them.
        return new OrderDiscount().setDiscountNo(no).setMode(mode.getValue()).setStatus(status.getStatus());
    }

    private static Order order(OrderDiscount... discounts) {
        // Copied into an ArrayList because removeStorageDiscounts removes from this list in place,
        // and Arrays.asList does not support removal.
        return new Order().setDiscounts(new ArrayList<>(Arrays.asList(discounts)));
    }

    /**
     * Keeps the list order, so each assertion checks order as well as membership.
     */
    private static List<String> numbers(List<OrderDiscount> discounts) {
        List<String> numbers = new ArrayList<>();
        for (OrderDiscount discount : discounts) {
            numbers.add(discount.getDiscountNo());
        }
        return numbers;
    }

    @Test
    public void memberPayCountsOnlyStoredOrPlacedCouponsUnlessStatusSkipped() {
        Order order = order(
                discount("c-storage", DiscountMode.COUPON, OrderDiscountStatusEnum.STORAGE),
                discount("c-place", DiscountMode.COUPON, OrderDiscountStatusEnum.PLACE),
                discount("c-paying", DiscountMode.COUPON, OrderDiscountStatusEnum.PLACE_PAYING),
                discount("c-invalid", DiscountMode.COUPON, OrderDiscountStatusEnum.PLACE_INVALID),
                discount("campaign", DiscountMode.CAMPAIGN, OrderDiscountStatusEnum.PLACE));

        // The campaign discount is dropped by mode in both calls; with false, PLACE_PAYING and
        // PLACE_INVALID coupons are dropped by status.
        assertEquals(Arrays.asList("c-storage", "c-place"),
                numbers(OrderCouponDiscountUtils.getCouponDiscounts(order, false)));
        assertEquals(Arrays.asList("c-storage", "c-place", "c-paying", "c-invalid"),
                numbers(OrderCouponDiscountUtils.getCouponDiscounts(order, true)));
        // An order with no discounts gives null, not an empty list.
        assertNull(OrderCouponDiscountUtils.getCouponDiscounts(order(), false));
    }

    @Test
    public void checkoutDropsOnlyStoredDiscounts() {
        Order order = order(
                discount("storage", DiscountMode.CAMPAIGN, OrderDiscountStatusEnum.STORAGE),
                discount("place", DiscountMode.COUPON, OrderDiscountStatusEnum.PLACE),
                discount("refunding", DiscountMode.COUPON, OrderDiscountStatusEnum.REFUNDING));

        OrderUtil2.removeStorageDiscounts(order);

        // REFUNDING survives: only the STORAGE discount is removed, whatever its mode.
        assertEquals(Arrays.asList("place", "refunding"), numbers(order.getDiscounts()));
    }
}
