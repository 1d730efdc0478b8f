/*
 * Stateless shared Guava function that maps a SubOrder to the Object returned by
 * InStoreOrderVoProvider.access$14400. The declared Object type hides that method's real return
 * type.
 */
package com.sankuai.ng.business.order.common.data.vo.provider.instore;

import com.google.common.base.Function;
import com.sankuai.ng.deal.data.sdk.bean.order.SubOrder;

final class SubOrderExtractor implements Function<SubOrder, Object> {
    private static final SubOrderExtractor INSTANCE = new SubOrderExtractor();

    private SubOrderExtractor() {
    }

    public static Function<SubOrder, Object> getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(SubOrder subOrder) {
        return InStoreOrderVoProvider.access$14400(subOrder);
    }
}
