/*
 * Holds only a table; apply casts the incoming value to Boolean and returns the static
 * TableOperationProcessor.passTableIfTrue for that table and flag.
 */
package com.sankuai.ng.mobile.table.operationtable;

import com.sankuai.ng.business.table.common.bean.TableTO;

import io.reactivex.functions.Function;

class TableEnableFunction implements Function {
    private final TableTO table;

    public TableEnableFunction(TableTO table) {
        this.table = table;
    }

    @Override
    public Object apply(Object value) throws Exception {
        return TableOperationProcessor.passTableIfTrue(this.table, (Boolean) value);
    }
}
