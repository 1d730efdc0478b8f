/*
 * 订单与活动的匹配。一个活动与订单匹配，是算价器按它的条件对这张订单匹配出的结果可用（isCampaignMatched）：按订单现有的
 * 优惠匹配可用，或去掉订单上的优惠后可用（算价器给出的与已用优惠冲突的活动，条件仍满足）；
 * 匹配上的活动先复制一份再用（prepareCampaign），不改动活动缓存里的那份；订单上已用的活动是营销优惠详情里带的活动规则
 * （getOrderCampaigns）。match 给出订单可用的活动（子类的 findMatchedCampaigns）；buildCancelParam 在订单上撤掉给定
 * 优惠单号的优惠，给出撤掉后的订单。match(OrderTO, 活动, 时间) 按给定的活动一起匹配（算上活动间的同享互斥）；toCampaigns
 * 把匹配结果转为订单上的活动（ICampaign）：订单上已有其优惠的为已使用，可用的为未使用并带可选档位，其余为不可用并带算价器
 * 给的原因；一个活动在匹配结果与冲突活动里都有时取可用的那个。
 */
package com.sankuai.ng.deal.common.sdk.campaign;

import com.sankuai.ng.common.time.TimeManager;
import com.sankuai.ng.consants.enums.campain.CampaignTimeState;
import com.sankuai.ng.consants.enums.campain.DiscountUseStateEnum;
import com.sankuai.ng.deal.data.sdk.bean.campain.Campaign;
import com.sankuai.ng.deal.data.sdk.bean.campain.CampaignParseFactory;
import com.sankuai.ng.deal.data.sdk.bean.campain.CampaignsForSkuCollection;
import com.sankuai.ng.deal.data.sdk.bean.campain.DiscountChangeParam;
import com.sankuai.ng.deal.data.sdk.bean.campain.ICampaign;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderDiscount;
import com.sankuai.ng.deal.data.sdk.converter.OrderConverter;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.DiscountMode;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.AbstractCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.detail.AbstractCampaignDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.result.AbstractCampaignMatchResult;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.result.MatchCampaignResult;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.result.UnusableReason;
import com.sankuai.sjst.rms.ls.order.to.OrderTO;
import com.sankuai.sjst.rms.order.calculator.campaign.v2.DiscountCalculator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Subclasses supply the raw matching through the abstract methods. This class turns calculator
 * results into order campaigns and holds the shared checks; it keeps no state between calls.
 */
public abstract class BaseCampaignMatcher {

    /**
     * Delegates unchanged to the subclass. Its result is the candidate list that the OrderTO
     * overload then matches as one set.
     */
    public List<AbstractCampaign> match(Order order, Date checkTime) {
        return findMatchedCampaigns(order, checkTime);
    }

    public abstract List<AbstractCampaign> findMatchedCampaigns(Order order, Date checkTime);

    /**
     * The campaigns are matched together as one set, so each campaign's result can depend on the
     * others passed with it.
     */
    public MatchCampaignResult match(OrderTO orderTO, List<AbstractCampaign> campaigns, Date checkTime) {
        return matchCampaigns(orderTO, campaigns, checkTime);
    }

    /**
     * @param orderTO 匹配时用的订单，这里不读：已使用与否看 order 上的营销优惠
     */
    public List<ICampaign> toCampaigns(Order order, OrderTO orderTO, MatchCampaignResult result) {
        // A null result gives an empty list, never null.
        List<ICampaign> campaigns = new ArrayList<>();
        if (result == null) {
            return campaigns;
        }
        // Insertion-ordered and keyed by campaign id, so output follows first appearance, with the
        // match list read before the conflict list. Example: id 7 unusable in the match list and
        // usable in the conflict list ends as the conflict entry, still in its match-list
        // position.
        Map<Long, AbstractCampaignMatchResult> matchResults = new LinkedHashMap<>();
        for (List<AbstractCampaignMatchResult> list : new List[]{result.getCampaignMatchResultList(), result.getConflictCampaignList()}) {
            if (list == null) {
                continue;
            }
            for (AbstractCampaignMatchResult matchResult : list) {
                AbstractCampaignMatchResult known = matchResults.get(matchResult.getCampaignId());
                // A usable result is never replaced. Between two unusable results for the same id,
                // the first one stays.
                if (known == null || (!known.isUsable() && matchResult.isUsable())) {
                    matchResults.put(matchResult.getCampaignId(), matchResult);
                }
            }
        }
        // Used ids come from the order's own discounts, not from the match result. A campaign
        // applied on the order therefore shows as used even when the calculator now reports it
        // unusable.
        Set<Long> usedIds = new HashSet<>();
        // A null check time is passed because this implementation of getOrderCampaigns does not
        // read the time.
        for (AbstractCampaign used : getOrderCampaigns(order, null)) {
            usedIds.add(used.getCampaignId());
        }
        for (AbstractCampaignMatchResult matchResult : matchResults.values()) {
            // Any result the factory cannot turn into a rule is left out of the output.
            AbstractCampaign rule = CampaignParseFactory.getCampaign(matchResult);
            if (rule == null) {
                continue;
            }
            Campaign.Builder builder = new Campaign.Builder().setCampaignRule(rule);
            // The checks run in the order used, then usable, then unavailable. A used campaign
            // therefore never gets available levels or disable reasons.
            if (usedIds.contains(matchResult.getCampaignId())) {
                builder.setState(DiscountUseStateEnum.USED);
            } else if (matchResult.isUsable()) {
                builder.setState(DiscountUseStateEnum.UNUSED).setAvailableLevels(CampaignParseFactory.getAvailableLevels(matchResult));
            } else {
                builder.setState(DiscountUseStateEnum.UNAVAILABLE).setDisableReason(toReasons(matchResult.getUnusableReasonList()));
            }
            campaigns.add(builder.build());
        }
        return campaigns;
    }

    /**
     * 一个活动对订单（orderTO 为空时由 order 转换）在 checkTime 的匹配，转为订单上的活动；算价器对它没有结果时为不可用
     */
    public ICampaign toCampaign(Order order, OrderTO orderTO, AbstractCampaign campaign, Date checkTime) {
        // A given orderTO is matched as it is. The order is still read, to decide which campaigns
        // are used.
        List<ICampaign> campaigns = toCampaigns(order, orderTO, match(orderTO != null ? orderTO : OrderConverter.getInstance().toTO(order),
                Collections.singletonList(campaign), checkTime));
        // An empty list means nothing convertible came back for this campaign. The fallback is
        // marked unavailable and carries no disable reasons.
        return campaigns.isEmpty() ? new Campaign.Builder().setCampaignRule(campaign).setState(DiscountUseStateEnum.UNAVAILABLE).build()
                : campaigns.get(0);
    }

    /**
     * Keeps the calculator's messages in their original order. A null list gives an empty list of
     * reasons.
     */
    private static List<String> toReasons(List<UnusableReason> unusableReasons) {
        List<String> reasons = new ArrayList<>();
        if (unusableReasons != null) {
            for (UnusableReason reason : unusableReasons) {
                reasons.add(reason.getMsg());
            }
        }
        return reasons;
    }

    public abstract CampaignsForSkuCollection buildCampaignsForSku(Order order, Date checkTime);

    protected abstract MatchCampaignResult matchCampaigns(OrderTO orderTO, List<AbstractCampaign> campaigns, Date checkTime);

    /**
     * 匹配的活动所处的时间状态
     */
    protected abstract CampaignTimeState getTimeState();

    /**
     * Matches this one campaign alone against a fresh conversion of the order, at the managed
     * current time. A usable result in either list counts as a match, so a conflict with discounts
     * already on the order does not block it.
     */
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
                // Compares by campaign id and stops at the first usable entry for it.
                if (matchResult.getCampaignId() == campaign.getCampaignId() && matchResult.isUsable()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The order is not read in this implementation. Callers normally get a copy they can modify;
     * if cloning is refused, the same instance is returned instead.
     */
    public AbstractCampaign prepareCampaign(Order order, AbstractCampaign campaign) {
        try {
            return campaign.clone();
        } catch (CloneNotSupportedException e) {
            return campaign;
        }
    }

    /**
     * The order must be non-null; a null discount list gives an empty list, and checkTime is not
     * read. Only CAMPAIGN-mode discounts whose detail is a campaign detail with a rule count. A
     * campaign carried by two discounts appears twice.
     */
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

    /**
     * Works on a fresh conversion, so the order itself is not changed. discountNos must be
     * non-null because it is copied into a HashSet, which also collapses duplicates. Success is
     * set regardless of what the cancel did.
     */
    public DiscountChangeParam buildCancelParam(Order order, List<String> discountNos) {
        OrderTO orderTO = OrderConverter.getInstance().toTO(order);
        DiscountCalculator.getInstance().batchCancelDiscountByDiscountNo(orderTO.getOrder(), new HashSet<>(discountNos));
        DiscountChangeParam changeParam = new DiscountChangeParam();
        changeParam.setCalOrder(orderTO);
        changeParam.setDiscountUseSuccess(true);
        return changeParam;
    }
}
