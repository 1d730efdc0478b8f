/*
 * Campaign handler for goods special-price campaigns built on CampaignDiscountHandler: it reports
 * the campaign type value, declares itself splittable, and derives a display name from the
 * inherited campaignData. The name comes first from a GoodsSpecialMatchResult's campaign title,
 * then from the stored discount transformed by DiscountTransformUtils, else null. Every method
 * except isSplittable first offers its call to a registered patch.
 */
package com.sankuai.erp.waiter.ng.campaign.factory;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.result.GoodsSpecialMatchResult;
import com.sankuai.sjst.rms.order.calculator.campaign.v2.DiscountTransformUtils;
import com.sankuai.sjst.rms.promotioncenter.constant.campaign.CampaignType;

/**
 * 商品特价活动
 */
public class GoodsSpecialCampaign2 extends CampaignDiscountHandler {
    public static ChangeQuickRedirect changeQuickRedirect;

    public GoodsSpecialCampaign2() {
        // A patch, when one applies, runs after the implicit superclass constructor; otherwise
        // construction adds nothing.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "951bd646bb7e9f44133af412a057b389", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "951bd646bb7e9f44133af412a057b389", new Class[0], Void.TYPE);
        }
    }

    @Override
    public boolean isSplittable() {
        // No patch dispatch guards this method, so it returns true on every call.
        return true;
    }

    @Override
    public String getTypeName() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "02079e318509ac45945bf4203af5a68a", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "02079e318509ac45945bf4203af5a68a", new Class[0], String.class);
        }
        // instanceof also yields false for a null match result, so both a missing and a
        // differently typed result fall through to the discount.
        GoodsSpecialMatchResult goodsSpecialMatchResult = campaignData.getMatchResult() instanceof GoodsSpecialMatchResult ? (GoodsSpecialMatchResult) campaignData.getMatchResult() : null;
        if (goodsSpecialMatchResult != null && goodsSpecialMatchResult.getCampaign() != null) {
            return goodsSpecialMatchResult.getCampaign().getTitle();
        } else if (campaignData.getDiscount() != null) {
            return DiscountTransformUtils.transform(campaignData.getDiscount()).getDiscountName();
        } else {
            return null;
        }
    }

    @Override
    public int getType() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "187dc1bbc5c4e1f0c940ae4f9e7ac3f3", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "187dc1bbc5c4e1f0c940ae4f9e7ac3f3", new Class[0], Integer.TYPE)).intValue();
        }
        return CampaignType.GOODS_SPECIAL_PRICE.getValue();
    }
}
