/*
 * Rebuilds the used discount plan for a customized goods reduction from an old
 * GoodsCustomReduceDetail. The Promotion comes from CustomGoodsReduceToPromotionConverter through
 * the base class. The detail's goods numbers are resolved against the order and become both the
 * condition goods and the discount goods. The usage count is taken from the first level's maximum
 * usable count over those goods. A missing promotion, preferential or level list gives an empty
 * result.
 */
package com.sankuai.rms.promotioncenter.calculatorv3.converters.discountdetails.customizedcampaign;

import com.google.common.collect.Lists;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.GoodsInfo;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.OrderInfo;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.AbstractDiscountDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.custom.detail.GoodsCustomReduceDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.util.GoodsDetailBeanUtilsV2;
import com.sankuai.rms.promotioncenter.calculatorv2.util.GoodsUtilV2;
import com.sankuai.rms.promotioncenter.calculatorv3.bo.Preferential;
import com.sankuai.rms.promotioncenter.calculatorv3.bo.Promotion;
import com.sankuai.rms.promotioncenter.calculatorv3.converters.customizedcampaign.CustomGoodsReduceToPromotionConverter;
import com.sankuai.rms.promotioncenter.calculatorv3.converters.customizedcampaign.ICustomCampaignToPromotionConverter;
import com.sankuai.rms.promotioncenter.calculatorv3.result.match.DiscountPlan;
import com.sankuai.sjst.rms.promotioncenter.util.CollectionUtils;

import java.math.BigDecimal;
import java.util.List;

/**
 * 自定义菜品优惠
 */
public class CustomGoodsReduceOldToNewDetailConverter extends AbstractCustomizedCampaignOldToNewDiscountDetailConverter {

    /**
     * The class keeps no per-call state, so callers can share this single instance.
     */
    public static final CustomGoodsReduceOldToNewDetailConverter INSTANCE = new CustomGoodsReduceOldToNewDetailConverter();

    @Override
    protected List<DiscountPlan> convertToActualUsedDiscountPlan(Promotion promotion,
                                                                 AbstractDiscountDetail discountDetail, OrderInfo orderInfo) {
        if (promotion == null || promotion.getPreferential() == null) {
            return Lists.newArrayList();
        }

        Preferential preferential = promotion.getPreferential();
        if (CollectionUtils.isEmpty(preferential.getLevelList())) {
            return Lists.newArrayList();
        }

        // The cast requires that the detail is a GoodsCustomReduceDetail.
        GoodsCustomReduceDetail reduceCustomDetail = (GoodsCustomReduceDetail) discountDetail;
        // Goods and side goods are looked up by number in the order, so only goods present in the
        // order can reach the plan.
        List<GoodsInfo> conditionGoodsInfoList = orderInfo.getGoodsInfoFromOrderByGoodsNoList(reduceCustomDetail.getGoodsNoList());
        List<GoodsInfo> sideGoodList = orderInfo.getGoodsInfoFromOrderByGoodsNoList(reduceCustomDetail.getSideGoodsNoList());

        DiscountPlan discountPlan = new DiscountPlan();
        // Only the first level is used; the same level list is passed again when the usage count
        // is computed below.
        discountPlan.setLevel(preferential.getLevelList().get(0));

        // 条件菜品与优惠菜品均为指定菜品
        discountPlan.setConditionGoodsList(Lists.newArrayList(GoodsUtilV2.transferToGoodsDetailBeanList(conditionGoodsInfoList)));
        // Discount goods reuse the condition goods list, so the reduction applies to exactly the
        // specified goods.
        discountPlan.setDiscountGoodsList(discountPlan.getConditionGoodsList());
        discountPlan.setDiscountSideGoodsList(Lists.newArrayList(GoodsUtilV2.transferToGoodsDetailBeanList(sideGoodList)));

        // The count is the level's maximum usable count for the specified goods in this order,
        // converted with intValue().
        discountPlan.setDiscountCount(discountPlan.getLevel(promotion.getPreferential().getLevelList()).getMaxUsableDiscountCount(orderInfo, conditionGoodsInfoList).intValue());
        // discountGoodsCount与discountGoodsList保持一致
        discountPlan.setDiscountGoodsCount(GoodsDetailBeanUtilsV2.sumActualDiscountGoodsCount(discountPlan.getDiscountGoodsList()));
        // A null rate stays null; otherwise the rate's intValue() is wrapped as a BigDecimal.
        discountPlan.setDiscountRate(reduceCustomDetail.getDiscountRate() == null ? null : BigDecimal.valueOf(reduceCustomDetail.getDiscountRate().intValue()));
        discountPlan.setNotDiscountGoodsList(reduceCustomDetail.getNotDiscountGoodsList());

        return Lists.newArrayList(discountPlan);
    }

    @Override
    protected ICustomCampaignToPromotionConverter getCustomizedCampaignToPromotionConverter() {
        return CustomGoodsReduceToPromotionConverter.INSTANCE;
    }

}
