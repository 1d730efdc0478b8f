/*
 * Describes a discount-amount campaign by its discount amount in every state, formatted through
 * MoneyUtils as "优惠X元".
 */
package com.sankuai.ng.business.discount.notice;

import com.sankuai.ng.commonutils.MoneyUtils;
import com.sankuai.ng.deal.data.sdk.bean.campain.ICampaign;

// 优惠金额
public class DiscountAmountNotice extends DefaultCampaignNotice {
    @Override
    public String describeState(ICampaign campaign) {
        return String.format("优惠%s元", MoneyUtils.formatMoney(campaign.getDiscountAmount()));
    }
}
