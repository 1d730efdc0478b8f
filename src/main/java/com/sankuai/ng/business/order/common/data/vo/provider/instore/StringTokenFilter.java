/*
 * Stateless shared Guava predicate over strings whose answer comes entirely from
 * InStoreOrderVoProvider.access$14500; it adds no checks of its own.
 */
package com.sankuai.ng.business.order.common.data.vo.provider.instore;

import com.google.common.base.Predicate;

final class StringTokenFilter implements Predicate<String> {
    private static final StringTokenFilter INSTANCE = new StringTokenFilter();

    private StringTokenFilter() {
    }

    public static Predicate<String> getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean apply(String s) {
        return InStoreOrderVoProvider.access$14500(s);
    }
}
