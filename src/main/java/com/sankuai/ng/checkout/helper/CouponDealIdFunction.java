/*
 * Maps a deal-side OrderPay to its coupon deal id through OrderPayHelper.getCouponDealId;
 * mergePays reuses the stateless INSTANCE.
 */
package com.sankuai.ng.checkout.helper;

import com.annimon.stream.function.Function;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderPay;

/**
 * 获取CouponDealId方法
 */
class CouponDealIdFunction implements Function<OrderPay, String> {

    public static final CouponDealIdFunction INSTANCE = new CouponDealIdFunction();

    @Override
    public String apply(OrderPay value) {
        return OrderPayHelper.getCouponDealId(value);
    }
}
