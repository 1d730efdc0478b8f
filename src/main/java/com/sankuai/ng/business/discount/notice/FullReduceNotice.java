/*
 * Builds the prompt texts for a plain spend-threshold reduction campaign. Unused texts scale the
 * available level's threshold and reduce money by getDiscountCount. Used texts scale the selected
 * level's threshold by getUsedDiscountCount and show the campaign's recorded discount amount.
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
 * 满减业务提示
 *
 */
public class FullReduceNotice extends DefaultCampaignNotice {

    public static final String unusedFormat = "已满%s元，可减%s元";
    public static final String usedFormat = "已满%s元，已减%s元";

    @Override
    public String describeUnused(ICampaign campaign) {
        CampaignLevel availableCampaignLevel = getAvailableLevel(campaign, true);
        // With a threshold of 100, reduce money of 20 and a discount count of 3, the text shows a
        // threshold of 300 and a reduction of 60 before formatMoney.
        long conditionMoneyValue = availableCampaignLevel.getConditionMoneyValue() * campaign.getDiscountCount();
        long reduceMoneyValue = availableCampaignLevel.getReduceMoney() * campaign.getDiscountCount();

        return String.format(Locale.getDefault(), unusedFormat, MoneyUtils.formatMoney(conditionMoneyValue), MoneyUtils.formatMoney(reduceMoneyValue));
    }

    @Override
    public String describeUsed(ICampaign campaign) {
        CampaignUseLevel usedCampaignLevel = getSelectedUseLevel(campaign);
        long conditionMoneyValue = usedCampaignLevel.getConditionMoneyValue() * campaign.getUsedDiscountCount();
        // The reduction shown after use comes from the campaign itself rather than from the level.
        long reduceMoneyValue = campaign.getDiscountAmount();

        return String.format(usedFormat, MoneyUtils.formatMoney(conditionMoneyValue), MoneyUtils.formatMoney(reduceMoneyValue));
    }

    @Override
    public String describeState(ICampaign campaign) {
        if (campaign.getState() == DiscountUseStateEnum.UNUSED) {
            CampaignLevel availableCampaignLevel = getAvailableLevel(campaign, true);
            long reduceMoneyValue = availableCampaignLevel.getReduceMoney() * campaign.getDiscountCount();

            return String.format("可减%s元", MoneyUtils.formatMoney(reduceMoneyValue));
        } else {
            // The used branch needs no level lookup because the amount is read straight from the
            // campaign.
            return String.format("已减%s元", MoneyUtils.formatMoney(campaign.getDiscountAmount()));
        }
    }

}
