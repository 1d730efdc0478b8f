/*
 * 库存数量的哨兵值：未设置的数量（StockConstants.NO_SET，小于 0）即不限量。
 */
package com.sankuai.sjst.rms.ls.goods.util;

import com.sankuai.sjst.rms.ls.goods.content.StockConstants;

public final class StockQuantityUtil {

    public static final double UNLIMIT_QUANTITY = StockConstants.NO_SET;

    private StockQuantityUtil() {
    }

    /**
     * Any negative amount counts, not just UNLIMIT_QUANTITY: -1 and -0.5 are unlimited, while 0 is
     * a limited quantity.
     */
    public static boolean isUnlimitQuantity(double quantity) {
        return quantity < 0;
    }
}
