/*
 * Builds buy-gift text. describeUnused shows the goods threshold and how many gifts can be given.
 * describeUsed scales the threshold by the times used and counts the gifts actually selected
 * through sumSelectedGoodsCount. describeState gives the short form that matches the current
 * state.
 */
package com.sankuai.ng.business.discount.notice;

import com.sankuai.ng.consants.enums.campain.DiscountUseStateEnum;
import com.sankuai.ng.deal.data.sdk.bean.campain.ICampaign;

// 买赠描述
public class GiftNotice extends DefaultCampaignNotice {
    public static final String giftedFormat = "已满%s件，已赠送%s份赠品";
    public static final String giftableFormat = "已满%s件，可赠送%s份赠品";

    @Override
    public String describeUnused(ICampaign campaign) {
        int condition = campaign.getConditionGoodsCount();
        int count = campaign.getAdditionalCount();
        return String.format(giftableFormat, String.valueOf(condition), String.valueOf(count));
    }

    @Override
    public String describeUsed(ICampaign campaign) {
        // Example: a threshold of 2 goods used 3 times gives "已满6件".
        int condition = campaign.getConditionGoodsCount() * campaign.getUsedDiscountCount();
        int count = sumSelectedGoodsCount(campaign);
        return String.format(giftedFormat, String.valueOf(condition), String.valueOf(count));
    }

    @Override
    public String describeState(ICampaign campaign) {
        if (campaign.getState() == DiscountUseStateEnum.USED) {
            // Only USED reports the selected gifts; every other state shows the configured
            // additional count.
            return String.format("已赠送%s份赠品", String.valueOf(sumSelectedGoodsCount(campaign)));
        } else {
            return String.format("可赠送%s份赠品", String.valueOf(campaign.getAdditionalCount()));
        }
    }
}
