/*
 * Fixes an action type plus a source and a target table. apply casts the incoming value to Boolean
 * and passes it with those three to processor.dispatchTableAction, returning whatever that call
 * produces.
 */
package com.sankuai.ng.mobile.table.operationtable;

import com.sankuai.ng.business.table.common.bean.TableTO;

import io.reactivex.functions.Function;

class TableIndexBooleanFunction implements Function {
    private final TableOperationProcessor processor;
    private final int actionType;
    private final TableTO sourceTable;
    private final TableTO targetTable;

    public TableIndexBooleanFunction(TableOperationProcessor processor, int actionType, TableTO sourceTable, TableTO targetTable) {
        this.processor = processor;
        this.actionType = actionType;
        this.sourceTable = sourceTable;
        this.targetTable = targetTable;
    }

    @Override
    public Object apply(Object value) {
        return processor.dispatchTableAction(this.actionType, this.sourceTable, this.targetTable, (Boolean) value);
    }
}
