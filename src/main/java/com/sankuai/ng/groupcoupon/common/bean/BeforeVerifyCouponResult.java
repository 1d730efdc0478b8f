/*
 * Holds an order id and version plus nested coupon payment details. Lombok's @Data generates the
 * getters, setters, equals, hashCode and toString for both classes.
 */
package com.sankuai.ng.groupcoupon.common.bean;

import com.sankuai.sjst.rms.ls.order.common.CouponPlatformEnum;

import lombok.Data;

@Data
public class BeforeVerifyCouponResult {
    private String orderId;
    private int orderVersion;
    private CouponPayInfo couponPayInfo;

    @Data
    public static class CouponPayInfo {

        private int couponCount;

        private long goodsId;

        private int goodsType;

        /**
         * 团购平台来源
         */
        private CouponPlatformEnum platform;

        private long dealId;
    }
}
