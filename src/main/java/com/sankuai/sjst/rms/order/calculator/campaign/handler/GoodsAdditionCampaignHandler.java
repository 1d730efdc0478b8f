/*
 * Handles gift-goods campaigns through the base class hooks. On apply, it removes an earlier
 * detail of the same campaign and its TEMP gift goods, adds the new gift goods to the order, and
 * builds a detail. That detail's portion count is the ceiling of main gift units divided by the
 * additional count. On replace, preHandle removes the old gift goods before matching, and
 * doReplace trims the old gift list to the smaller of the old and new portion counts. Both paths
 * then trim the condition goods to the threshold count times the portion count.
 */
package com.sankuai.sjst.rms.order.calculator.campaign.handler;

import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.DiscountMode;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.AbstractDiscountDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.GoodsDetailBean;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.GoodsAdditionCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.detail.AbstractCampaignDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.detail.GoodsAdditionCampaignDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.result.AbstractCampaignMatchResult;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.result.GoodsAdditionMatchResult;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoods;
import com.sankuai.sjst.rms.order.calculator.campaign.bo.CampaignApplyParam;
import com.sankuai.sjst.rms.order.calculator.campaign.bo.DiscountBuildResult;
import com.sankuai.sjst.rms.order.calculator.util.OrderGoodsUtils;
import com.sankuai.sjst.rms.promotioncenter.util.CollectionUtils;

import java.util.List;

/**
 * 商品赠菜活动处理
 */
public class GoodsAdditionCampaignHandler extends AbstractCampaignHandler {


    @Override
    protected void preHandle(Order order, AbstractCampaignDetail campaignDetail) {
        GoodsAdditionCampaignDetail goodsAdditionCampaignDetail = (GoodsAdditionCampaignDetail) campaignDetail;
        // 删除赠菜商品及其关联商品
        List<String> discountGoodsNoList = goodsAdditionCampaignDetail.getDiscountGoodsNoList();
        // Removes the old gift goods and their root-related goods so that matching in
        // replaceCampaign runs without them.
        List<String> removeGoodsNoList = OrderGoodsUtils.listRootRelatedGoodsNoList(order, discountGoodsNoList);
        OrderGoodsUtils.removeGoodsByNo(order, removeGoodsNoList);
    }

    @Override
    protected String preApply(CampaignApplyParam param) {
        // 商品赠菜活动：重复活动先删除，只删除匹配中相同的活动优惠与赠菜商品
        return doRemoveSameDetailAndGoodsBeforeApply(param);
    }

    @Override
    public DiscountBuildResult buildDiscountDetail(CampaignApplyParam param) {
        // 添加赠菜
        addDiscountGoodsToOrder(param.getOrder(), param.getDiscountGoodsList());

        GoodsAdditionMatchResult matchResult = (GoodsAdditionMatchResult) param.getMatchResult();
        GoodsAdditionCampaign campaign = matchResult.getCampaign();

        // The threshold is multiplied by the portion count to give the condition goods target; the
        // additional count divides the gift quantity into portions.
        int discountThreshold = campaign.getThresholdCount();
        int discountAdditional = campaign.getAdditionalCount();
        // Box and feeding goods are filtered out here only; addDiscountGoodsToOrder above was
        // given the unfiltered list.
        List<OrderGoods> discountGoodsList = buildMainDiscountGoodsList(param.getDiscountGoodsList());

        // 按过滤附属商品后的赠菜数量计算活动份数
        int mainGoodsCount = OrderGoodsUtils.sumOrderGoodsCount(discountGoodsList);
        // Example: an additional count of 2 and 5 main gift units give 3 portions; with a
        // threshold of 3, the condition target is 9 units.
        int modifyDiscountCount = calcDiscountCount(mainGoodsCount, discountAdditional);
        List<GoodsDetailBean> newConditionGoodsList = getNewConditionGoodsBeanList(param.getOrder(), discountThreshold * modifyDiscountCount, matchResult.getConditionGoodsList());

        GoodsAdditionCampaignDetail detail = new GoodsAdditionCampaignDetail();
        detail.setCampaign(campaign);
        detail.setCampaignType(campaign.getCampaignType());
        detail.setCampaignId(campaign.getCampaignId());
        detail.setMainGoodsList(newConditionGoodsList);
        detail.setDiscountCount(modifyDiscountCount);
        detail.setDiscountGoodsList(OrderGoodsUtils.convertGoods2Detail(discountGoodsList));
        detail.setDiscountName(campaign.getTitle());
        detail.setDiscountMode(DiscountMode.CAMPAIGN.getValue());

        // No goods split is done for this campaign type, so the split result is null.
        return new DiscountBuildResult(detail, null);
    }

    @Override
    protected AbstractDiscountDetail doReplace(Order order, AbstractCampaignMatchResult returnCampaignMatchResult, AbstractCampaignDetail existCampaignDetail) {
        // A result or detail of another type gives null, which replaceCampaign treats as no
        // replacement.
        if (!(returnCampaignMatchResult instanceof GoodsAdditionMatchResult) || (!(existCampaignDetail instanceof GoodsAdditionCampaignDetail))) {
            return null;
        }

        // 获取新赠菜商品数量和阈值，计算最新活动份数，重新设置活动主商品和赠菜商品
        GoodsAdditionMatchResult newCampaignMatchResult = (GoodsAdditionMatchResult) returnCampaignMatchResult;
        GoodsAdditionCampaignDetail oldCampaignDetail = (GoodsAdditionCampaignDetail) existCampaignDetail;
        int discountThreshold = oldCampaignDetail.getCampaign().getThresholdCount();
        int discountAdditional = oldCampaignDetail.getCampaign().getAdditionalCount();

        Integer oldDiscountCount = oldCampaignDetail.getDiscountCount();
        Integer newDiscountCount = newCampaignMatchResult.getDiscountCount();

        List<GoodsDetailBean> newDiscountGoodsList;

        // 匹配优惠份数变小 getDiscountCount() * discountAdditional = 最新匹配赠菜数
        // 匹配优惠份数变大 oldDiscountCount * discountAdditional = 原有赠菜数
        int newConditionDish = newDiscountCount * discountAdditional;
        int oldConditionDish = oldDiscountCount * discountAdditional;
        // The gift quantity kept is the smaller of the new and old portion counts times the
        // additional count. For example, with an additional count of 1 and an old count of 3, a
        // new count of 2 keeps 2 units and a new count of 4 keeps 3 units.
        if (newDiscountCount < oldDiscountCount) {
            newDiscountGoodsList = OrderGoodsUtils.getNewFreeGoodsBeanList(order, newConditionDish, oldCampaignDetail.getDiscountGoodsList());
        } else {
            newDiscountGoodsList = OrderGoodsUtils.getNewFreeGoodsBeanList(order, oldConditionDish, oldCampaignDetail.getDiscountGoodsList());
        }
        // If nothing is left of the gift list after trimming, there is no replacement.
        if (CollectionUtils.isEmpty(newDiscountGoodsList)) {
            return null;
        }
        // 最新可优惠份数=赠菜总数/单份比例、M赠N则有赠菜总数=N*优惠份数、满N赠M则赠菜总数=M*优惠份数
        int modifyDiscountCount = calcDiscountCount(newDiscountGoodsList.size(), discountAdditional);
        // 最新条件商品
        List<GoodsDetailBean> newConditionGoodsList = getNewConditionGoodsBeanList(order, discountThreshold * modifyDiscountCount, newCampaignMatchResult.getConditionGoodsList());
        // Starts from the old detail's values, including its discount number, rank and amount,
        // then overrides the three values worked out here.
        GoodsAdditionCampaignDetail newCampaignDetail = newDetail(oldCampaignDetail);
        newCampaignDetail.setMainGoodsList(newConditionGoodsList);
        newCampaignDetail.setDiscountCount(modifyDiscountCount);
        newCampaignDetail.setDiscountGoodsList(newDiscountGoodsList);


        return newCampaignDetail;
    }


    /**
     * Sets every field of the new detail from the old one: campaign, type, id, number, rank, name,
     * mode, amount, time-check flag, the main goods list, the gift list and the count.
     */
    private GoodsAdditionCampaignDetail newDetail(GoodsAdditionCampaignDetail oldCampaignDetail) {
        GoodsAdditionCampaignDetail goodsAdditionCampaignDetail = new GoodsAdditionCampaignDetail();
        goodsAdditionCampaignDetail.setCampaign(oldCampaignDetail.getCampaign());
        goodsAdditionCampaignDetail.setMainGoodsList(oldCampaignDetail.getMainGoodsList());
        goodsAdditionCampaignDetail.setDiscountCount(oldCampaignDetail.getDiscountCount());
        goodsAdditionCampaignDetail.setDiscountGoodsList(oldCampaignDetail.getDiscountGoodsList());
        goodsAdditionCampaignDetail.setCampaignType(oldCampaignDetail.getCampaignType());
        goodsAdditionCampaignDetail.setCampaignId(oldCampaignDetail.getCampaignId());

        goodsAdditionCampaignDetail.setDiscountNo(oldCampaignDetail.getDiscountNo());
        goodsAdditionCampaignDetail.setRank(oldCampaignDetail.getRank());
        goodsAdditionCampaignDetail.setDiscountName(oldCampaignDetail.getDiscountName());
        goodsAdditionCampaignDetail.setDiscountMode(oldCampaignDetail.getDiscountMode());
        goodsAdditionCampaignDetail.setDiscountAmount(oldCampaignDetail.getDiscountAmount());
        goodsAdditionCampaignDetail.setNeedCheckTime(oldCampaignDetail.isNeedCheckTime());

        return goodsAdditionCampaignDetail;
    }
}
