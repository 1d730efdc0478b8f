/*
 * Builds full-reduction text such as "已满80件，可减10元". Unused text takes the threshold and the reduce
 * amount from the available level. Used text takes the threshold from the selected use level, but
 * the amount from the campaign's applied discount amount.
 */
package com.sankuai.ng.business.discount.notice;

import com.sankuai.ng.commonutils.MoneyUtils;
import com.sankuai.ng.consants.enums.campain.DiscountUseStateEnum;
import com.sankuai.ng.deal.data.sdk.bean.campain.CampaignLevel;
import com.sankuai.ng.deal.data.sdk.bean.campain.CampaignUseLevel;
import com.sankuai.ng.deal.data.sdk.bean.campain.ICampaign;

// 满减描述 {已满80件，可减10元, 已满100件，已减15元}
public class ReduceMoneyNotice extends DefaultCampaignNotice {
    public static final String reducibleFormat = "已满%s件，可减%s元";
    public static final String reducedFormat = "已满%s件，已减%s元";

    @Override
    public String describeUnused(ICampaign campaign) {
        CampaignLevel availableLevel = getAvailableLevel(campaign, true);
        String money = MoneyUtils.formatMoney(availableLevel.getReduceMoney());
        return String.format(reducibleFormat, availableLevel.getThresholdGoodsCount(), money);
    }

    @Override
    public String describeUsed(ICampaign campaign) {
        CampaignUseLevel selectedUseLevel = getSelectedUseLevel(campaign);
        // The amount shown is campaign.getDiscountAmount(), not the level's configured reduction,
        // so it reflects what was actually applied.
        return String.format(reducedFormat, selectedUseLevel.getThresholdGoodsCount(), MoneyUtils.formatMoney(campaign.getDiscountAmount()));
    }

    @Override
    public String describeState(ICampaign campaign) {
        // Only UNUSED shows the level's configured reduction; every other state shows the applied
        // discount amount.
        if (campaign.getState() == DiscountUseStateEnum.UNUSED) {
            CampaignLevel availableLevel = getAvailableLevel(campaign, true);
            return String.format("可减%s元", MoneyUtils.formatMoney(availableLevel.getReduceMoney()));
        } else {
            return String.format("已减%s元", MoneyUtils.formatMoney(campaign.getDiscountAmount()));
        }
    }
}
