/*
 * 按结账时间生效（ExecutionType.CHECK_OUT_TIME）的活动：订单上是否有这类活动的优惠；到现在已不在活动时间内的这类优惠的
 * 优惠单号（由订单上的优惠读出）；把这些优惠从 OrderTO 上撤掉，再把 OrderTO 填回订单。
 */
package com.sankuai.ng.deal.common.sdk.campaign;

import com.sankuai.ng.common.time.TimeManager;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderDiscount;
import com.sankuai.ng.deal.data.sdk.converter.OrderConverter;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.ExecutionType;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.AbstractCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.detail.AbstractCampaignDetail;
import com.sankuai.sjst.rms.ls.order.to.OrderTO;
import com.sankuai.sjst.rms.order.calculator.campaign.v2.DiscountCalculator;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

public final class CampaignTimeoutHelper {

    private CampaignTimeoutHelper() {
    }

    /**
     * A null order or a null discount list gives false. Otherwise it returns true at the first
     * discount carrying a CHECK_OUT_TIME rule.
     */
    public static boolean hasCheckoutTimeCampaign(Order order) {
        if (order == null || order.getDiscounts() == null) {
            return false;
        }
        for (OrderDiscount discount : order.getDiscounts()) {
            if (getCheckoutTimeCampaign(discount) != null) {
                return true;
            }
        }
        return false;
    }

    /**
     * Unlike hasCheckoutTimeCampaign, this needs a non-null order and discount list. The time is
     * read once, so every discount is judged at the same instant. Codes are collected per
     * discount, so a campaign on two discounts yields two codes.
     */
    public static List<String> getTimeoutCampaignCodes(Order order, OrderTO orderTO) {
        List<String> codes = new ArrayList<>();
        Date now = new Date(TimeManager.getInstance().currentTimeMillis());
        for (OrderDiscount discount : order.getDiscounts()) {
            AbstractCampaign campaign = getCheckoutTimeCampaign(discount);
            if (campaign != null && !campaign.isAvailableWhenCheckTime(now)) {
                codes.add(discount.getDisCountNo());
            }
        }
        return codes;
    }

    /**
     * Cancels on orderTO first, then copies orderTO back into the order, so the order ends up
     * matching the TO. The code list must be non-null. An empty list cancels nothing but still
     * refills the order.
     */
    public static void removeTimeoutCampaigns(List<String> timeoutCampaignCodes, Order order, OrderTO orderTO) {
        DiscountCalculator.getInstance().batchCancelDiscountByDiscountNo(orderTO.getOrder(), new HashSet<>(timeoutCampaignCodes));
        OrderConverter.getInstance().fillFromTO(order, orderTO, false);
    }

    private static AbstractCampaign getCheckoutTimeCampaign(OrderDiscount discount) {
        // The instanceof test also rejects a null detail.
        if (!(discount.getCampaignDetail() instanceof AbstractCampaignDetail)) {
            return null;
        }
        AbstractCampaign campaign = ((AbstractCampaignDetail) discount.getCampaignDetail()).getCampaignRule();
        // A null execution type counts as not checkout-time.
        if (campaign == null || campaign.getExecutionType() == null
                || campaign.getExecutionType() != ExecutionType.CHECK_OUT_TIME.getValue()) {
            return null;
        }
        return campaign;
    }
}
