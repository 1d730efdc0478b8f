/*
 * Entry action for LongSparseArrayUtils iteration that forwards each entry's key index, SKU id and
 * stock quantity to SellingOffManager.checkSkuStock, along with the seen-SKU set, dish list,
 * current dish and iterator fixed at construction. Keys must be Long and values Double, or the
 * casts throw ClassCastException.
 */
package com.sankuai.erp.waiter.ng.dish.stock;

import com.sankuai.erp.waiter.ng.order.bean.OrderDishBean;
import com.sankuai.erp.waiter.ng.tech.util.LongSparseArrayUtils;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

/**
 * 估清SKU遍历回调.
 */
public final class SellingOffCallback implements LongSparseArrayUtils.IndexedEntryAction {

    private final SellingOffManager sellingOffManager;
    private final HashSet seenSkus;
    private final List dishes;
    private final OrderDishBean dish;
    private final Iterator iterator;

    public SellingOffCallback(SellingOffManager sellingOffManager, HashSet seenSkus, List dishes, OrderDishBean dish, Iterator iterator) {
        this.sellingOffManager = sellingOffManager;
        this.seenSkus = seenSkus;
        this.dishes = dishes;
        this.dish = dish;
        this.iterator = iterator;
    }

    @Override
    public void onEntry(int keyIndex, Object skuId, Object stockQuantity) {
        sellingOffManager.checkSkuStock(seenSkus, dishes, dish, iterator, keyIndex, (Long) skuId, (Double) stockQuantity);
    }
}
