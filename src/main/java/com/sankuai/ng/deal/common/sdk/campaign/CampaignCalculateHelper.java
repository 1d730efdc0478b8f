/*
 * 购物车变动后当前订单上活动的重算（CampaignRecalcTransformer）。refreshCampaigns：按现在的时间对订单匹配门店与会员的
 * 活动（CampaignMatcherFactory 的 NORMAL 匹配器），一起交给算价器算同享互斥，结果作订单的活动列表（已用、可用带档位、
 * 不可用带原因）；checkCampaigns：订单上已用而已过了活动时间的活动作订单的超时活动；computeDiscountChange：按菜品变动
 * 由算价器更新订单优惠（不改订单本身），给出更新后的订单，需要时带上因此失效的优惠（DiscountDiffHelper）。
 */
package com.sankuai.ng.deal.common.sdk.campaign;

import com.sankuai.ng.common.time.TimeManager;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.consants.enums.campain.CampaignTimeState;
import com.sankuai.ng.consants.enums.campain.DiscountUseStateEnum;
import com.sankuai.ng.deal.data.sdk.bean.campain.Campaign;
import com.sankuai.ng.deal.data.sdk.bean.campain.DiscountChangeParam;
import com.sankuai.ng.deal.data.sdk.bean.campain.ICampaign;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.data.sdk.converter.OrderConverter;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.AbstractCampaign;
import com.sankuai.sjst.rms.ls.order.to.OrderTO;
import com.sankuai.sjst.rms.order.calculator.campaign.GoodsActionEnum;
import com.sankuai.sjst.rms.order.calculator.campaign.bo.DiscountUpdateByGoodsParam;
import com.sankuai.sjst.rms.order.calculator.campaign.v2.DiscountCalculator;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Each call takes a new NORMAL matcher from the factory and reads the clock itself.
 */
public final class CampaignCalculateHelper {

    private CampaignCalculateHelper() {
    }

    /**
     * @param orderTO 算价用的订单，为空时由 order 转换
     */
    public static void refreshCampaigns(Order order, OrderTO orderTO) {
        // One timestamp serves both match steps, so finding the candidates and matching them
        // together use the same instant.
        Date now = now();
        OrderTO calOrder = orderTO != null ? orderTO : OrderConverter.getInstance().toTO(order);
        BaseCampaignMatcher matcher = CampaignMatcherFactory.create(CampaignTimeState.NORMAL);
        // The inner match finds candidates on the order. The outer match runs them together on
        // calOrder so the share and exclusion rules between them apply. toCampaigns then marks
        // used ones from the order, and the result replaces the whole campaign list.
        order.setCampaignList(matcher.toCampaigns(order, calOrder, matcher.match(calOrder, matcher.match(order, now), now)));
    }

    /**
     * Only campaigns already used on the order are checked. The list is replaced on every call, so
     * an empty result clears earlier timeouts. Timed-out campaigns stay marked USED because their
     * discounts are still on the order.
     */
    public static void checkCampaigns(Order order) {
        Date now = now();
        List<ICampaign> timeOutCampaigns = new ArrayList<>();
        for (AbstractCampaign campaign : CampaignMatcherFactory.create(CampaignTimeState.NORMAL).getOrderCampaigns(order, now)) {
            if (!campaign.isAvailableWhenCheckTime(now)) {
                timeOutCampaigns.add(new Campaign.Builder().setCampaignRule(campaign).setState(DiscountUseStateEnum.USED).build());
            }
        }
        order.setTimeOutCampaigns(timeOutCampaigns);
    }

    /**
     * @param orderTO             算价用的订单，为空时由 order 转换；更新在它上面
     * @param withDisabledDetails 是否比较出失效的优惠
     */
    public static DiscountChangeParam computeDiscountChange(Order order, OrderTO orderTO, GoodsActionEnum action,
                                                            boolean withDisabledDetails) {
        // Success is set before any work. An order without discounts returns at once, without a
        // calOrder being set.
        DiscountChangeParam changeParam = new DiscountChangeParam();
        changeParam.setDiscountUseSuccess(true);
        if (CollectionUtils2.isEmpty(order.getDiscounts())) {
            return changeParam;
        }
        OrderTO calOrder = orderTO != null ? orderTO : OrderConverter.getInstance().toTO(order);
        // Updates calOrder in place and leaves the order untouched, so the comparison below sees
        // the before state and the after state.
        updateDiscounts(order, calOrder, action);
        changeParam.setCalOrder(calOrder);
        if (withDisabledDetails) {
            // calOrder is converted back into an Order so it can be compared against the original,
            // which still holds the before state.
            changeParam.setDisabledDetails(DiscountDiffHelper.getDisabledDetails(order, OrderConverter.getInstance().from(calOrder)));
        }
        return changeParam;
    }

    /**
     * 由算价器按菜品变动更新 orderTO 上的优惠，参与的活动是 order 上已用的活动
     */
    public static void updateDiscounts(Order order, OrderTO orderTO, GoodsActionEnum action) {
        // The campaigns come from the order, not from orderTO. The campaign set is therefore the
        // one applied before this change, even if orderTO was already modified.
        DiscountUpdateByGoodsParam param = new DiscountUpdateByGoodsParam();
        param.setOrder(orderTO.getOrder());
        param.setCheckTime(now());
        param.setGoodsAction(action.getType());
        // Reuses the check time already stored on param, so the campaign lookup and the update
        // share one instant.
        param.setCampaignList(CampaignMatcherFactory.create(CampaignTimeState.NORMAL).getOrderCampaigns(order, param.getCheckTime()));
        DiscountCalculator.getInstance().updateOrderDiscount(param);
    }

    /**
     * Uses the managed clock, not the system clock.
     */
    private static Date now() {
        return new Date(TimeManager.getInstance().currentTimeMillis());
    }
}
