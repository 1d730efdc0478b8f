/*
 * Serializable holder that pairs an order with three flags and two coupon lists, one selected and
 * one unselected. According to the field comments, the flags mark a price change, a discount and a
 * campaign. It only stores what callers set: fields start as null or false, and the setters keep
 * the given list references as they are.
 */
package com.sankuai.erp.waiter.ng.member.activity.base;

import com.sankuai.erp.waiter.ng.member.api.bean.to.CertifyCouponVO;
import com.sankuai.sjst.rms.ls.order.bo.Order;

import java.io.Serializable;
import java.util.List;

public class MemberCampaignStatus implements Serializable {
    /**
     * Serializing an instance also serializes this order, so the order it holds must itself be
     * serializable.
     */
    private Order order;
    //改价
    private boolean priceCheck;
    //折扣
    private boolean discountCheck;
    //活动
    private boolean campaignCheck;
    /**
     * Coupons that were picked; null until set.
     */
    private List<CertifyCouponVO> selectCoupons;
    /**
     * Coupons left unpicked; nothing here checks that a coupon appears in only one of the two
     * lists.
     */
    private List<CertifyCouponVO> unSelectCoupons;

    public Order getOrder() {
        return order;
    }

    public void setOrder(Order order) {
        this.order = order;
    }

    public boolean isPriceCheck() {
        return priceCheck;
    }

    public void setPriceCheck(boolean priceCheck) {
        this.priceCheck = priceCheck;
    }

    public boolean isDiscountCheck() {
        return discountCheck;
    }

    public void setDiscountCheck(boolean discountCheck) {
        this.discountCheck = discountCheck;
    }

    public boolean isCampaignCheck() {
        return campaignCheck;
    }

    public void setCampaignCheck(boolean campaignCheck) {
        this.campaignCheck = campaignCheck;
    }

    public List<CertifyCouponVO> getSelectCoupons() {
        return selectCoupons;
    }

    public void setSelectCoupons(List<CertifyCouponVO> selectCoupons) {
        this.selectCoupons = selectCoupons;
    }

    public List<CertifyCouponVO> getUnSelectCoupons() {
        return unSelectCoupons;
    }

    public void setUnSelectCoupons(List<CertifyCouponVO> unSelectCoupons) {
        this.unSelectCoupons = unSelectCoupons;
    }
}
