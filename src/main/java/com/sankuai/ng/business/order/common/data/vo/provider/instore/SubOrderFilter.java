/*
 * Stateless shared Guava predicate on SubOrder that returns InStoreOrderVoProvider.access$14300
 * for each child order unchanged, so all selection rules live in that provider method.
 */
package com.sankuai.ng.business.order.common.data.vo.provider.instore;

import com.google.common.base.Predicate;
import com.sankuai.ng.deal.data.sdk.bean.order.SubOrder;

final class SubOrderFilter implements Predicate<SubOrder> {
    private static final SubOrderFilter INSTANCE = new SubOrderFilter();

    private SubOrderFilter() {
    }

    public static Predicate<SubOrder> getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean apply(SubOrder child) {
        return InStoreOrderVoProvider.access$14300(child);
    }
}
