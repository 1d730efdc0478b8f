/*
 * Rebuilds the used discount plan for a customized single-goods discount from an old
 * GoodsCustomDetail. The Promotion comes from CustomGoodsDiscountToPromotionConverter through the
 * base class. Its first level is combined with the detail's goods, discount rate, side goods and
 * not-discounted goods to form exactly one plan. A missing promotion, preferential or level list
 * gives an empty result.
 */
package com.sankuai.rms.promotioncenter.calculatorv3.converters.discountdetails.customizedcampaign;

import com.google.common.collect.Lists;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.GoodsInfo;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.OrderInfo;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.AbstractDiscountDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.GoodsDetailBean;
import com.sankuai.rms.promotioncenter.calculatorv2.custom.detail.GoodsCustomDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.util.GoodsUtilV2;
import com.sankuai.rms.promotioncenter.calculatorv3.bo.Preferential;
import com.sankuai.rms.promotioncenter.calculatorv3.bo.Promotion;
import com.sankuai.rms.promotioncenter.calculatorv3.converters.customizedcampaign.CustomGoodsDiscountToPromotionConverter;
import com.sankuai.rms.promotioncenter.calculatorv3.converters.customizedcampaign.ICustomCampaignToPromotionConverter;
import com.sankuai.rms.promotioncenter.calculatorv3.result.match.DiscountPlan;
import com.sankuai.sjst.rms.promotioncenter.util.CollectionUtils;

import java.math.BigDecimal;
import java.util.List;

/**
 * 自定义指定菜品打折
 */
public class CustomGoodsDiscountOldToNewDetailConverter extends AbstractCustomizedCampaignOldToNewDiscountDetailConverter {

    /**
     * The class keeps no per-call state, so callers can share this single instance.
     */
    public static CustomGoodsDiscountOldToNewDetailConverter INSTANCE = new CustomGoodsDiscountOldToNewDetailConverter();

    @Override
    protected List<DiscountPlan> convertToActualUsedDiscountPlan(Promotion promotion,
                                                                 AbstractDiscountDetail discountDetail, OrderInfo orderInfo) {
        // 不能命中优惠，直接返回空
        if (promotion == null || promotion.getPreferential() == null) {
            return Lists.newArrayList();
        }
        Preferential preferential = promotion.getPreferential();

        if (CollectionUtils.isEmpty(preferential.getLevelList())) {
            return Lists.newArrayList();
        }

        // The cast requires that the detail is a GoodsCustomDetail; the support check in the base
        // class is the gate for which details arrive here.
        GoodsCustomDetail goodsCustomDetail = (GoodsCustomDetail) discountDetail;
        // If the goods number is not found in the order, the plan gets empty goods lists and a
        // discount goods count of zero.
        GoodsInfo discountGoodsInfo = orderInfo.getGoodsInfoByGoodsNo(goodsCustomDetail.getGoodsNo());

        DiscountPlan discountPlan = new DiscountPlan();
        // Only the first level is used, because a customized discount has no tiers to choose
        // between.
        discountPlan.setLevel(preferential.getLevelList().get(0));
        // 条件菜品与打折菜品均为指定菜品
        discountPlan.setConditionGoodsList(discountGoodsInfo == null ? Lists.newArrayList() :
                Lists.newArrayList(GoodsUtilV2.transferToGoodsDetailBean(discountGoodsInfo)));
        // Discount goods and condition goods share the same list object, so both always name the
        // single specified goods.
        discountPlan.setDiscountGoodsList(discountPlan.getConditionGoodsList());
        
        // A null rate stays null; otherwise the rate's intValue() is wrapped as a BigDecimal.
        discountPlan.setDiscountRate(goodsCustomDetail.getDiscountRate() == null ? null : BigDecimal.valueOf(goodsCustomDetail.getDiscountRate().intValue()));
        discountPlan.setNotDiscountGoodsList(goodsCustomDetail.getNotDiscountGoodsList());
        // Each side goods number becomes an entry with a count of 1.
        discountPlan.setDiscountSideGoodsList(convertToGoodsDetailBean(goodsCustomDetail.getSideGoodsNoList()));
        // 优惠次数固定为1
        discountPlan.setDiscountCount(1);

        // discountGoodsCount与discountGoodsList保持一致
        discountPlan.setDiscountGoodsCount(discountGoodsInfo == null ? BigDecimal.ZERO : discountGoodsInfo.getActualCount());
        return Lists.newArrayList(discountPlan);
    }

    @Override
    protected ICustomCampaignToPromotionConverter getCustomizedCampaignToPromotionConverter() {
        return CustomGoodsDiscountToPromotionConverter.INSTANCE;
    }

    /**
     * An empty or null list gives an empty result rather than null.
     */
    private List<GoodsDetailBean> convertToGoodsDetailBean(List<String> goodsNoList) {
        if (CollectionUtils.isEmpty(goodsNoList)) {
            return Lists.newArrayList();
        }
        List<GoodsDetailBean> result = Lists.newArrayList();
        for (String goodsNo : goodsNoList) {
            result.add(new GoodsDetailBean(goodsNo, 1));
        }
        return result;
    }
}
