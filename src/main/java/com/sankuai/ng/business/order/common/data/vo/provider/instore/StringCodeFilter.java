/*
 * Stateless shared Guava predicate over strings whose answer comes entirely from
 * InStoreOrderVoProvider.access$15500; it adds no checks of its own.
 */
package com.sankuai.ng.business.order.common.data.vo.provider.instore;

import com.google.common.base.Predicate;

final class StringCodeFilter implements Predicate<String> {
    private static final StringCodeFilter INSTANCE = new StringCodeFilter();

    private StringCodeFilter() {
    }

    public static Predicate<String> getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean apply(String s) {
        return InStoreOrderVoProvider.access$15500(s);
    }
}
