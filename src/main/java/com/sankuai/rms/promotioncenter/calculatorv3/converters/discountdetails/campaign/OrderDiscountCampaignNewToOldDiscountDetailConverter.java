/*
 * Turns a calculated whole-order discount back into an OrderDiscountCampaignDetail. It returns
 * null when the input or its promotion is missing, or when no plan was actually used. The main
 * goods list records which dishes were discounted. That list comes either from the first used
 * plan's discount goods or from the goods that received a discount amount, chosen by the order's
 * side-blacklist calculation strategy.
 */
package com.sankuai.rms.promotioncenter.calculatorv3.converters.discountdetails.campaign;

import com.google.common.collect.Lists;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.GoodsInfo;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.OrderInfo;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.CalculateStrategy;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.AbstractDiscountDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.GoodsDetailBean;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.GoodsDiscountDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.OrderDiscountCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.detail.OrderDiscountCampaignDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.util.CloneUtilsV2;
import com.sankuai.rms.promotioncenter.calculatorv2.util.DiscountDetailUtilsV2;
import com.sankuai.rms.promotioncenter.calculatorv3.converters.discountdetails.INewToOldDiscountDetailConverter;
import com.sankuai.rms.promotioncenter.calculatorv3.result.calc.CommonDiscountDetail;
import com.sankuai.rms.promotioncenter.calculatorv3.result.match.DiscountPlan;
import com.sankuai.sjst.rms.promotioncenter.util.CollectionUtils;

import java.util.List;
import java.util.Map;

/**
 * 订单打折营销方案：
 *
 * @see OrderDiscountCampaignDetail
 */
public class OrderDiscountCampaignNewToOldDiscountDetailConverter implements INewToOldDiscountDetailConverter {

    /**
     * The class keeps no per-call state, so callers can share this single instance.
     */
    public static final OrderDiscountCampaignNewToOldDiscountDetailConverter INSTANCE = new OrderDiscountCampaignNewToOldDiscountDetailConverter();

    @Override
    public AbstractDiscountDetail convert(CommonDiscountDetail commonDiscountDetail, OrderInfo orderInfo,
                                          Map<String, AbstractDiscountDetail> oldDiscountDetailMap) {
        // Unlike the special-price converter, this converter never falls back to
        // oldDiscountDetailMap; missing input simply yields null.
        if (commonDiscountDetail == null || commonDiscountDetail.getPromotion() == null) {
            return null;
        }
        // 没有实际使用的营销方案时返回null
        if (CollectionUtils.isEmpty(commonDiscountDetail.getActualUsedDiscountPlanList())) {
            return null;
        }
        OrderDiscountCampaignDetail orderDiscountCampaignDetail = new OrderDiscountCampaignDetail();
        DiscountDetailUtilsV2.copyDiscountDetailPropertyValue(commonDiscountDetail, orderDiscountCampaignDetail);

        // The cast requires the original campaign to be an OrderDiscountCampaign.
        OrderDiscountCampaign originalCampaign = (OrderDiscountCampaign) commonDiscountDetail.getPromotion().getOriginalCampaign();
        orderDiscountCampaignDetail.setCampaign(originalCampaign);
        orderDiscountCampaignDetail.setCampaignType(commonDiscountDetail.getPromotion().getActivity().getPromotionSubTypeCode());
        orderDiscountCampaignDetail.setCampaignId(commonDiscountDetail.getPromotion().getActivity().getId());

        // 订单打折营销：mainGoodsList字段记录打折菜
        DiscountPlan actualUsedDiscountPlan = commonDiscountDetail.getActualUsedDiscountPlanList().get(0);
        // Only the first actually used plan is read; later plans in the list do not affect the
        // main goods list.
        CalculateStrategy calculateStrategy = orderInfo.getCalculateStrategy();
        // A missing strategy counts as INCLUDE_SIDE_BLACKLIST, so orders without a strategy take
        // the per-goods path below.
        boolean includeSideBlacklist = calculateStrategy == null
                || CalculateStrategy.OrderDiscountSideBlacklistCalcStrategy.INCLUDE_SIDE_BLACKLIST.equals(
                calculateStrategy.getOrderDiscountSideBlacklistCalcStrategy());
        // The plan's discount goods are used when side-blacklist goods are excluded, or when the
        // plan has no discount goods and there is nothing to refine.
        if (!includeSideBlacklist || CollectionUtils.isEmpty(actualUsedDiscountPlan.getDiscountGoodsList())) {
            orderDiscountCampaignDetail.setMainGoodsList(CloneUtilsV2.cloneGoodsDetailBeanList(actualUsedDiscountPlan.getDiscountGoodsList()));
        } else {
            // 当有实际打折的菜品时，需要取实际打折的菜品
            List<GoodsDiscountDetail> goodsDiscountAmounts = commonDiscountDetail.getGoodsDiscountAmount();
            // Without per-goods discount amounts there is no finer source, so this falls back to
            // the plan's discount goods, as in the first branch.
            if (CollectionUtils.isEmpty(goodsDiscountAmounts)) {
                orderDiscountCampaignDetail.setMainGoodsList(CloneUtilsV2.cloneGoodsDetailBeanList(actualUsedDiscountPlan.getDiscountGoodsList()));
            } else {
                // Example: the amounts list goods A and B, and B is a combo main dish; the main
                // goods list becomes [A] only.
                List<GoodsDetailBean> goodsDetailList4Field = Lists.newArrayList();
                for (GoodsDiscountDetail goodsDiscountAmount : goodsDiscountAmounts) {
                    // Each goods number in the amounts must resolve to goods in the order; a null
                    // result would fail on the next line.
                    GoodsInfo goodsInfo = orderInfo.getGoodsInfoByGoodsNo(goodsDiscountAmount.getGoodsNo());
                    if (goodsInfo.isComboItemMainDish()) {
                        continue;
                    }
                    // The entries are built fresh from the order's GoodsInfo rather than taken
                    // from the plan's goods beans.
                    goodsDetailList4Field.add(new GoodsDetailBean(goodsInfo));
                }
                orderDiscountCampaignDetail.setMainGoodsList(goodsDetailList4Field);
            }
        }
        return orderDiscountCampaignDetail;
    }

}
