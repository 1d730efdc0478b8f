/*
 * Turns a calculated goods special-price discount back into the older GoodsSpecialCampaignDetail
 * form. If no discount plan was actually used, the entry already held in oldDiscountDetailMap
 * under the same discount number is returned unchanged. Otherwise a new detail is built, the
 * shared properties are copied over, and the campaign, its type and its id are filled in from the
 * promotion.
 */
package com.sankuai.rms.promotioncenter.calculatorv3.converters.discountdetails.campaign;

import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.OrderInfo;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.AbstractDiscountDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.GoodsSpecialCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.detail.GoodsSpecialCampaignDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.util.DiscountDetailUtilsV2;
import com.sankuai.rms.promotioncenter.calculatorv3.converters.discountdetails.INewToOldDiscountDetailConverter;
import com.sankuai.rms.promotioncenter.calculatorv3.result.calc.CommonDiscountDetail;
import com.sankuai.sjst.rms.promotioncenter.util.CollectionUtils;

import java.util.Map;

/**
 * 营销项目：指定菜品特价补差转换为AbstractCampaignDetail的
 *
 * @see GoodsSpecialCampaignDetail
 */
public class GoodsSpecialPriceNewToOldDiscounTDetailConverter implements INewToOldDiscountDetailConverter {

    /**
     * The class keeps no per-call state, so callers can share this single instance.
     */
    public static final GoodsSpecialPriceNewToOldDiscounTDetailConverter INSTANCE = new GoodsSpecialPriceNewToOldDiscounTDetailConverter();

    @Override
    public AbstractDiscountDetail convert(CommonDiscountDetail commonDiscountDetail, OrderInfo orderInfo,
            Map<String, AbstractDiscountDetail> oldDiscountDetailMap) {
        // 没有实际使用的营销方案时，返回原有的优惠明细
        if (CollectionUtils.isEmpty(commonDiscountDetail.getActualUsedDiscountPlanList())) {
            // Map.get gives null when no old detail was stored under this discount number, so null
            // can reach the caller here.
            return oldDiscountDetailMap.get(commonDiscountDetail.getDiscountNo());
        }

        GoodsSpecialCampaignDetail goodsSpecialCampaignDetail = new GoodsSpecialCampaignDetail();
        DiscountDetailUtilsV2.copyDiscountDetailPropertyValue(commonDiscountDetail, goodsSpecialCampaignDetail);

        // The cast requires the promotion's original campaign to be a GoodsSpecialCampaign; any
        // other type throws ClassCastException.
        GoodsSpecialCampaign goodsSpecialCampaign = (GoodsSpecialCampaign) commonDiscountDetail.getPromotion().getOriginalCampaign();
        goodsSpecialCampaignDetail.setCampaign(goodsSpecialCampaign);
        goodsSpecialCampaignDetail.setCampaignType(commonDiscountDetail.getPromotion().getActivity().getPromotionSubTypeCode());
        goodsSpecialCampaignDetail.setCampaignId(commonDiscountDetail.getPromotion().getActivity().getId());

        // 补菜品差价的指定菜品在mainGoodsList里面传递
        goodsSpecialCampaignDetail.setMainGoodsList(commonDiscountDetail.getConditionGoodsDetailList());
        return goodsSpecialCampaignDetail;
    }

}
