/*
 * Guava predicate that keeps the commissions OrderGoodsUtils2.matchesCommissionId pairs with the
 * id fixed by of; the id is passed on unchecked, so it may be null.
 */
package com.sankuai.ng.business.order.utils;

import com.sankuai.ng.config.sdk.commission.Commission;

final class CommissionIdFilter implements com.google.common.base.Predicate<Commission> {

    private final Long id;

    private CommissionIdFilter(Long id) {
        this.id = id;
    }

    public static com.google.common.base.Predicate<Commission> of(Long id) {
        return new CommissionIdFilter(id);
    }

    @Override
    public boolean apply(Commission commission) {
        return OrderGoodsUtils2.matchesCommissionId(id, commission);
    }
}
