/*
 * 团购券支付 extra 的 JSON：券对应的团购项目 id 和标题，同一项目的券合并展示。
 */
package com.sankuai.ng.waiter.ordertaking.bean;

public class CouponExtraBean {

    /**
     * Identifies the group-buying deal; coupons that share this id are shown merged under one
     * dealTitle.
     */
    private String couponDealId;
    private String dealTitle;

    public String getCouponDealId() {
        return couponDealId;
    }

    public String getDealTitle() {
        return dealTitle;
    }
}
