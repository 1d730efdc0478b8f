/*
 * Guava function that maps each SubOrder through InStoreOrderVoProvider.access$13900, passing
 * along the provider instance captured in create. A new mapper is made for each provider rather
 * than one shared instance.
 */
package com.sankuai.ng.business.order.common.data.vo.provider.instore;

import com.google.common.base.Function;
import com.sankuai.ng.deal.data.sdk.bean.order.SubOrder;

final class SubOrderMapper2 implements Function<SubOrder, Object> {
    private final InStoreOrderVoProvider owner;

    private SubOrderMapper2(InStoreOrderVoProvider owner) {
        this.owner = owner;
    }

    public static Function<SubOrder, Object> create(InStoreOrderVoProvider owner) {
        return new SubOrderMapper2(owner);
    }

    @Override
    public Object apply(SubOrder subOrder) {
        return InStoreOrderVoProvider.access$13900(owner, subOrder);
    }
}
