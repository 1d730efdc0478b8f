/*
 * Tests a sub-order against a split result and accepts it when that result reports the sub-order's
 * table as not changed.
 */
package com.sankuai.sjst.rms.ls.order.service;

import com.google.common.base.Predicate;
import com.sankuai.sjst.rms.ls.order.domain.SubOrderDO;

public class OrderTableService$15 implements Predicate<SubOrderDO> {
    final com.sankuai.sjst.rms.ls.order.service.OrderTableService orderTableService;
    /**
     * This is set once at construction, so every apply call checks against the same split result.
     */
    final OrderTableService.SplitUpdateUnionTables splitResult;

    OrderTableService$15(OrderTableService orderTableService, OrderTableService.SplitUpdateUnionTables splitResult) {
        this.orderTableService = orderTableService;
        this.splitResult = splitResult;
    }

    @Override
    public boolean apply(SubOrderDO subOrder) {
        // Only the table id from the sub-order's base is consulted. A null base throws
        // NullPointerException.
        return splitResult.isNotChanged(subOrder.getBase().getTableId());
    }
}
