/*
 * Adds a record per side goods item of counted goods over the main item's start-to-end amount.
 * Each record is scaled by how many of that side item go with one main item.
 */
package com.sankuai.ng.business.shoppingcart.sdk.stock;

import com.annimon.stream.function.Consumer;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;

/**
 * 计算库存详情
 */
final class SideGoodsDiffConsumer implements Consumer {

    /**
     * 当前商品
     */
    private final IGoods goods;

    /**
     * 库存变化
     */
    private final StockChange change;

    /**
     * 起始量与结束量
     */
    private final double startAmount;
    private final double endAmount;

    private SideGoodsDiffConsumer(IGoods goods, StockChange change, double startAmount, double endAmount) {
        this.goods = goods;
        this.change = change;
        this.startAmount = startAmount;
        this.endAmount = endAmount;
    }

    public static Consumer create(IGoods goods, StockChange change, double startAmount, double endAmount) {
        return new SideGoodsDiffConsumer(goods, change, startAmount, endAmount);
    }

    @Override
    public void accept(Object o) {
        IGoods sideGoods = (IGoods) o;
        long sideSkuId = sideGoods.getSkuId();
        // Main items with no count take no side goods. Otherwise 5 side items on 2 main items give
        // 2.5 per main item.
        if (goods.getCount() == 0) {
            return;
        }
        double perAmount = (double) sideGoods.getCount() / goods.getCount();
        change.addSku(sideSkuId, startAmount, endAmount).scale(perAmount);
    }
}
