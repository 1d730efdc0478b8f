/*
 * RxJava consumer of Booleans that captures a presenter, a TableTO, an order index and a parameter
 * map when built. Each value is handed with all four to WaiterOrderDetailPresenter.access$16400.
 * The map is held by reference, so later changes to it are visible in later calls.
 */
package com.sankuai.ng.business.shoppingcart.mobile.order.waiter;

import com.sankuai.ng.business.table.common.bean.TableTO;

import java.util.Map;

import io.reactivex.functions.Consumer;

class TableOrderConsumer implements Consumer<Boolean> {
    private final WaiterOrderDetailPresenter owner;
    private final TableTO table;
    private final int orderIndex;
    private final Map params;

    public TableOrderConsumer(WaiterOrderDetailPresenter owner, TableTO table, int orderIndex, Map params) {
        this.owner = owner;
        this.table = table;
        this.orderIndex = orderIndex;
        this.params = params;
    }

    @Override
    public void accept(Boolean aBoolean) throws Exception {
        WaiterOrderDetailPresenter.access$16400(owner, table, orderIndex, params, aBoolean);
    }
}
