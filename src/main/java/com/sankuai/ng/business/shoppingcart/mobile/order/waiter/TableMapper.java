/*
 * RxJava mapper bound to one presenter and one TableTO. Each incoming Boolean is passed with both
 * to WaiterOrderDetailPresenter.access$14400, so every emission uses the table captured at
 * construction.
 */
package com.sankuai.ng.business.shoppingcart.mobile.order.waiter;

import com.sankuai.ng.business.table.common.bean.TableTO;

import io.reactivex.functions.Function;

class TableMapper implements Function<Boolean, Object> {
    private final WaiterOrderDetailPresenter owner;
    private final TableTO table;

    public TableMapper(WaiterOrderDetailPresenter owner, TableTO table) {
        this.owner = owner;
        this.table = table;
    }

    @Override
    public Object apply(Boolean aBoolean) {
        return WaiterOrderDetailPresenter.access$14400(owner, table, aBoolean);
    }
}
