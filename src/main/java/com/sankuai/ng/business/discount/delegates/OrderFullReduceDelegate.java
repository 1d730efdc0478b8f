/*
 * 满减菜活动（订单满额后指定菜品减价）：每个档位的分组以条件金额为键、标题写明满多少元可选减价菜品，行的优惠标签为“减价”。
 */
package com.sankuai.ng.business.discount.delegates;

import com.sankuai.ng.business.discount.common.bean.DiscountGoodsChooseParam;
import com.sankuai.ng.business.shoppingcart.vo.ComboCartGroup;
import com.sankuai.ng.commonutils.MoneyUtils;
import com.sankuai.ng.deal.data.sdk.bean.campain.CampaignLevel;
import com.sankuai.sjst.rms.promotioncenter.constant.campaign.CampaignType;

/**
 * Only the campaign-item group and the discount label are overridden here; every other operation
 * is inherited unchanged from BaseDiscountDelegate.
 */
public class OrderFullReduceDelegate extends BaseDiscountDelegate {

    /**
     * Hands the choose parameter to BaseDiscountDelegate unchanged.
     */
    public OrderFullReduceDelegate(DiscountGoodsChooseParam param) {
        super(param);
    }

    @Override
    public ComboCartGroup createCampaignItem(CampaignType campaignType, CampaignLevel campaignLevel) {
        // The level's condition money is used twice: as the group value passed to ComboCartGroup,
        // and, through MoneyUtils.formatMoney, as the amount in the title; the first argument is
        // fixed at 0.
        return new ComboCartGroup(0, campaignLevel.getConditionMoneyValue(),
                String.format("满 %s 元，可选择减价菜品", MoneyUtils.formatMoney(campaignLevel.getConditionMoneyValue())));
    }

    @Override
    public String getDiscountLabel() {
        // Fixed text, the same for every campaign type and level.
        return "减价";
    }
}
