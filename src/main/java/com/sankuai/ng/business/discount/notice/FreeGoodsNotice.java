/*
 * Builds free-item text: "every N goods, M free" before use, and the total goods reached plus the
 * free count after use. describeState chooses between the two.
 */
package com.sankuai.ng.business.discount.notice;

import com.sankuai.ng.consants.enums.campain.DiscountUseStateEnum;
import com.sankuai.ng.deal.data.sdk.bean.campain.ICampaign;

// 免单描述
public class FreeGoodsNotice extends DefaultCampaignNotice {
    public static final String everyFreeFormat = "每满%d件，免%d份";
    public static final String freedFormat = "已满%d件，已免%d份";

    @Override
    public String describeUnused(ICampaign campaign) {
        return String.format(everyFreeFormat, campaign.getThreshold(), campaign.getAdditionalCount());
    }

    @Override
    public String describeUsed(ICampaign campaign) {
        // Example: threshold 3 and used count 2 give "已满6件，已免2份". The free count shown is the used
        // count itself.
        return String.format(freedFormat, campaign.getThreshold() * campaign.getUsedDiscountCount(), campaign.getUsedDiscountCount());
    }

    @Override
    public String describeState(ICampaign campaign) {
        // Only UNUSED gets the unused text; every other state falls through to describeUsed.
        if (campaign.getState() == DiscountUseStateEnum.UNUSED) {
            return describeUnused(campaign);
        } else {
            return describeUsed(campaign);
        }
    }
}
