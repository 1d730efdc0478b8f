/*
 * 订单与活动的匹配。一个活动与订单匹配，是算价器按它的条件对这张订单匹配出的结果可用（isCampaignMatched）：按订单现有的
 * 优惠匹配可用，或去掉订单上的优惠后可用（算价器给出的与已用优惠冲突的活动，条件仍满足）；
 * 匹配上的活动先复制一份再用（prepareCampaign），不改动活动缓存里的那份；订单上已用的活动是营销优惠详情里带的活动规则
 * （getOrderCampaigns）。match 给出订单可用的活动（子类的 findMatchedCampaigns）；buildCancelParam 在订单上撤掉给定
 * 优惠单号的优惠，给出撤掉后的订单。
 */
package com.sankuai.ng.deal.common.sdk.campaign;

import com.sankuai.ng.common.time.TimeManager;
import com.sankuai.ng.consants.enums.campain.CampaignTimeState;
import com.sankuai.ng.deal.data.sdk.bean.campain.CampaignsForSkuCollection;
import com.sankuai.ng.deal.data.sdk.bean.campain.DiscountChangeParam;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderDiscount;
import com.sankuai.ng.deal.data.sdk.converter.OrderConverter;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.DiscountMode;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.AbstractCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.detail.AbstractCampaignDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.result.AbstractCampaignMatchResult;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.result.MatchCampaignResult;
import com.sankuai.sjst.rms.ls.order.to.OrderTO;
import com.sankuai.sjst.rms.order.calculator.campaign.v2.DiscountCalculator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

public abstract class BaseCampaignMatcher {

    public List<AbstractCampaign> match(Order order, Date checkTime) {
        return findMatchedCampaigns(order, checkTime);
    }

    public abstract List<AbstractCampaign> findMatchedCampaigns(Order order, Date checkTime);

    public abstract CampaignsForSkuCollection buildCampaignsForSku(Order order, Date checkTime);

    protected abstract MatchCampaignResult matchCampaigns(OrderTO orderTO, List<AbstractCampaign> campaigns, Date checkTime);

    /**
     * 匹配的活动所处的时间状态
     */
    protected abstract CampaignTimeState getTimeState();

    public boolean isCampaignMatched(Order order, AbstractCampaign campaign) {
        if (campaign == null) {
            return false;
        }
        MatchCampaignResult result = matchCampaigns(OrderConverter.getInstance().toTO(order),
                Collections.singletonList(campaign), new Date(TimeManager.getInstance().currentTimeMillis()));
        return result != null && (isUsable(result.getCampaignMatchResultList(), campaign)
                || isUsable(result.getConflictCampaignList(), campaign));
    }

    private static boolean isUsable(List<AbstractCampaignMatchResult> matchResults, AbstractCampaign campaign) {
        if (matchResults != null) {
            for (AbstractCampaignMatchResult matchResult : matchResults) {
                if (matchResult.getCampaignId() == campaign.getCampaignId() && matchResult.isUsable()) {
                    return true;
                }
            }
        }
        return false;
    }

    public AbstractCampaign prepareCampaign(Order order, AbstractCampaign campaign) {
        try {
            return campaign.clone();
        } catch (CloneNotSupportedException e) {
            return campaign;
        }
    }

    public List<AbstractCampaign> getOrderCampaigns(Order order, Date checkTime) {
        List<AbstractCampaign> campaigns = new ArrayList<>();
        if (order.getDiscounts() == null) {
            return campaigns;
        }
        for (OrderDiscount discount : order.getDiscounts()) {
            if (discount.getDiscountMode() == DiscountMode.CAMPAIGN
                    && discount.getCampaignDetail() instanceof AbstractCampaignDetail) {
                AbstractCampaign campaign = ((AbstractCampaignDetail) discount.getCampaignDetail()).getCampaignRule();
                if (campaign != null) {
                    campaigns.add(campaign);
                }
            }
        }
        return campaigns;
    }

    public DiscountChangeParam buildCancelParam(Order order, List<String> discountNos) {
        OrderTO orderTO = OrderConverter.getInstance().toTO(order);
        DiscountCalculator.getInstance().batchCancelDiscountByDiscountNo(orderTO.getOrder(), new HashSet<>(discountNos));
        DiscountChangeParam changeParam = new DiscountChangeParam();
        changeParam.setCalOrder(orderTO);
        changeParam.setDiscountUseSuccess(true);
        return changeParam;
    }
}
