/*
 * Adds one record per side goods item for a fixed start-to-end portion range, scaled by that
 * item's own count. GoodsStockCalculator uses it for the side goods of weighed goods.
 */
package com.sankuai.ng.business.shoppingcart.sdk.stock;

import com.annimon.stream.function.Consumer;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;

/**
 * 计算库存详情
 */
final class SkuCountConsumer implements Consumer {

    /**
     * 库存变化
     */
    private final StockChange change;

    /**
     * 起始份数与结束份数
     */
    private final int startValue;
    private final int endValue;

    private SkuCountConsumer(StockChange change, int startValue, int endValue) {
        this.change = change;
        this.startValue = startValue;
        this.endValue = endValue;
    }

    public static Consumer create(StockChange change, int startValue, int endValue) {
        return new SkuCountConsumer(change, startValue, endValue);
    }

    @Override
    public void accept(Object o) {
        IGoods goods = (IGoods) o;
        // Each call changes the shared StockChange, so one instance serves one calculation. A side
        // count of 3 triples the record, and a count of zero clears it.
        change.addSku(goods.getSkuId(), startValue, endValue).scale(goods.getCount());
    }
}
