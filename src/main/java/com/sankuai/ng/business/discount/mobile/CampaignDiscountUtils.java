/*
 * Picks out the campaign discounts from an order's discounts, as collected by
 * CampaignDiscountHelper, and defines the DiscountMode test for a single discount.
 */
package com.sankuai.ng.business.discount.mobile;

import com.annimon.stream.Stream;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.DiscountMode;
import com.sankuai.ng.deal.common.sdk.campaign.CampaignDiscountHelper;
import com.sankuai.ng.deal.data.sdk.bean.campain.IDiscount;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;

import java.util.List;

/**
 * {@link IDiscount} 相关的工具类
 */
public final class CampaignDiscountUtils {
    /**
     * Private so the static helpers are used without an instance.
     */
    private CampaignDiscountUtils() {
    }

    /**
     * 获取购物车中参与过活动的优惠计算
     *
     * @param order 购物车
     * @return 参与过活动的优惠计算
     */
    public static List<IDiscount> getCampaignDiscounts(Order order) {
        // The returned list comes from a Stream over getOrderDiscounts(order) run through
        // CampaignModePredicate.
        return Stream.ofNullable(CampaignDiscountHelper.getOrderDiscounts(order)).filter(CampaignModePredicate.INSTANCE).toList();
    }

    /**
     * Enum reference comparison: true only for DiscountMode.CAMPAIGN.
     */
    static boolean isCampaignMode(IDiscount input) {
        return input.getDiscountMode() == DiscountMode.CAMPAIGN;
    }
}
