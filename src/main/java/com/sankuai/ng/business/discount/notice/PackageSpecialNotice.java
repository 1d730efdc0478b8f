/*
 * Builds package special-price text, "N goods for X yuan", for GoodsPackageSpecialCampaign
 * campaigns. Unused text reads the threshold and special price from the available level. Used text
 * takes the selected use level's threshold and looks up the package price in a map keyed by each
 * element rule's threshold. describeState repeats these lookups in a shorter form without the "已满"
 * prefix and the "优惠" suffix. The returned levels are dereferenced without null checks.
 */
package com.sankuai.ng.business.discount.notice;

import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.MoneyUtils;
import com.sankuai.ng.consants.enums.campain.DiscountUseStateEnum;
import com.sankuai.ng.deal.data.sdk.bean.campain.CampaignLevel;
import com.sankuai.ng.deal.data.sdk.bean.campain.CampaignUseLevel;
import com.sankuai.ng.deal.data.sdk.bean.campain.ICampaign;
import com.sankuai.ng.deal.data.sdk.converter.OrderConverter;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.GoodsPackageSpecialCampaign;

import java.util.Map;

public class PackageSpecialNotice extends DefaultCampaignNotice {
    public static final String enjoyableFormat = "已满%s件，可享受%s件%s元优惠";
    public static final String enjoyedFormat = "已满%s件，已享受%s件%s元优惠";

    @Override
    public String describeUnused(ICampaign campaign) {
        CampaignLevel availableLevel = getAvailableLevel(campaign, true);
        String specialPrice = MoneyUtils.formatMoney(availableLevel.getSpecialPrice());
        // The threshold fills two slots, both the count reached and the package size, e.g.
        // threshold 3 gives "已满3件，可享受3件…元优惠".
        return String.format(enjoyableFormat,
                String.valueOf(availableLevel.getThresholdGoodsCount()),
                String.valueOf(availableLevel.getThresholdGoodsCount()),
                String.valueOf(specialPrice));
    }

    @Override
    public String describeUsed(ICampaign campaign) {
        CampaignUseLevel selectedUseLevel = getSelectedUseLevel(campaign);
        // The cast requires the campaign to be a GoodsPackageSpecialCampaign.
        GoodsPackageSpecialCampaign goodsPackageSpecial = (GoodsPackageSpecialCampaign) campaign.getCampaign();
        // Maps each element rule's threshold to its package price, so the price can be found from
        // the threshold of the selected level.
        Map<Integer, Long> map = OrderConverter.convertToMap(goodsPackageSpecial.getElementRuleList(),
                new CollectionUtils2.Transformer<GoodsPackageSpecialCampaign.GoodsPackageSpecialElementRule, Integer>() {
                    @Override
                    public Integer transferTo(GoodsPackageSpecialCampaign.GoodsPackageSpecialElementRule objT) {
                        return objT.getThreshold();
                    }
                }, new CollectionUtils2.Transformer<GoodsPackageSpecialCampaign.GoodsPackageSpecialElementRule, Long>() {
                    @Override
                    public Long transferTo(GoodsPackageSpecialCampaign.GoodsPackageSpecialElementRule objT) {
                        return objT.getPackagePrice();
                    }
                });
        // The selected threshold must match a rule's threshold. Otherwise discountPrice is null
        // and longValue() throws NullPointerException.
        Long discountPrice = map.get(selectedUseLevel.getThresholdGoodsCount());
        // The price shown comes from the matching rule's packagePrice, not from the campaign's
        // applied discount amount.
        String specialPrice = MoneyUtils.formatMoney(discountPrice.longValue());
        return String.format(enjoyedFormat,
                String.valueOf(selectedUseLevel.getThresholdGoodsCount()),
                String.valueOf(selectedUseLevel.getThresholdGoodsCount()),
                specialPrice);
    }

    @Override
    public String describeState(ICampaign campaign) {
        // Only UNUSED reads the available level; every other state uses the same
        // threshold-to-price lookup as describeUsed.
        if (campaign.getState() == DiscountUseStateEnum.UNUSED) {
            CampaignLevel availableLevel = getAvailableLevel(campaign, true);
            String specialPrice = MoneyUtils.formatMoney(availableLevel.getSpecialPrice());
            return String.format("可享受%s件%s元",
                    String.valueOf(availableLevel.getThresholdGoodsCount()),
                    String.valueOf(specialPrice));
        } else {
            CampaignUseLevel selectedUseLevel = getSelectedUseLevel(campaign);
            GoodsPackageSpecialCampaign goodsPackageSpecial = (GoodsPackageSpecialCampaign) campaign.getCampaign();
            Map<Integer, Long> map = OrderConverter.convertToMap(goodsPackageSpecial.getElementRuleList(),
                    new CollectionUtils2.Transformer<GoodsPackageSpecialCampaign.GoodsPackageSpecialElementRule, Integer>() {
                        @Override
                        public Integer transferTo(GoodsPackageSpecialCampaign.GoodsPackageSpecialElementRule objT) {
                            return objT.getThreshold();
                        }
                    }, new CollectionUtils2.Transformer<GoodsPackageSpecialCampaign.GoodsPackageSpecialElementRule, Long>() {
                        @Override
                        public Long transferTo(GoodsPackageSpecialCampaign.GoodsPackageSpecialElementRule objT) {
                            return objT.getPackagePrice();
                        }
                    });
            Long discountPrice = map.get(selectedUseLevel.getThresholdGoodsCount());
            String specialPrice = MoneyUtils.formatMoney(discountPrice.longValue());
            return String.format("已享受%s件%s元",
                    String.valueOf(selectedUseLevel.getThresholdGoodsCount()),
                    specialPrice);
        }
    }
}
