/*
 * Untyped RxJava mapping function tied to one fragment and one table. It casts each input to
 * Boolean, so any other input type throws ClassCastException, and returns whatever
 * TableMainFragment.access$14500 returns.
 */
package com.sankuai.ng.mobile.table;

import com.sankuai.ng.business.table.common.bean.TableTO;

import io.reactivex.functions.Function;

class TableRefreshFunction implements Function {
    private final TableMainFragment tableItems;
    private final TableTO tableTO;

    public TableRefreshFunction(final TableMainFragment tableItems, final TableTO tableTO) {
        this.tableItems = tableItems;
        this.tableTO = tableTO;
    }

    @Override
    public Object apply(final Object value) {
        return TableMainFragment.access$14500(this.tableItems, this.tableTO, (Boolean) value);
    }
}
