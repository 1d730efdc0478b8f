/*
 * 按交易场景筛选菜单商品；商品配置未给出商品的场景限制，故全部保留。
 */
package com.sankuai.ng.deal.common.sdk.goods.pricing;

import com.sankuai.ng.config.sdk.goods.GoodsMenu;
import com.sankuai.ng.deal.data.sdk.DealSceneType;

import java.util.List;

final class GoodsFilter {

    private GoodsFilter() {
    }

    /**
     * Returns the very list it was given, so null stays null and changes made through the result
     * reach the caller's list.
     */
    static List<GoodsMenu> filter(List<GoodsMenu> goodsList, DealSceneType scene) {
        return goodsList;
    }
}
