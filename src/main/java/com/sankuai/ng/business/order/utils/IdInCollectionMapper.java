/*
 * Guava function that maps an id to whether OrderGoodsUtils2.containsId finds it in the collection
 * given to of; that collection reference is stored as given, not copied.
 */
package com.sankuai.ng.business.order.utils;

import java.util.Collection;

final class IdInCollectionMapper implements com.google.common.base.Function<Long, Boolean> {

    private final Collection<Long> collection;

    private IdInCollectionMapper(Collection<Long> collection) {
        this.collection = collection;
    }

    public static com.google.common.base.Function<Long, Boolean> of(Collection<Long> collection) {
        return new IdInCollectionMapper(collection);
    }

    @Override
    public Boolean apply(Long id) {
        return OrderGoodsUtils2.containsId(collection, id);
    }
}
