/*
 * Campaign handler for whole-order discount campaigns, built on CampaignDiscountHandler, that
 * reports the ORDER_DISCOUNT type value and a display name drawn from the inherited campaignData.
 * The name comes from an OrderDiscountMatchResult's campaign title when present, otherwise from
 * the stored discount via DiscountTransformUtils, otherwise null. The constructor and both methods
 * first yield to a registered patch.
 */
package com.sankuai.erp.waiter.ng.campaign.factory;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.result.OrderDiscountMatchResult;
import com.sankuai.sjst.rms.order.calculator.campaign.v2.DiscountTransformUtils;
import com.sankuai.sjst.rms.promotioncenter.constant.campaign.CampaignType;

/**
 * 全单优惠活动
 */
public class OrderDiscountCampaign2 extends CampaignDiscountHandler {
    public static ChangeQuickRedirect changeQuickRedirect;

    public OrderDiscountCampaign2() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3812ebe98affe7dad399e66fe70ac3d5", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3812ebe98affe7dad399e66fe70ac3d5", new Class[0], Void.TYPE);
        }
    }

    /**
     * campaignData must be assigned before this is called, since it is read without a null check.
     */
    @Override
    public String getTypeName() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3c94eb5209d242552d7db86de4c7b002", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3c94eb5209d242552d7db86de4c7b002", new Class[0], String.class);
        }
        OrderDiscountMatchResult orderDiscountMatchResult = campaignData.getMatchResult() instanceof OrderDiscountMatchResult ? (OrderDiscountMatchResult) campaignData.getMatchResult() : null;
        if (orderDiscountMatchResult != null && orderDiscountMatchResult.getCampaign() != null) {
            // Example: a matched OrderDiscountMatchResult whose campaign is set yields that
            // campaign's title even when a discount is also stored.
            return orderDiscountMatchResult.getCampaign().getTitle();
        } else if (campaignData.getDiscount() != null) {
            return DiscountTransformUtils.transform(campaignData.getDiscount()).getDiscountName();
        } else {
            // Reached when the match result lacks a campaign or is of another type, and no
            // discount is stored.
            return null;
        }
    }

    @Override
    public int getType() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "429482f3b82696fa0ef64b675c8fee9a", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "429482f3b82696fa0ef64b675c8fee9a", new Class[0], Integer.TYPE)).intValue();
        }
        return CampaignType.ORDER_DISCOUNT.getValue();
    }
}
