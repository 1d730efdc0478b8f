/*
 * A shared, stateless BiConsumer that adds a CartItem to a LinkedHashMap keyed by Long by passing
 * both to BaseDiscountDelegate.addItemToMap, so a stream collect can reuse one instance instead of
 * a new lambda.
 */
package com.sankuai.ng.business.discount.delegates;

import com.annimon.stream.function.BiConsumer;
import com.sankuai.ng.business.shoppingcart.vo.CartItem;

import java.util.LinkedHashMap;

final class LinkedMapAccumulator
    implements BiConsumer<LinkedHashMap<Long, CartItem>, CartItem> {
    private static final LinkedMapAccumulator INSTANCE = new LinkedMapAccumulator();

    private LinkedMapAccumulator() { }

    public static BiConsumer<LinkedHashMap<Long, CartItem>, CartItem> getInstance() {
        return INSTANCE;
    }

    @Override
    public void accept(LinkedHashMap<Long, CartItem> map, CartItem item) {
        BaseDiscountDelegate.addItemToMap(map, item);
    }
}
