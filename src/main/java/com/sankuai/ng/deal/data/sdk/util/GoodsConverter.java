/*
 * 菜品转换：订单中的菜品转为传给优惠模块的参与优惠菜品（菜品号 uuid 与份数）。
 */
package com.sankuai.ng.deal.data.sdk.util;

import com.sankuai.ng.deal.data.sdk.bean.campain.DiscountGoods;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;

import java.util.ArrayList;
import java.util.List;

public final class GoodsConverter {

    private GoodsConverter() {
    }

    /** 空或 null 的菜品列表得到空列表 */
    public static List<DiscountGoods> convert(List<IGoods> goodsList) {
        // A fresh list on every call, so callers may add to or change it.
        List<DiscountGoods> result = new ArrayList<>();
        if (goodsList == null) {
            return result;
        }
        for (IGoods goods : goodsList) {
            // One entry per goods, in list order, keyed by its UUID with its count; elements must
            // be non-null, since getUUID is called on each.
            result.add(new DiscountGoods(goods.getUUID(), goods.getCount()));
        }
        return result;
    }
}
