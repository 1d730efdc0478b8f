/*
 * Converts a generic match result for a goods-special promotion into the older
 * GoodsSpecialMatchResult. The usable flag and unusable reasons are always copied. Condition goods
 * are added only if level match results exist, and discount counts only when a limit also applies.
 * INSTANCE holds no state, so one object serves all calls.
 */
package com.sankuai.rms.promotioncenter.calculatorv3.converters.matchresult;

import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.AbstractPurchaseLimit;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.AbstractCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.GoodsSpecialCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.result.AbstractCampaignMatchResult;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.result.GoodsSpecialMatchResult;
import com.sankuai.rms.promotioncenter.calculatorv2.util.DiscountPlanUtilsV2;
import com.sankuai.rms.promotioncenter.calculatorv2.util.GoodsDetailBeanUtilsV2;
import com.sankuai.rms.promotioncenter.calculatorv2.util.UnusableReasonUtilsV2;
import com.sankuai.rms.promotioncenter.calculatorv3.bo.Promotion;
import com.sankuai.rms.promotioncenter.calculatorv3.result.match.CommonMatchResult;
import com.sankuai.sjst.rms.promotioncenter.util.CollectionUtils;

public class GoodsSpecialCampaignMatchResultNewToOldConverter implements ICampaignMatchResultNewToOldConverter{

    public static GoodsSpecialCampaignMatchResultNewToOldConverter INSTANCE = new GoodsSpecialCampaignMatchResultNewToOldConverter();

    @Override
    public AbstractCampaignMatchResult convert(CommonMatchResult commonMatchResult, AbstractCampaign campaignFromUserInput) {
        if (commonMatchResult == null) {
            return null;
        }
        Promotion promotion = commonMatchResult.getPromotion();
        // The promotion's original campaign must be a GoodsSpecialCampaign, or this cast throws
        // ClassCastException.
        GoodsSpecialCampaign originalCampaign = (GoodsSpecialCampaign)promotion.getOriginalCampaign();
        GoodsSpecialMatchResult result = new GoodsSpecialMatchResult(originalCampaign);
        result.setUsable(commonMatchResult.isUsable());
        result.setUnusableReasonList(commonMatchResult.getUnusableReasonList());
        // 重写不可用原因列表
        UnusableReasonUtilsV2.rewriteUnusableReasonList(result.getUnusableReasonList(), commonMatchResult.getPromotion());
        // With no level results, the returned result carries only the usable flag and reasons,
        // with no condition goods or counts.
        if (CollectionUtils.isEmpty(commonMatchResult.getLevelMatchResult())) {
            return result;
        }
        result.setConditionGoodsList(GoodsDetailBeanUtilsV2.exportAllConditionGoodsList(commonMatchResult.getLevelMatchResult()));
        // 优惠权益信息
        AbstractPurchaseLimit purchaseLimit = promotion.getPreferential().getPurchaseLimit();
        // Counts are set only if the purchase limit exists and is set, or if the caller's campaign
        // has a discount limit. campaignFromUserInput is dereferenced here, so it must be non-null
        // whenever level results exist.
        if ((purchaseLimit != null && purchaseLimit.checkIfPurchaseLimitSet()) || campaignFromUserInput.getDiscountLimit() != null) {
            result.setDiscountGoodsCount(DiscountPlanUtilsV2.sumDiscountGoodsCount(commonMatchResult.getLevelMatchResult())
                    .intValue());
            // 重写优惠后菜品sku销量
            result.setSkuIdDiscountCountMap(commonMatchResult.getSkuIdDiscountGoodsCountMap());
            result.setSkuIdDiscountCountMap(commonMatchResult.getSkuIdDiscountGoodsCountMap());
        }
        // Runs whether or not counts were set, on the condition goods list exported above.
        GoodsDetailBeanUtilsV2.markGoodsDetailComboAsFalse(result.getConditionGoodsList());
        return result;
    }
}
