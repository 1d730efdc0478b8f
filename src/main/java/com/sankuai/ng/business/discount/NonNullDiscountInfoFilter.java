/*
 * Stateless shared predicate that keeps only non-null entities in the stream built by
 * buildOrderDiscountInfo.
 */
package com.sankuai.ng.business.discount;

import com.annimon.stream.function.Predicate;
import com.sankuai.ng.business.discount.common.bean.DiscountInfoEntity;

final class NonNullDiscountInfoFilter implements Predicate<DiscountInfoEntity> {
    /**
     * One shared instance is enough because the predicate holds no state.
     */
    private static final NonNullDiscountInfoFilter INSTANCE = new NonNullDiscountInfoFilter();

    private NonNullDiscountInfoFilter() {
    }

    public static Predicate<DiscountInfoEntity> getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean test(DiscountInfoEntity aTo) {
        return aTo != null;
    }
}
