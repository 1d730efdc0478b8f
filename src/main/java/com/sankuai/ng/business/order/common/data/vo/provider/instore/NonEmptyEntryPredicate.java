/*
 * Stateless stream predicate, shared as one instance, that passes a Map.Entry only when its value
 * is a non-empty collection.
 */
package com.sankuai.ng.business.order.common.data.vo.provider.instore;

import com.annimon.stream.function.Predicate;
import com.sankuai.ng.commonutils.CollectionUtils2;

import java.util.Collection;
import java.util.Map;

/**
 * 判断列表不为空
 */
final class NonEmptyEntryPredicate implements Predicate {
    private static final NonEmptyEntryPredicate INSTANCE = new NonEmptyEntryPredicate();

    private NonEmptyEntryPredicate() {
    }

    public static Predicate getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean test(Object value) {
        // Keeping empty lists out matters because RefundEntryMapper reads get(0) of each entry's
        // list.
        return !CollectionUtils2.isEmpty((Collection<?>)((Map.Entry)value).getValue());
    }
}
