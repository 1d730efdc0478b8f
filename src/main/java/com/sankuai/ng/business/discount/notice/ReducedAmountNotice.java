/*
 * Describes a reduced-amount campaign by its discount amount, formatted through MoneyUtils as
 * "优惠X元", whatever its state.
 */
package com.sankuai.ng.business.discount.notice;

import com.sankuai.ng.commonutils.MoneyUtils;
import com.sankuai.ng.deal.data.sdk.bean.campain.ICampaign;

// 减金额
public class ReducedAmountNotice extends DefaultCampaignNotice {
    @Override
    public String describeState(ICampaign campaign) {
        return String.format("优惠%s元", MoneyUtils.formatMoney(campaign.getDiscountAmount()));
    }
}
