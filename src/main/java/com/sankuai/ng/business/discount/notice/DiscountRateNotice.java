/*
 * Builds discount-rate text for goods-package discount campaigns. Text for an unused campaign
 * reads the reachable level from the inherited getAvailableLevel(campaign, true). Text for a used
 * campaign takes the selected use level and looks up its rate by threshold in a map built from the
 * GoodsPackageDiscountCampaign element rules. describeState repeats both lookups but leaves out
 * the threshold prefix. Every rate is divided by 10 before formatRate.
 */
package com.sankuai.ng.business.discount.notice;

import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.consants.enums.campain.DiscountUseStateEnum;
import com.sankuai.ng.deal.data.sdk.bean.campain.CampaignLevel;
import com.sankuai.ng.deal.data.sdk.bean.campain.CampaignUseLevel;
import com.sankuai.ng.deal.data.sdk.bean.campain.ICampaign;
import com.sankuai.ng.deal.data.sdk.converter.OrderConverter;
import com.sankuai.ng.deal.data.sdk.util.DealConfigProvider;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.GoodsPackageDiscountCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.GoodsPackageDiscountCampaign.GoodsPackageDiscountElementRule;

import java.util.Map;

// 折扣描述
public class DiscountRateNotice extends DefaultCampaignNotice {
    public static final String discountableFormat = "已满%s件，可打%s折";
    public static final String discountedFormat = "已满%s件，已打%s折";

    @Override
    public String describeUnused(ICampaign campaign) {
        // The returned level is dereferenced directly, so a level must be available when this is
        // called.
        CampaignLevel availableLevel = getAvailableLevel(campaign, true);
        // The stored rate is divided by 10f before formatting, e.g. 85 becomes 8.5.
        String rate = DealConfigProvider.formatRate(availableLevel.getDiscountRate() / 10f);
        return String.format(discountableFormat, availableLevel.getThresholdGoodsCount(), rate);
    }

    @Override
    public String describeUsed(ICampaign campaign) {
        CampaignUseLevel selectedUseLevel = getSelectedUseLevel(campaign);
        // The cast requires the campaign to be a GoodsPackageDiscountCampaign.
        GoodsPackageDiscountCampaign goodsPackage = (GoodsPackageDiscountCampaign) campaign.getCampaign();
        // Builds a map from each element rule's threshold to its discount rate, so the rate can be
        // found by the threshold of the selected level.
        Map<Integer, Integer> map = OrderConverter.convertToMap(goodsPackage.getElementRuleList(),
                new CollectionUtils2.Transformer<GoodsPackageDiscountElementRule, Integer>() {
                    @Override
                    public Integer transferTo(GoodsPackageDiscountElementRule objT) {
                        return objT.getThreshold();
                    }
                }, new CollectionUtils2.Transformer<GoodsPackageDiscountCampaign.GoodsPackageDiscountElementRule, Integer>() {
                    @Override
                    public Integer transferTo(GoodsPackageDiscountElementRule objT) {
                        return objT.getDiscountRate();
                    }
                });
        // The selected level's threshold must match some rule's threshold. Otherwise discountRate
        // is null, and unboxing it in the division throws NullPointerException. Example: rules
        // {3:80, 5:70} with a selected threshold of 5 give 70, which becomes 7.0.
        Integer discountRate = map.get(selectedUseLevel.getThresholdGoodsCount());
        String rate = DealConfigProvider.formatRate(discountRate / 10f);
        return String.format(discountedFormat, selectedUseLevel.getThresholdGoodsCount(), rate);
    }

    @Override
    public String describeState(ICampaign campaign) {
        // UNUSED uses the available level's own rate. Every other state uses the same
        // threshold-to-rate lookup as describeUsed.
        if (campaign.getState() == DiscountUseStateEnum.UNUSED) {
            CampaignLevel availableLevel = getAvailableLevel(campaign, true);
            String rate = DealConfigProvider.formatRate(availableLevel.getDiscountRate() / 10f);
            return String.format("可打%s折", rate);
        } else {
            CampaignUseLevel selectedUseLevel = getSelectedUseLevel(campaign);
            GoodsPackageDiscountCampaign goodsPackage = (GoodsPackageDiscountCampaign) campaign.getCampaign();
            Map<Integer, Integer> map = OrderConverter.convertToMap(goodsPackage.getElementRuleList(),
                    new CollectionUtils2.Transformer<GoodsPackageDiscountElementRule, Integer>() {
                        @Override
                        public Integer transferTo(GoodsPackageDiscountElementRule objT) {
                            return objT.getThreshold();
                        }
                    }, new CollectionUtils2.Transformer<GoodsPackageDiscountCampaign.GoodsPackageDiscountElementRule, Integer>() {
                        @Override
                        public Integer transferTo(GoodsPackageDiscountElementRule objT) {
                            return objT.getDiscountRate();
                        }
                    });
            Integer discountRate = map.get(selectedUseLevel.getThresholdGoodsCount());
            String rate = DealConfigProvider.formatRate(discountRate / 10f);
            return String.format("已打%s折", rate);
        }
    }
}
