/*
 * 一次库存校验的结果：校验的 id、提示文案、库存类型与受影响的商品；NONE 表示没有库存限制。
 */
package com.sankuai.ng.business.shoppingcart.sdk.stock;

import com.sankuai.ng.kmp.business.deal.stock.enums.KtGoodsStockTypeEnum;

import java.util.Set;

public final class StockInfo {

    /**
     * Shared no-limit value with id 0, an empty message and a null item set.
     */
    public static final StockInfo NONE = new StockInfo(0L, "", KtGoodsStockTypeEnum.NONE, null);

    private final long id;
    private final String message;
    private final KtGoodsStockTypeEnum stockType;
    /**
     * A raw Set kept by reference, so changes the caller makes to the passed set show through
     * here.
     */
    private final Set items;

    public StockInfo(long id, String message, KtGoodsStockTypeEnum stockType, Set items) {
        this.id = id;
        this.message = message;
        this.stockType = stockType;
        this.items = items;
    }
}
