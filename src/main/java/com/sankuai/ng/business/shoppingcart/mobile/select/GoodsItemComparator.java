/*
 * Orders BatchSelectGoodsItems by their goods, through SelectGoodsActivity.compareGoods.
 */
package com.sankuai.ng.business.shoppingcart.mobile.select;

import com.sankuai.ng.business.shoppingcart.mobile.cart.bean.BatchSelectGoodsItem;

import java.util.Comparator;

class GoodsItemComparator implements Comparator {
    public static final GoodsItemComparator INSTANCE = new GoodsItemComparator();

    public GoodsItemComparator() {
    }

    @Override
    public int compare(Object o1, Object o2) {
        // Casts both arguments and returns SelectGoodsActivity.compareGoodsItems unchanged, so the
        // sort order is set entirely there. Because the Comparator is raw, a wrong element type
        // fails only at runtime.
        return SelectGoodsActivity.compareGoodsItems((BatchSelectGoodsItem) o1, (BatchSelectGoodsItem) o2);
    }
}
