/*
 * Stateless shared Guava predicate over strings whose answer comes entirely from
 * InStoreOrderVoProvider.access$14200; it adds no checks of its own.
 */
package com.sankuai.ng.business.order.common.data.vo.provider.instore;

import com.google.common.base.Predicate;

final class StringValueFilter implements Predicate<String> {
    private static final StringValueFilter INSTANCE = new StringValueFilter();

    private StringValueFilter() {
    }

    public static Predicate<String> getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean apply(String s) {
        return InStoreOrderVoProvider.access$14200(s);
    }
}
