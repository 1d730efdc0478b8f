/*
 * 点菜行的金额：扣除赠送时取优惠后的小计，否则取原价小计（分）。
 */
package com.sankuai.ng.deal.common.sdk.calculate;

import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;

public final class GoodsCalculator {

    private GoodsCalculator() {
    }

    /**
     * A null line counts as 0, so callers summing a list need no null check. Example: original
     * subtotal 3000 and discounted subtotal 2400 give 2400 when deductGift is true and 3000 when
     * it is false.
     */
    public static long getAmount(IGoods goods, boolean deductGift) {
        if (goods == null) {
            return 0L;
        }
        return deductGift ? goods.getTotalPrice() : goods.getOriginalTotalPrice();
    }
}
