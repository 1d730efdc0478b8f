/*
 * Casts each incoming value to a TableTO and returns processor.queryTransferTargets for that
 * table.
 */
package com.sankuai.ng.mobile.table.operationtable;

import com.sankuai.ng.business.table.common.bean.TableTO;

import io.reactivex.functions.Function;

class TableSingleFunction implements Function {
    private final TableOperationProcessor processor;

    public TableSingleFunction(TableOperationProcessor processor) {
        this.processor = processor;
    }

    @Override
    public Object apply(Object value) {
        return processor.queryTransferTargets((TableTO) value);
    }
}
