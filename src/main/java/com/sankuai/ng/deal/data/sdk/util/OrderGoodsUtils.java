/*
 * 订单菜品小工具：按优惠明细里的菜品号（如自定义优惠不参与优惠的菜）找出订单上的菜，含套餐内菜、加料与餐盒。
 */
package com.sankuai.ng.deal.data.sdk.util;

import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.deal.data.sdk.bean.goods.GoodsUtils;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.GoodsDetailBean;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class OrderGoodsUtils {

    private OrderGoodsUtils() {
    }

    public static List<IGoods> findGoods(Order order, List<GoodsDetailBean> goodsBeans) {
        List<IGoods> found = new ArrayList<>();
        // No order, no goods map or no detail beans gives an empty list.
        if (order == null || order.getGoodsMap() == null || CollectionUtils2.isEmpty(goodsBeans)) {
            return found;
        }
        // Goods numbers go into a set, so each goods needs one lookup, and duplicate beans do not
        // duplicate matches.
        Set<String> goodsNos = new HashSet<>();
        for (GoodsDetailBean bean : goodsBeans) {
            goodsNos.add(bean.getGoodsNo());
        }
        // Only the top-level goods of the map are walked here; collect descends into their
        // children.
        for (IGoods goods : order.getGoodsMap().values()) {
            collect(goods, goodsNos, found);
        }
        return found;
    }

    private static void collect(IGoods goods, Set<String> goodsNos, List<IGoods> found) {
        // A matching goods is added before its children, and a match does not stop the descent, so
        // matching children of a matching goods are added as well.
        if (goodsNos.contains(goods.getUUID())) {
            found.add(goods);
        }
        // Recursion depth follows how deeply child goods are nested under one goods.
        for (IGoods child : GoodsUtils.everyChildOf(goods).toList()) {
            collect(child, goodsNos, found);
        }
    }
}
