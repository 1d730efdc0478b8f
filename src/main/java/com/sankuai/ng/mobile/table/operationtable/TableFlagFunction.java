/*
 * Binds a table; apply casts the incoming value to Boolean and returns
 * processor.cancelTableWithLoading for that table and flag, letting any exception propagate.
 */
package com.sankuai.ng.mobile.table.operationtable;

import com.sankuai.ng.business.table.common.bean.TableTO;

import io.reactivex.functions.Function;

class TableFlagFunction implements Function {
    private final TableOperationProcessor processor;
    private final TableTO table;

    public TableFlagFunction(TableOperationProcessor processor, TableTO table) {
        this.processor = processor;
        this.table = table;
    }

    @Override
    public Object apply(Object value) throws Exception {
        return processor.cancelTableWithLoading(this.table, (Boolean) value);
    }
}
