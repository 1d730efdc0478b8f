/*
 * 订单上会员相关优惠的取用：getMemberDiscounts 取订单上按会员方式（VIP）记的优惠（会员价、会员折扣、会员活动），没有时为空表；
 * toCouponBackItem(s) 把会员券（券方式的优惠）转成撤销请求的券项（优惠号，原因为空）。
 */
package com.sankuai.ng.deal.common.sdk.member;

import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderDiscount;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.DiscountMode;
import com.sankuai.sjst.rms.ls.order.to.CouponBackItem;

import java.util.ArrayList;
import java.util.List;

public final class CouponConverter {

    private CouponConverter() {
    }

    /**
     * Keeps discount order and skips null entries. A null order or null discount list gives an
     * empty list, not null.
     */
    public static List<OrderDiscount> getMemberDiscounts(Order order) {
        List<OrderDiscount> result = new ArrayList<>();
        if (order == null || order.getDiscounts() == null) {
            return result;
        }
        for (OrderDiscount discount : order.getDiscounts()) {
            if (discount != null && discount.getDiscountMode() == DiscountMode.VIP) {
                result.add(discount);
            }
        }
        return result;
    }

    /**
     * discount must not be null. Only the discount number and an empty reason are filled in; every
     * other field keeps its CouponBackItem default.
     */
    public static CouponBackItem toCouponBackItem(OrderDiscount discount) {
        CouponBackItem item = new CouponBackItem();
        item.discountNo = discount.getDisCountNo();
        item.reason = "";
        return item;
    }

    /** 订单上全部会员券的撤销项 */
    public static List<CouponBackItem> toCouponBackItems(Order order) {
        // Returns an empty list, not null, when the order or its discount list is missing.
        List<CouponBackItem> items = new ArrayList<>();
        if (order == null || order.getDiscounts() == null) {
            return items;
        }
        for (OrderDiscount discount : order.getDiscounts()) {
            // Only COUPON-mode discounts become items, one per discount in order. VIP and other
            // modes, and null entries, are skipped.
            if (discount != null && discount.getDiscountMode() == DiscountMode.COUPON) {
                items.add(toCouponBackItem(discount));
            }
        }
        return items;
    }
}
