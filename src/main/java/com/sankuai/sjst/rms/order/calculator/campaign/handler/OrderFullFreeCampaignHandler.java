/*
 * Builds and maintains the detail for an order-level full-amount gift campaign, where the gift
 * goods are the hit goods. buildDiscountDetail puts the gifts into the order, selects the rule
 * tier for the threshold, counts hits and records the gift goods numbers. preHandle takes an old
 * detail's gifts, with their root-related goods, out of the order. preApply delegates to the base
 * class's doRemoveSameDetailAndGoodsBeforeApply. doReplace applies only to repeatable campaigns
 * and rebuilds the hit count from the gifts still in the order, returning a copied detail or null
 * when none remain.
 */
package com.sankuai.sjst.rms.order.calculator.campaign.handler;

import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.DiscountMode;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.AbstractDiscountDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.GoodsDetailBean;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.OrderFullFreeCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.detail.AbstractCampaignDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.detail.OrderFullFreeCampaignDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.result.AbstractCampaignMatchResult;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.result.OrderFullFreeMatchResult;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoods;
import com.sankuai.sjst.rms.order.calculator.campaign.bo.CampaignApplyParam;
import com.sankuai.sjst.rms.order.calculator.campaign.bo.DiscountBuildResult;
import com.sankuai.sjst.rms.order.calculator.util.OrderGoodsUtils;

import java.util.List;

/**
 * <p>
 * 整单满赠活动
 *
 */
public class OrderFullFreeCampaignHandler extends AbstractCampaignHandler {

    /**
     * 移除老折扣的赠品
     */
    @Override
    protected void preHandle(Order order, AbstractCampaignDetail detail) {
        // Throws ClassCastException if the detail is not an OrderFullFreeCampaignDetail.
        // listRootRelatedGoodsNoList expands the recorded gift numbers before they are removed.
        OrderFullFreeCampaignDetail campaignDetail = (OrderFullFreeCampaignDetail) detail;
        OrderGoodsUtils.removeGoodsByNo(order, OrderGoodsUtils.listRootRelatedGoodsNoList(order, campaignDetail.getDiscountGoodsNoList()));
    }

    @Override
    protected String preApply(CampaignApplyParam param) {
        return doRemoveSameDetailAndGoodsBeforeApply(param);
    }

    @Override
    public DiscountBuildResult buildDiscountDetail(CampaignApplyParam campaignApplyParam) {
        //将活动赠品加到订单里
        addDiscountGoodsToOrder(campaignApplyParam.getOrder(), campaignApplyParam.getDiscountGoodsList());

        // The cast requires an OrderFullFreeMatchResult in the param.
        OrderFullFreeMatchResult matchResult = (OrderFullFreeMatchResult) campaignApplyParam.getMatchResult();
        OrderFullFreeCampaign campaign = matchResult.getCampaign();
        //规则命中
        OrderFullFreeCampaign.OrderFullFreeElementCampaignRule campaignRule = getRuleByThreshold(campaign, campaignApplyParam.getPreferenceThreshold());
        // No tier matches only when a non-repeatable campaign's tiers all differ from the
        // requested threshold.
        if(campaignRule == null){ //匹配异常时需要返回空
            return null;
        }
        List<OrderGoods> discountGoodsList = buildMainDiscountGoodsList(campaignApplyParam.getDiscountGoodsList());
        //订单赠送，赠送商品就是命中商品
        int discountCount = campaign.isRepeatable() ? calcDiscountCount(OrderGoodsUtils.sumOrderGoodsCount(discountGoodsList), campaignRule.getPresentCount()) : 1;
        OrderFullFreeCampaignDetail campaignDetail = new OrderFullFreeCampaignDetail();
        campaignDetail.setCampaign(campaign);
        // The detail's threshold is the matched tier's, not the param's value.
        campaignDetail.setPreferenceThreshold(campaignRule.getThreshold());
        campaignDetail.setDiscountCount(discountCount);
        campaignDetail.setDiscountGoodsNoList(OrderGoodsUtils.listGoodsNoOfOrderGoodsList(discountGoodsList));
        campaignDetail.setCampaignType(campaign.getCampaignType());
        campaignDetail.setCampaignId(campaign.getCampaignId());
        campaignDetail.setDiscountName(campaign.getTitle());
        campaignDetail.setDiscountMode(DiscountMode.CAMPAIGN.getValue());
        return new DiscountBuildResult(campaignDetail,null);
    }

    /**
     * Non-repeatable campaigns are matched by exact equality of a tier threshold with the unboxed
     * preferenceThreshold, which therefore must not be null. With no equal tier the result is
     * null.
     */
    private OrderFullFreeCampaign.OrderFullFreeElementCampaignRule getRuleByThreshold(OrderFullFreeCampaign campaign, Long preferenceThreshold) {
        List<OrderFullFreeCampaign.OrderFullFreeElementCampaignRule> elementCampaignRuleList = campaign.getElementCampaignRuleList();
        if(campaign.isRepeatable()){ //可叠加只有一档规则
            return elementCampaignRuleList.get(0);
        }
        for (OrderFullFreeCampaign.OrderFullFreeElementCampaignRule elementCampaignRule : elementCampaignRuleList) {
            if(elementCampaignRule.getThreshold() == preferenceThreshold.longValue()) {
                return elementCampaignRule;
            }
        }
        return null;
    }

    @Override
    protected AbstractDiscountDetail doReplace(Order order,
                                               AbstractCampaignMatchResult result,
                                               AbstractCampaignDetail currentCampaignDetail) {


        if(result instanceof OrderFullFreeMatchResult
                && currentCampaignDetail instanceof OrderFullFreeCampaignDetail){
            OrderFullFreeMatchResult matchResult = (OrderFullFreeMatchResult) result;
            OrderFullFreeCampaignDetail currentDetail = (OrderFullFreeCampaignDetail) currentCampaignDetail;
            OrderFullFreeCampaign campaign = currentDetail.getCampaign();

            //不可叠加只能是同一档
            if(!campaign.isRepeatable()){
                // A non-repeatable detail is not rebuilt here.
                return null;
            }
            //现在只有可叠加才可能进替换逻辑
            int presentCount = campaign.getElementCampaignRuleList().get(0).getPresentCount();
            Integer detailCount = currentDetail.getDiscountCount();
            Integer newDetailCount = matchResult.getDiscountCount();
            // For presentCount 1, a current count of 4 and a new count of 2, these are 2 and 4
            // gifts.
            int oldDetailFullCount = newDetailCount * presentCount;
            int detailFullCount = detailCount * presentCount;

            //可偿还的商品 可能比原来减少了
            List<GoodsDetailBean> restoreGoodsList;
            // The lower quantity is requested among the gifts with the recorded numbers, so in the
            // example 2 gifts are asked for rather than dropping them all.
            if (newDetailCount < detailCount) {
                //当新的命中次数少时 也要生效当前活动的数量 不要一次性把所有的菜都释放掉了
                restoreGoodsList = OrderGoodsUtils.getNewFreeGoodsBeanListByGoodsNo(order, oldDetailFullCount, currentDetail.getDiscountGoodsNoList());
            } else {
                restoreGoodsList = OrderGoodsUtils.getNewFreeGoodsBeanListByGoodsNo(order, detailFullCount, currentDetail.getDiscountGoodsNoList());
            }

            int freeGoodsCount = OrderGoodsUtils.sumGoodsCount(restoreGoodsList);

            //根据新的折扣商品数，替换掉旧的折扣量。这里可能要向上取整
            int newDetailFreeCount;

            // Ceiling division: 5 gifts at 2 per hit gives 5 / 2 + 1 = 3 hits.
            if (freeGoodsCount % presentCount == 0) {
                newDetailFreeCount = freeGoodsCount / presentCount;
            } else {
                newDetailFreeCount = freeGoodsCount / presentCount + 1;
            }


            // The new detail keeps the current one's identity, threshold, name, mode and amount;
            // the count and gift numbers are overwritten.
            OrderFullFreeCampaignDetail newDetail = newDetail(currentDetail);
            newDetail.setDiscountCount(newDetailFreeCount);
            newDetail.setDiscountGoodsNoList(OrderGoodsUtils.listGoodsNoOfGoodsBeanList(restoreGoodsList));

            // Zero arises only when no gift goods are found for the recorded numbers.
            if(newDetailFreeCount == 0){
                //新的数量为0，直接返回空，相当于抛弃老的detail
                return null;
            }
            return newDetail;
        }
        return null;
    }

    /**
     * Copies every field of the current detail into a new instance, so doReplace can change the
     * count and gift numbers while the current detail stays as it was.
     */
    private OrderFullFreeCampaignDetail newDetail(OrderFullFreeCampaignDetail currentDetail) {
        OrderFullFreeCampaignDetail newDetail  = new OrderFullFreeCampaignDetail();

        newDetail.setCampaign(currentDetail.getCampaign());
        newDetail.setPreferenceThreshold(currentDetail.getPreferenceThreshold());
        newDetail.setDiscountCount(currentDetail.getDiscountCount());
        newDetail.setDiscountGoodsNoList(currentDetail.getDiscountGoodsNoList());

        newDetail.setMainGoodsList(currentDetail.getMainGoodsList());
        newDetail.setCampaignType(currentDetail.getCampaignType());
        newDetail.setCampaignId(currentDetail.getCampaignId());

        newDetail.setDiscountNo(currentDetail.getDiscountNo());
        newDetail.setRank(currentDetail.getRank());

        newDetail.setDiscountName(currentDetail.getDiscountName());
        newDetail.setDiscountMode(currentDetail.getDiscountMode());

        newDetail.setDiscountAmount(currentDetail.getDiscountAmount());
        newDetail.setNeedCheckTime(currentDetail.isNeedCheckTime());
        return newDetail;
    }
}
