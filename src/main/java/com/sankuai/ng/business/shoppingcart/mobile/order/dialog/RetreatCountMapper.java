/*
 * 把一个商品映射为它的退菜数量 map（uuid -> 退菜数量）。
 */
package com.sankuai.ng.business.shoppingcart.mobile.order.dialog;

import com.annimon.stream.function.Function;
import com.sankuai.ng.deal.data.sdk.bean.goods.GoodsRetreatCountBean;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;

import java.util.Map;

class RetreatCountMapper implements Function<IGoods, Map<String, GoodsRetreatCountBean>> {
    /**
     * This dialog holds the current refund counts used to build each map.
     */
    private final BaseGoodsRefundsDialog dialog;

    RetreatCountMapper(BaseGoodsRefundsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public Map<String, GoodsRetreatCountBean> apply(IGoods goods) {
        // Returns one map per dish, keyed by uuid. The stream results feed RetreatCountCollector
        // or RetreatCountMerger, which combine them into one map.
        return dialog.buildRetreatCounts(goods);
    }
}
