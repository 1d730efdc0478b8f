/*
 * 特价菜活动的提示：状态文字为该活动优惠的金额（“优惠x元”），可参与 / 已参与的文字用默认的活动标题。
 */
package com.sankuai.ng.business.discount.notice;

import com.sankuai.ng.commonutils.MoneyUtils;
import com.sankuai.ng.deal.data.sdk.bean.campain.ICampaign;

public class SpecialPriceNotice extends DefaultCampaignNotice {
    @Override
    public String describeState(ICampaign campaign) {
        return String.format("优惠%s元", MoneyUtils.formatMoney(campaign.getDiscountAmount()));
    }
}
