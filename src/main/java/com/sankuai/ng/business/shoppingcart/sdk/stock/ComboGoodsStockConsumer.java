/*
 * Feeds each sub-goods item of a combo through GoodsStockCalculator.forGoodsCount with the combo's
 * portion range and merges the result into one shared StockChange.
 */
package com.sankuai.ng.business.shoppingcart.sdk.stock;

import com.annimon.stream.function.Consumer;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;

/**
 * 计算库存详情
 */
final class ComboGoodsStockConsumer implements Consumer {

    /**
     * 起始份数与结束份数
     */
    private final int startValue;
    private final int endValue;

    /**
     * 库存变化
     */
    private final StockChange change;

    private ComboGoodsStockConsumer(int startValue, int endValue, StockChange change) {
        this.startValue = startValue;
        this.endValue = endValue;
        this.change = change;
    }

    public static Consumer create(int startValue, int endValue, StockChange change) {
        return new ComboGoodsStockConsumer(startValue, endValue, change);
    }

    @Override
    public void accept(Object o) {
        // Every element must be an IGoods for this cast. Going through forGoodsCount also adds
        // each sub-goods item's own side goods.
        change.merge(GoodsStockCalculator.forGoodsCount((IGoods) o, startValue, endValue));
    }
}
