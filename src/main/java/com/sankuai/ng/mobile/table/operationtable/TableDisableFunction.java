/*
 * Holds only a table; apply casts the incoming value to Boolean and returns the static
 * TableOperationProcessor.passTable for that table and flag.
 */
package com.sankuai.ng.mobile.table.operationtable;

import com.sankuai.ng.business.table.common.bean.TableTO;

import io.reactivex.functions.Function;

class TableDisableFunction implements Function {
    private final TableTO table;

    public TableDisableFunction(TableTO table) {
        this.table = table;
    }

    @Override
    public Object apply(Object value) throws Exception {
        return TableOperationProcessor.passTable(this.table, (Boolean) value);
    }
}
