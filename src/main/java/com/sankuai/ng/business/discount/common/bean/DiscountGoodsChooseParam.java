/*
 * 为优惠活动选择菜品时传给优惠模块的参数：订单、活动、打开选菜的地方，以及是否是自动应用活动时弹出的选菜；
 * 选菜标题里的数字用高亮色。
 */
package com.sankuai.ng.business.discount.common.bean;

import com.sankuai.ng.deal.data.sdk.bean.campain.ICampaign;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;

public class DiscountGoodsChooseParam {

    private final Order order;
    private final ICampaign campaign;
    private final DiscountShowFrom from;
    private final boolean autoApply;

    /**
     * Passes autoApply false, so isAutoApply is true only when the four-argument constructor was
     * given true.
     */
    public DiscountGoodsChooseParam(Order order, ICampaign campaign, DiscountShowFrom from) {
        this(order, campaign, from, false);
    }

    /**
     * Stores the references as given with no null checks; BaseDiscountDelegate reads the campaign
     * from here and calls it at once, so the campaign must be non-null there.
     */
    public DiscountGoodsChooseParam(Order order, ICampaign campaign, DiscountShowFrom from, boolean autoApply) {
        this.order = order;
        this.campaign = campaign;
        this.from = from;
        this.autoApply = autoApply;
    }

    public boolean isAutoApply() {
        return autoApply;
    }

    /**
     * Returns the same fixed colour string on every call, whatever the order, campaign or source.
     */
    public String getHighLightColor() {
        return "#FF6633";
    }

    public Order getOrder() {
        return order;
    }

    public ICampaign getCampaign() {
        return campaign;
    }
}
