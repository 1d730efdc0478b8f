/*
 * Turns a matched buy-N-get-M-free campaign into a GoodsBuyFreeCampaignDetail, and rebuilds that
 * detail when the match changes, by overriding hooks of AbstractCampaignHandler. preHandle strips
 * a given detail's free goods and their related goods from the order, and preApply defers to the
 * base-class removal helper. buildDiscountDetail moves the free goods into the order, counts how
 * many times the offer applies, and claims countThreshold condition goods per application.
 * doReplace shrinks an existing detail to what the new match still allows, then recomputes the
 * count from the free goods that remain.
 */
package com.sankuai.sjst.rms.order.calculator.campaign.handler;

import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.DiscountMode;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.AbstractDiscountDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.GoodsDetailBean;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.GoodsBuyFreeCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.detail.AbstractCampaignDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.detail.GoodsBuyFreeCampaignDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.result.AbstractCampaignMatchResult;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.result.GoodsBuyFreeMatchResult;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoods;
import com.sankuai.sjst.rms.order.calculator.campaign.bo.CampaignApplyParam;
import com.sankuai.sjst.rms.order.calculator.campaign.bo.DiscountBuildResult;
import com.sankuai.sjst.rms.order.calculator.util.OrderGoodsUtils;
import com.sankuai.sjst.rms.promotioncenter.util.CollectionUtils;

import java.util.List;

/**
 * 操作:买N件赠M件，需要将原goodsList里的discountGoodsList移动到orderGoodsList里，同时计算买N件赠M件的次数，以此放入discountGoodsList和conditionGoodsList里，
 *
 * 这里主要是处理这个原goodList转换问题和计算赠送次数问题
 *
 */
public class GoodsBuyFreeCampaignHandler extends AbstractCampaignHandler {

    /**
     * Removes from the order the goods whose numbers OrderGoodsUtils.listRootRelatedGoodsNoList
     * derives from the detail's discount goods numbers, so related items leave together with the
     * free goods.
     */
    @Override
    protected void preHandle(Order order, AbstractCampaignDetail campaignDetail) {
        //移除赠品及其关联商品
        OrderGoodsUtils.removeGoodsByNo(order, OrderGoodsUtils.listRootRelatedGoodsNoList(order, ((GoodsBuyFreeCampaignDetail)campaignDetail).getDiscountGoodsNoList()));
    }

    @Override
    protected String preApply(CampaignApplyParam param) {
        // Whatever string the base-class helper returns is passed back unchanged.
        return doRemoveSameDetailAndGoodsBeforeApply(param);
    }

    @Override
    public DiscountBuildResult buildDiscountDetail(CampaignApplyParam param) {
        // The free goods are added to the order first, so the condition goods lookup further down
        // runs against an order that already holds them.
        addDiscountGoodsToOrder(param.getOrder(), param.getDiscountGoodsList());
        GoodsBuyFreeMatchResult matchResult = (GoodsBuyFreeMatchResult) param.getMatchResult();
        GoodsBuyFreeCampaign campaign = matchResult.getCampaign();
        int countThreshold = campaign.getCountThreshold();
        int presentCount = campaign.getPresentCount();

        // 获取主要商品信息，过滤掉关联品的信息
        List<OrderGoods> mainDiscountGoodsList = buildMainDiscountGoodsList(param.getDiscountGoodsList());
        // The number of applications comes from calcDiscountCount, given the summed quantity of
        // the main free goods and the campaign's present count.
        int discountCount = calcDiscountCount(OrderGoodsUtils.sumOrderGoodsCount(mainDiscountGoodsList), presentCount);

        // Each application consumes countThreshold condition goods, so a buy-2-get-1 offer applied
        // 3 times asks for a count of 6 from the matched condition goods.
        List<GoodsDetailBean> newConditionGoodsList = getNewConditionGoodsBeanList(param.getOrder(), countThreshold * discountCount, matchResult.getConditionGoodsList());

        GoodsBuyFreeCampaignDetail buyFreeCampaignDetail = new GoodsBuyFreeCampaignDetail();
        buyFreeCampaignDetail.setCampaign(campaign);
        buyFreeCampaignDetail.setMainGoodsList(newConditionGoodsList);
        buyFreeCampaignDetail.setDiscountGoodsList(OrderGoodsUtils.convertGoods2Detail(mainDiscountGoodsList));
        buyFreeCampaignDetail.setDiscountCount(discountCount);
        buyFreeCampaignDetail.setCampaignType(campaign.getCampaignType());
        buyFreeCampaignDetail.setCampaignId(campaign.getCampaignId());
        buyFreeCampaignDetail.setDiscountName(campaign.getTitle());
        buyFreeCampaignDetail.setDiscountMode(DiscountMode.CAMPAIGN.getValue());
        // No goods split result is returned with this detail.
        return new DiscountBuildResult(buyFreeCampaignDetail, null);
    }

    /**
     * Returns null when either argument is not of the buy-free type or when no free goods survive
     * the recount; otherwise returns a copy of the old detail with new free goods, condition goods
     * and count.
     */
    @Override
    protected AbstractDiscountDetail doReplace(Order order, AbstractCampaignMatchResult matchResult,
                                               AbstractCampaignDetail campaignDetail) {
        if (matchResult instanceof GoodsBuyFreeMatchResult
                && campaignDetail instanceof GoodsBuyFreeCampaignDetail) {
            GoodsBuyFreeCampaignDetail realDetail = (GoodsBuyFreeCampaignDetail)campaignDetail;
            GoodsBuyFreeMatchResult realMatchResult = (GoodsBuyFreeMatchResult)matchResult;
            int countThreshold = realDetail.getCampaign().getCountThreshold();
            int presentCount = realDetail.getCampaign().getPresentCount();

            Integer oldDiscountCount = realDetail.getDiscountCount();
            Integer newDiscountCount = realMatchResult.getDiscountCount();

            // Both counts are turned from applications into free goods needed; with presentCount
            // 1, an old count of 3 and a new count of 2 give 3 and 2.
            int newDiscountNeedCount = newDiscountCount * presentCount;
            int oldDiscountNeedCount = oldDiscountCount * presentCount;

            List<GoodsDetailBean> discountGoodsList;
            // Takes the smaller need, so a replacement never asks for more free goods than the
            // existing detail held: old 3 and new 2 yield 2, and old 2 and new 4 also yield 2.
            if (newDiscountCount < oldDiscountCount) {
                discountGoodsList = OrderGoodsUtils.getNewFreeGoodsBeanList(order, newDiscountNeedCount, realDetail.getDiscountGoodsList());
            } else {
                discountGoodsList = OrderGoodsUtils.getNewFreeGoodsBeanList(order, oldDiscountNeedCount, realDetail.getDiscountGoodsList());
            }

            if (CollectionUtils.isEmpty(discountGoodsList)) {
                return null;
            }

            int actualDiscountCount;
            int size = discountGoodsList.size();
            // Ceiling division of the number of entries in the free goods list by presentCount: 5
            // entries with presentCount 2 give 3 applications, and 4 entries give 2.
            if (size % presentCount == 0) {
                actualDiscountCount = size / presentCount;
            } else {
                actualDiscountCount = size / presentCount + 1;
            }

            // Condition goods are reselected for the recomputed count rather than the matched one,
            // so they stay in proportion to the free goods actually kept.
            List<GoodsDetailBean> newConditionGoodsList = getNewConditionGoodsBeanList(order, countThreshold * actualDiscountCount, realMatchResult.getConditionGoodsList());

            // The copy keeps the old id, rank, name, mode and amount fields; only the three fields
            // set next are replaced.
            GoodsBuyFreeCampaignDetail newDetail = newDetail(realDetail);
            newDetail.setMainGoodsList(newConditionGoodsList);
            newDetail.setDiscountCount(actualDiscountCount);
            newDetail.setDiscountGoodsList(discountGoodsList);
            return newDetail;
        }
        return null;
    }

    /**
     * Builds a fresh detail field by field from the given one and hands it the existing list
     * objects; callers then replace the lists they need to change.
     */
    private GoodsBuyFreeCampaignDetail newDetail(GoodsBuyFreeCampaignDetail detail) {
        GoodsBuyFreeCampaignDetail newDetail = new GoodsBuyFreeCampaignDetail();
        newDetail.setCampaign(detail.getCampaign());
        newDetail.setMainGoodsList(detail.getMainGoodsList());
        newDetail.setDiscountGoodsList(detail.getDiscountGoodsList());
        newDetail.setDiscountCount(detail.getDiscountCount());
        newDetail.setCampaignType(detail.getCampaignType());
        newDetail.setCampaignId(detail.getCampaignId());
        newDetail.setDiscountNo(detail.getDiscountNo());
        newDetail.setRank(detail.getRank());
        newDetail.setDiscountName(detail.getDiscountName());
        newDetail.setDiscountMode(detail.getDiscountMode());
        newDetail.setDiscountAmount(detail.getDiscountAmount());
        newDetail.setNeedCheckTime(detail.isNeedCheckTime());
        return newDetail;
    }
}
