/*
 * Mutable carrier for one member-benefit request: the Order plus three switches for special-price
 * adjustment, order discount and campaign use, the last two paired with a discount ratio and the
 * campaign to apply. Accessors read and write the fields directly with no checks. A new instance
 * therefore has every switch false, a ratio of 0, and a null order and campaign until a caller
 * sets them.
 */
package com.sankuai.erp.waiter.ng.member.api.bean.base;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.AbstractCampaign;
import com.sankuai.sjst.rms.ls.order.bo.Order;

/**
 * 会员权益请求参数封装
 */
public class MemberRightParams {
    /**
     * Patch hook shared by all instances. When it is set and PatchProxy.isSupport accepts a call,
     * the call is handed to PatchProxy.accessDispatch instead.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 订单
     */
    private Order order;

    /**
     * 是否需要特价商品调整
     */
    private boolean priceCheck;

    /**
     * 是否可以计算订单折扣
     */
    private boolean discountCheck;

    /**
     * 订单折扣比例
     */
    private int discountValue;

    /**
     * 是否使用营销活动
     */
    private boolean campaignCheck;

    /**
     * 要使用的营销活动
     */
    private AbstractCampaign campaign;

    /**
     * The body does nothing beyond the patch check, so all fields keep Java defaults.
     */
    public MemberRightParams() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "119a983d147ec3b236b45794eb6a8b12", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "119a983d147ec3b236b45794eb6a8b12", new Class[0], Void.TYPE);
        }
    }

    public Order getOrder() {
        return this.order;
    }

    public void setOrder(Order order) {
        this.order = order;
    }

    public boolean isPriceCheck() {
        return this.priceCheck;
    }

    public void setPriceCheck(boolean priceCheck) {
        this.priceCheck = priceCheck;
    }

    public boolean isDiscountCheck() {
        return this.discountCheck;
    }

    public void setDiscountCheck(boolean discountCheck) {
        this.discountCheck = discountCheck;
    }

    public int getDiscountValue() {
        return this.discountValue;
    }

    public void setDiscountValue(int discountValue) {
        this.discountValue = discountValue;
    }

    public boolean isCampaignCheck() {
        return this.campaignCheck;
    }

    public void setCampaignCheck(boolean campaignCheck) {
        this.campaignCheck = campaignCheck;
    }

    public AbstractCampaign getCampaign() {
        return this.campaign;
    }

    public void setCampaign(AbstractCampaign campaign) {
        this.campaign = campaign;
    }
}
