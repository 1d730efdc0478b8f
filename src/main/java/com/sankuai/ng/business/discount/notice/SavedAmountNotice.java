/*
 * Always reports the campaign's discount amount as "优惠X元" through MoneyUtils, whatever the
 * campaign's state.
 */
package com.sankuai.ng.business.discount.notice;

import com.sankuai.ng.commonutils.MoneyUtils;
import com.sankuai.ng.deal.data.sdk.bean.campain.ICampaign;

public class SavedAmountNotice extends DefaultCampaignNotice {
    @Override
    public String describeState(ICampaign campaign) {
        return String.format("优惠%s元", MoneyUtils.formatMoney(campaign.getDiscountAmount()));
    }
}
