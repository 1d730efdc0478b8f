/*
 * Builds money-threshold exchange text. Unused text scales the available level's condition amount
 * and extra amount by the campaign's discount count. Used text scales the selected level's
 * condition amount by the used count and counts the selected goods. describeState gives unscaled
 * short forms.
 */
package com.sankuai.ng.business.discount.notice;

import com.sankuai.ng.commonutils.MoneyUtils;
import com.sankuai.ng.consants.enums.campain.DiscountUseStateEnum;
import com.sankuai.ng.deal.data.sdk.bean.campain.CampaignLevel;
import com.sankuai.ng.deal.data.sdk.bean.campain.CampaignUseLevel;
import com.sankuai.ng.deal.data.sdk.bean.campain.ICampaign;

import java.util.Locale;

/**
 * 换购描述
 */
public class MoneyExchangeNotice extends DefaultCampaignNotice {
    public static final String exchangedCountFormat = "已满%s元，已换购%d份商品";
    public static final String extraExchangeFormat = "已满%s元，加%s元可换购%d份商品";

    @Override
    public String describeUnused(ICampaign campaign) {
        CampaignLevel availableLevel = getAvailableLevel(campaign, true);
        long conditionMoneyValue = availableLevel.getConditionMoneyValue();
        // Both amounts are multiplied by getDiscountCount(), e.g. a condition of 5000 and a count
        // of 2 pass 10000 to formatMoney. getMaxCount() is unboxed, so it must be non-null.
        return String.format(Locale.getDefault(), extraExchangeFormat,
                MoneyUtils.formatMoney(conditionMoneyValue * campaign.getDiscountCount()),
                MoneyUtils.formatMoney(availableLevel.getExtraMoneyValue() * campaign.getDiscountCount()),
                campaign.getMaxCount().intValue());
    }

    @Override
    public String describeUsed(ICampaign campaign) {
        CampaignUseLevel selectedUseLevel = getSelectedUseLevel(campaign);
        // The condition amount is scaled by the used count, and the exchanged count is the number
        // of goods actually selected.
        return String.format(Locale.getDefault(), exchangedCountFormat,
                MoneyUtils.formatMoney(selectedUseLevel.getConditionMoneyValue() * campaign.getUsedDiscountCount()),
                sumSelectedGoodsCount(campaign));
    }

    @Override
    public String describeState(ICampaign campaign) {
        // The UNUSED short form shows a single level's extra amount and present count, with no
        // multiplication by the discount count.
        if (campaign.getState() == DiscountUseStateEnum.UNUSED) {
            CampaignLevel availableLevel = getAvailableLevel(campaign, true);
            return String.format("可加%s元换购%d份商品",
                    MoneyUtils.formatMoney(availableLevel.getExtraMoneyValue()),
                    availableLevel.getPresentGoodsCount());
        } else {
            getSelectedUseLevel(campaign);
            return String.format("已换购%d份商品", sumSelectedGoodsCount(campaign));
        }
    }
}
