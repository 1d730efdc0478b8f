/*
 * 为优惠活动选择菜品时传给优惠模块的参数：订单、活动与打开选菜的地方。
 */
package com.sankuai.ng.business.discount.common.bean;

import com.sankuai.ng.deal.data.sdk.bean.campain.ICampaign;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;

public class DiscountGoodsChooseParam {

    private final Order order;
    private final ICampaign campaign;
    private final DiscountShowFrom from;

    public DiscountGoodsChooseParam(Order order, ICampaign campaign, DiscountShowFrom from) {
        this.order = order;
        this.campaign = campaign;
        this.from = from;
    }

    public Order getOrder() {
        return order;
    }

    public ICampaign getCampaign() {
        return campaign;
    }
}
