/*
 * 活动菜限购校验参数：订单与菜品；改份数时带上份数差（diffCount），加菜时没有。
 */
package com.sankuai.ng.business.discount.common.bean;

import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;

import java.math.BigDecimal;

/**
 * Immutable; the two-argument form is used when adding a dish.
 */
public class CampaignGoodsLimitCheckParam {

    private final Order order;
    private final IGoods iGoods;
    private final BigDecimal diffCount;

    public CampaignGoodsLimitCheckParam(Order order, IGoods iGoods) {
        // Delegates with a null diffCount, which isUpdateGoodsCount reads as not an update.
        this(order, iGoods, null);
    }

    public CampaignGoodsLimitCheckParam(Order order, IGoods iGoods, BigDecimal diffCount) {
        this.order = order;
        this.iGoods = iGoods;
        this.diffCount = diffCount;
    }

    public Order getOrder() {
        return order;
    }

    public IGoods getiGoods() {
        return iGoods;
    }

    public BigDecimal getDiffCount() {
        return diffCount;
    }

    public boolean isUpdateGoodsCount() {
        // Only null decides the answer: a diffCount of BigDecimal.ZERO still counts as a count
        // update.
        return diffCount != null;
    }
}
