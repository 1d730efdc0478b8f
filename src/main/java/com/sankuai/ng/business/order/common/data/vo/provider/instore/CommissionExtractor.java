/*
 * Stateless shared Guava function that maps a CommissionStaff to whatever
 * InStoreOrderVoProvider.access$15300 returns. The declared Object type hides that method's real
 * return type from callers.
 */
package com.sankuai.ng.business.order.common.data.vo.provider.instore;

import com.google.common.base.Function;
import com.sankuai.ng.config.sdk.commission.CommissionStaff;

final class CommissionExtractor implements Function<CommissionStaff, Object> {

    private static final CommissionExtractor INSTANCE = new CommissionExtractor();

    private CommissionExtractor() {
    }

    public static Function<CommissionStaff, Object> getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(CommissionStaff commissionStaff) {
        return InStoreOrderVoProvider.access$15300(commissionStaff);
    }
}
