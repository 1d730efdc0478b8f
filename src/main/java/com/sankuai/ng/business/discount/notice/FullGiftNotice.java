/*
 * Builds the prompt texts for a spend-threshold gift campaign. Unused texts scale the available
 * level's threshold and gift count by getDiscountCount. Used texts scale the selected level's
 * threshold by getUsedDiscountCount and take the gift count from sumSelectedGoodsCount.
 * describeState chooses the wording by campaign state.
 */
package com.sankuai.ng.business.discount.notice;

import com.sankuai.ng.commonutils.MoneyUtils;
import com.sankuai.ng.consants.enums.campain.DiscountUseStateEnum;
import com.sankuai.ng.deal.data.sdk.bean.campain.CampaignLevel;
import com.sankuai.ng.deal.data.sdk.bean.campain.CampaignUseLevel;
import com.sankuai.ng.deal.data.sdk.bean.campain.ICampaign;

import java.util.Locale;

/**
 * 满赠业务提示
 *
 */
public class FullGiftNotice extends DefaultCampaignNotice {

    public static final String unusedFormat = "已满%s元，可赠%s份赠品";
    public static final String usedFormat = "已满%s元，已赠送%s份赠品";

    @Override
    public String describeUnused(ICampaign campaign) {
        CampaignLevel availableCampaignLevel = getAvailableLevel(campaign, true);
        // The threshold is multiplied by the number of times the campaign applies, so a level
        // threshold of 100 with a discount count of 3 is formatted as 300.
        long conditionMoneyValue = availableCampaignLevel.getConditionMoneyValue() * campaign.getDiscountCount();

        // Gifts are scaled the same way: 2 gifts per level with a count of 3 shows 6.
        final int goodsCount = availableCampaignLevel.getPresentGoodsCount() * campaign.getDiscountCount();

        return String.format(Locale.getDefault(), unusedFormat, MoneyUtils.formatMoney(conditionMoneyValue),
                String.valueOf(goodsCount));
    }

    @Override
    public String describeUsed(ICampaign campaign) {
        CampaignUseLevel usedCampaignLevel = getSelectedUseLevel(campaign);
        long conditionMoneyValue = usedCampaignLevel.getConditionMoneyValue() * campaign.getUsedDiscountCount();

        // The gift count comes from what was actually selected, not from the level, so it can
        // differ from the level's count times the used count.
        int goodsCount = sumSelectedGoodsCount(campaign);

        return String.format(usedFormat, MoneyUtils.formatMoney(conditionMoneyValue),
                String.valueOf(goodsCount));
    }

    @Override
    public String describeState(ICampaign campaign) {
        if (campaign.getState() == DiscountUseStateEnum.UNUSED) {
            final CampaignLevel availableLevel = getAvailableLevel(campaign, true);
            return String.format("可赠%s份赠品", String.valueOf(availableLevel.getPresentGoodsCount() * campaign.getDiscountCount()));
        } else {
            final int goodsCount = sumSelectedGoodsCount(campaign);
            return String.format("已赠送%s份赠品", String.valueOf(goodsCount));
        }
    }
}
