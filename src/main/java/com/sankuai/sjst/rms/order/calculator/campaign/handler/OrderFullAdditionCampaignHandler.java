/*
 * Builds and maintains the detail for an order-level add-on-purchase campaign, where the goods
 * bought at the added price are themselves the hit goods. buildDiscountDetail adds the discount
 * goods to the order, finds the rule tier for the chosen threshold, counts hits and records the
 * numbers of the main discount goods. preHandle removes those recorded goods and their
 * root-related goods from the order. preApply delegates to the base class's
 * doRemoveSameDetailAndGoodsBeforeApply. doReplace works only for repeatable campaigns: it
 * recomputes the hit count from the goods still present in the order and returns a copied detail,
 * or null to drop it.
 */
package com.sankuai.sjst.rms.order.calculator.campaign.handler;

import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.DiscountMode;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.AbstractDiscountDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.GoodsDetailBean;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.OrderFullAdditionCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.detail.AbstractCampaignDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.detail.OrderFullAdditionCampaignDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.result.AbstractCampaignMatchResult;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.result.OrderFullAdditionMatchResult;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoods;
import com.sankuai.sjst.rms.order.calculator.campaign.bo.CampaignApplyParam;
import com.sankuai.sjst.rms.order.calculator.campaign.bo.DiscountBuildResult;
import com.sankuai.sjst.rms.order.calculator.util.OrderGoodsUtils;

import java.util.List;

/**
 * <p>
 * 整单加价活动
 *
 */
public class OrderFullAdditionCampaignHandler extends AbstractCampaignHandler {

    @Override
    protected void preHandle(Order order, AbstractCampaignDetail detail) {
        // The cast requires an OrderFullAdditionCampaignDetail. listRootRelatedGoodsNoList widens
        // the recorded numbers, so goods related to each recorded discount goods are removed with
        // it.
        OrderFullAdditionCampaignDetail campaignDetail = (OrderFullAdditionCampaignDetail) detail;
        OrderGoodsUtils.removeGoodsByNo(order, OrderGoodsUtils.listRootRelatedGoodsNoList(order, campaignDetail.getDiscountGoodsNoList()));
    }

    @Override
    protected String preApply(CampaignApplyParam param) {
        return doRemoveSameDetailAndGoodsBeforeApply(param);
    }

    @Override
    public DiscountBuildResult buildDiscountDetail(CampaignApplyParam campaignApplyParam) {
        // The param's discount goods are added to the order before any rule is checked.
        addDiscountGoodsToOrder(campaignApplyParam.getOrder(), campaignApplyParam.getDiscountGoodsList());

        OrderFullAdditionMatchResult matchResult = (OrderFullAdditionMatchResult) campaignApplyParam.getMatchResult();
        OrderFullAdditionCampaign campaign = matchResult.getCampaign();
        //规则命中
        OrderFullAdditionCampaign.OrderFullAdditionElementCampaignRule campaignRule = getRuleByThreshold(campaign, campaignApplyParam.getPreferenceThreshold());
        // Null is returned when a non-repeatable campaign has no tier whose threshold equals the
        // requested one.
        if(campaignRule == null){
            return null;
        }
        List<OrderGoods> discountGoodsList = buildMainDiscountGoodsList(campaignApplyParam.getDiscountGoodsList());
        //订单加价，加购商品就是命中商品
        int discountCount = campaign.isRepeatable() ? calcDiscountCount(OrderGoodsUtils.sumOrderGoodsCount(discountGoodsList), campaignRule.getAdditionalCount()) : 1;
        OrderFullAdditionCampaignDetail campaignDetail = new OrderFullAdditionCampaignDetail();
        campaignDetail.setCampaign(campaign);
        // The stored threshold is the matched tier's, which for a repeatable campaign is the first
        // tier regardless of the requested threshold.
        campaignDetail.setPreferenceThreshold(campaignRule.getThreshold());
        campaignDetail.setDiscountCount(discountCount);
        campaignDetail.setAdditionalPrice(campaignRule.getAdditionalPrice());
        campaignDetail.setDiscountGoodsNoList(OrderGoodsUtils.listGoodsNoOfOrderGoodsList(discountGoodsList));
        campaignDetail.setCampaignType(campaign.getCampaignType());
        campaignDetail.setCampaignId(campaign.getCampaignId());
        campaignDetail.setDiscountName(campaign.getTitle());
        campaignDetail.setDiscountMode(DiscountMode.CAMPAIGN.getValue());
        return new DiscountBuildResult(campaignDetail,null);
    }

    /**
     * Repeatable campaigns use the first rule in the list. Others need an exact threshold match
     * compared as long values, so a non-repeatable lookup needs a non-null preferenceThreshold.
     */
    private OrderFullAdditionCampaign.OrderFullAdditionElementCampaignRule getRuleByThreshold(OrderFullAdditionCampaign campaign, Long preferenceThreshold) {
        List<OrderFullAdditionCampaign.OrderFullAdditionElementCampaignRule> elementCampaignRuleList = campaign.getElementCampaignRuleList();
        if(campaign.isRepeatable()){
            return elementCampaignRuleList.get(0);
        }
        for (OrderFullAdditionCampaign.OrderFullAdditionElementCampaignRule elementCampaignRule : elementCampaignRuleList) {
            if(elementCampaignRule.getThreshold() == preferenceThreshold.longValue()){
                return elementCampaignRule;
            }
        }
        return null;
    }

    @Override
    protected AbstractDiscountDetail doReplace(Order order,
                                               AbstractCampaignMatchResult result,
                                               AbstractCampaignDetail currentCampaignDetail) {


        if(result instanceof OrderFullAdditionMatchResult
                && currentCampaignDetail instanceof OrderFullAdditionCampaignDetail){
            OrderFullAdditionMatchResult matchResult = (OrderFullAdditionMatchResult) result;
            OrderFullAdditionCampaignDetail currentDetail = (OrderFullAdditionCampaignDetail) currentCampaignDetail;
            OrderFullAdditionCampaign campaign = currentDetail.getCampaign();

            //不可叠加只能是同一档
            if(!campaign.isRepeatable()){
                // A non-repeatable detail is never rebuilt here.
                return null;
            }
            //现在只有可叠加才可能进替换逻辑
            int addAdditionalCount = campaign.getElementCampaignRuleList().get(0).getAdditionalCount();
            Integer detailCount = currentDetail.getDiscountCount();
            Integer newDetailCount = matchResult.getDiscountCount();

            // oldDetailFullCount is the goods quantity for the new hit count and detailFullCount
            // the quantity for the current one. For example, with 2 goods per hit, 3 current hits
            // and 2 new hits, they are 4 and 6.
            int oldDetailFullCount = newDetailCount * addAdditionalCount;
            int detailFullCount = detailCount * addAdditionalCount;

            //可偿还的商品 可能比原来减少了
            List<GoodsDetailBean> restoreGoodsList;
            // The smaller quantity is requested from the order's goods carrying the recorded
            // numbers. In the example 4 goods are asked for, so only part of the discount goods is
            // released.
            if (newDetailCount < detailCount) {
                //当新的命中次数少时 也要生效当前活动的数量 不要一次性把所有的菜都释放掉了
                restoreGoodsList = OrderGoodsUtils.getNewFreeGoodsBeanListByGoodsNo(order, oldDetailFullCount, currentDetail.getDiscountGoodsNoList());
            } else {
                restoreGoodsList = OrderGoodsUtils.getNewFreeGoodsBeanListByGoodsNo(order, detailFullCount, currentDetail.getDiscountGoodsNoList());
            }

            int freeGoodsCount = OrderGoodsUtils.sumGoodsCount(restoreGoodsList);

            //根据新的折扣商品数，替换掉旧的折扣量。这里可能要向上取整
            int newDetailFreeCount;

            // Rounds up to whole hits: 3 goods at 2 per hit gives 3 % 2 = 1, so 3 / 2 + 1 = 2
            // hits, while 4 goods give exactly 2.
            if (freeGoodsCount % addAdditionalCount == 0) {
                newDetailFreeCount = freeGoodsCount / addAdditionalCount;
            } else {
                newDetailFreeCount = freeGoodsCount / addAdditionalCount + 1;
            }


            // The copy keeps every other field of the current detail; only the count and the goods
            // numbers are replaced.
            OrderFullAdditionCampaignDetail newDetail = newDetail(currentDetail);
            newDetail.setDiscountCount(newDetailFreeCount);
            newDetail.setDiscountGoodsNoList(OrderGoodsUtils.listGoodsNoOfGoodsBeanList(restoreGoodsList));

            // The count is 0 only when no goods come back for the recorded numbers, since a
            // positive goods total rounds up to at least one hit.
            if(newDetailFreeCount == 0){
                //新的数量为0，直接返回空，相当于抛弃老的detail
                return null;
            }
            return newDetail;
        }
        return null;
    }

    /**
     * Copies the campaign, threshold, count, additional price, goods numbers, main goods,
     * identity, name, mode, amount and time-check flag into a new detail, so doReplace can adjust
     * it without changing the current one.
     */
    private OrderFullAdditionCampaignDetail newDetail(OrderFullAdditionCampaignDetail currentDetail) {
        OrderFullAdditionCampaignDetail newDetail  = new OrderFullAdditionCampaignDetail();

        newDetail.setCampaign(currentDetail.getCampaign());
        newDetail.setPreferenceThreshold(currentDetail.getPreferenceThreshold());
        newDetail.setDiscountCount(currentDetail.getDiscountCount());
        newDetail.setAdditionalPrice(currentDetail.getAdditionalPrice());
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
