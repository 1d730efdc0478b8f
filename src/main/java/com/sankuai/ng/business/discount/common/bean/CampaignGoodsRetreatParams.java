/*
 * 活动菜品退回参数：要退的菜品，以及库存校验通过、退回完成后的回调（带回退回后的订单）。
 */
package com.sankuai.ng.business.discount.common.bean;

import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;

import java.util.List;

/**
 * Immutable holder; the list reference is stored as given, so later changes to the caller's list
 * show through.
 */
public class CampaignGoodsRetreatParams {

    private final List<IGoods> retreatGoods;
    private final OnRetreatFinishCallback retreatFinishCallback;

    public CampaignGoodsRetreatParams(List<IGoods> retreatGoods, OnRetreatFinishCallback retreatFinishCallback) {
        this.retreatGoods = retreatGoods;
        this.retreatFinishCallback = retreatFinishCallback;
    }

    public List<IGoods> getRetreatGoods() {
        return retreatGoods;
    }

    public OnRetreatFinishCallback getRetreatFinishCallback() {
        return retreatFinishCallback;
    }

    /**
     * 退回完成的回调
     */
    public interface OnRetreatFinishCallback {

        /**
         * Receives the order after the retreat; the callback may be null, because the constructor
         * does not check it.
         */
        void onRetreatFinish(Order order);
    }
}
