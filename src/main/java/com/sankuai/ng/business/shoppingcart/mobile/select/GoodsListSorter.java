/*
 * Sorts one group's item list in place, through SelectGoodsActivity.sortGoodsList.
 */
package com.sankuai.ng.business.shoppingcart.mobile.select;

import com.annimon.stream.function.Consumer;

import java.util.List;

class GoodsListSorter implements Consumer {
    public static final GoodsListSorter INSTANCE = new GoodsListSorter();

    public GoodsListSorter() {
    }

    @Override
    public void accept(Object obj) {
        SelectGoodsActivity.sortGoods((List) obj);
    }
}
