/*
 * Follows the same per-item rule as SkuCountConsumer but is used by forGoodsCount for side goods.
 * Each side item's SKU gets a record for the portion range, scaled by its count and added to the
 * shared StockChange.
 */
package com.sankuai.ng.business.shoppingcart.sdk.stock;

import com.annimon.stream.function.Consumer;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;

/**
 * 计算库存详情
 */
final class SideGoodsStockConsumer implements Consumer {

    /**
     * 库存变化
     */
    private final StockChange change;

    /**
     * 起始份数与结束份数
     */
    private final int startValue;
    private final int endValue;

    private SideGoodsStockConsumer(StockChange change, int startValue, int endValue) {
        this.change = change;
        this.startValue = startValue;
        this.endValue = endValue;
    }

    public static Consumer create(StockChange change, int startValue, int endValue) {
        return new SideGoodsStockConsumer(change, startValue, endValue);
    }

    @Override
    public void accept(Object o) {
        IGoods goods = (IGoods) o;
        // A side count of zero or less clears that item's record through scale.
        change.addSku(goods.getSkuId(), startValue, endValue).scale(goods.getCount());
    }
}
