/*
 * 给活动的一个可选菜品项分配的已点菜品：分到的菜品（goodsList），以及订单里没有现成的菜、还需弹框选菜补上的
 * 份数（pendingGoods，规格 id -> 份数）。
 */
package com.sankuai.ng.deal.campaign;

import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Both getters hand out the live collections, not copies; CampaignExtraGoodsCalculator.calculate
 * fills a result by adding to them directly, which is why there are no setters.
 */
public class CampaignExtraGoods {

    private final List<IGoods> goodsList = new ArrayList<>();
    private final Map<Long, Integer> pendingGoods = new HashMap<>();

    public List<IGoods> getGoodsList() {
        return goodsList;
    }

    public Map<Long, Integer> getPendingGoods() {
        return pendingGoods;
    }
}
