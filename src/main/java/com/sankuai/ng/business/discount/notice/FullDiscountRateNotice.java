/*
 * Builds the prompt texts shown for a spend-threshold percentage-discount campaign. Unused
 * campaigns read the threshold and rate from the level returned by getAvailableLevel, and applied
 * ones from getSelectedUseLevel, both inherited from DefaultCampaignNotice. describeState picks
 * between the two wordings by the campaign's state.
 */
package com.sankuai.ng.business.discount.notice;

import com.sankuai.ng.commonutils.MoneyUtils;
import com.sankuai.ng.consants.enums.campain.DiscountUseStateEnum;
import com.sankuai.ng.deal.data.sdk.bean.campain.CampaignLevel;
import com.sankuai.ng.deal.data.sdk.bean.campain.CampaignUseLevel;
import com.sankuai.ng.deal.data.sdk.bean.campain.ICampaign;
import com.sankuai.ng.business.shoppingcart.sdk.operate.GoodsHelper;

/**
 * 满折业务提示
 *
 */
public class FullDiscountRateNotice extends DefaultCampaignNotice {

    /**
     * The first placeholder takes the formatted threshold amount and the second the formatted
     * discount figure; usedFormat keeps the same order.
     */
    public static final String unusedFormat = "已满%s元，可打%s折";
    public static final String usedFormat = "已满%s元，已打%s折";

    @Override
    public String describeUnused(ICampaign campaign) {
        CampaignLevel availableCampaignLevel = getAvailableLevel(campaign, true);
        long conditionMoneyValue = availableCampaignLevel.getConditionMoneyValue();

        final int discountRate = availableCampaignLevel.getDiscountRate();

        // Dividing by 10f keeps the fraction, so a rate of 85 reaches formatDiscount as 8.5, where
        // integer division would give 8.
        return String.format(unusedFormat, MoneyUtils.formatMoney(conditionMoneyValue),
                GoodsHelper.formatDecimal(discountRate / 10f));
    }

    @Override
    public String describeUsed(ICampaign campaign) {
        CampaignUseLevel usedCampaignLevel = getSelectedUseLevel(campaign);
        long conditionMoneyValue = usedCampaignLevel.getConditionMoneyValue();
        final int discountRate = usedCampaignLevel.getDiscountRate();

        return String.format(usedFormat, MoneyUtils.formatMoney(conditionMoneyValue),
                GoodsHelper.formatDecimal(discountRate / 10f));
    }

    @Override
    public String describeState(ICampaign campaign) {
        // Any state other than UNUSED falls to the applied wording and is read from the selected
        // use level.
        if (campaign.getState() == DiscountUseStateEnum.UNUSED) {
            CampaignLevel availableLevel = getAvailableLevel(campaign, true);
            return String.format("可打%s折", GoodsHelper.formatDecimal(availableLevel.getDiscountRate() / 10f));
        } else {
            CampaignUseLevel usedLevel = getSelectedUseLevel(campaign);
            return String.format("已打%s折", GoodsHelper.formatDecimal(usedLevel.getDiscountRate() / 10f));
        }
    }
}
