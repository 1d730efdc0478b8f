/*
 * Holds a table and a list; apply casts the incoming value to Boolean and returns
 * processor.continueWithList called with the table, the list and that flag.
 */
package com.sankuai.ng.mobile.table.operationtable;

import com.sankuai.ng.business.table.common.bean.TableTO;

import java.util.List;

import io.reactivex.functions.Function;

class TableListCheckFunction implements Function {
    private final TableOperationProcessor processor;
    private final TableTO table;
    private final List tables;

    public TableListCheckFunction(TableOperationProcessor processor, TableTO table, List tables) {
        this.processor = processor;
        this.table = table;
        this.tables = tables;
    }

    @Override
    public Object apply(Object value) {
        return processor.continueWithList(this.table, this.tables, (Boolean) value);
    }
}
