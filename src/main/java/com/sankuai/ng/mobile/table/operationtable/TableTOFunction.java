/*
 * Binds the first table; apply casts the incoming value to a second TableTO and returns
 * processor.transferWithConfirm for the stored table and that one.
 */
package com.sankuai.ng.mobile.table.operationtable;

import com.sankuai.ng.business.table.common.bean.TableTO;

import io.reactivex.functions.Function;

class TableTOFunction implements Function {
    private final TableOperationProcessor processor;
    private final TableTO table;

    public TableTOFunction(TableOperationProcessor processor, TableTO table) {
        this.processor = processor;
        this.table = table;
    }

    @Override
    public Object apply(Object value) {
        return processor.transferWithConfirm(this.table, (TableTO) value);
    }
}
