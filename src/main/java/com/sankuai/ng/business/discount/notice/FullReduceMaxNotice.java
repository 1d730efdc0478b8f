/*
 * Builds the prompt texts for a spend-threshold reduction that is shown as an upper bound. Before
 * use, the reduction is the available level's reduce money times getDiscountCount and is worded as
 * a maximum. Once applied, the text shows the campaign's recorded getDiscountAmount, with the
 * threshold scaled by getUsedDiscountCount. describeState picks between the two by campaign state.
 */
package com.sankuai.ng.business.discount.notice;

import com.sankuai.ng.commonutils.MoneyUtils;
import com.sankuai.ng.consants.enums.campain.DiscountUseStateEnum;
import com.sankuai.ng.deal.data.sdk.bean.campain.CampaignLevel;
import com.sankuai.ng.deal.data.sdk.bean.campain.CampaignUseLevel;
import com.sankuai.ng.deal.data.sdk.bean.campain.ICampaign;

import java.util.Locale;

/**
 * 满减（最多可减）业务提示
 *
 */
public class FullReduceMaxNotice extends DefaultCampaignNotice {

    public static final String usedFormat = "已满%s元，已减%s元";
    public static final String unusedFormat = "已满%s元，最多可减%s元";

    @Override
    public String describeUnused(ICampaign campaign) {

        CampaignLevel availableCampaignLevel = getAvailableLevel(campaign, true);
        long conditionMoneyValue = availableCampaignLevel.getConditionMoneyValue();

        long reduceMoneyValue = availableCampaignLevel.getReduceMoney();

        // Both amounts are scaled by getDiscountCount only at format time, so a threshold of 100
        // and reduce money of 20 with a count of 2 show 200 and at most 40.
        return String.format(Locale.getDefault(), unusedFormat, MoneyUtils.formatMoney(conditionMoneyValue * campaign.getDiscountCount()),
                MoneyUtils.formatMoney(reduceMoneyValue * campaign.getDiscountCount()));
    }

    @Override
    public String describeUsed(ICampaign campaign) {

        CampaignUseLevel usedCampaignLevel = getSelectedUseLevel(campaign);
        long conditionMoneyValue = usedCampaignLevel.getConditionMoneyValue();

        // The reduced amount is the campaign's recorded discount rather than the level's reduce
        // money, so the text shows what was actually deducted instead of the cap.
        return String.format(Locale.getDefault(), usedFormat, MoneyUtils.formatMoney(conditionMoneyValue * campaign.getUsedDiscountCount()),
                MoneyUtils.formatMoney(campaign.getDiscountAmount()));
    }

    @Override
    public String describeState(ICampaign campaign) {
        String notice;
        if (campaign.getState() == DiscountUseStateEnum.UNUSED) {
            CampaignLevel availableCampaignLevel = getAvailableLevel(campaign, true);
            long reduceMoneyValue = availableCampaignLevel.getReduceMoney();

            notice = String.format("最多可减%s元", MoneyUtils.formatMoney(reduceMoneyValue * campaign.getDiscountCount()));
        } else {
            getSelectedUseLevel(campaign);
            notice = String.format("已减%s元", MoneyUtils.formatMoney(campaign.getDiscountAmount()));
        }

        return notice;
    }

}
