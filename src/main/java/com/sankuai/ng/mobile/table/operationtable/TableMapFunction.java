/*
 * Binds a table to the processor's transfer-result handling: apply casts the incoming value to a
 * Pair and returns processor.handleTransferResult for the table and that pair.
 */
package com.sankuai.ng.mobile.table.operationtable;

import com.sankuai.ng.business.table.common.bean.TableTO;
import com.sankuai.ng.commonutils.Pair;

import io.reactivex.functions.Function;

class TableMapFunction implements Function {
    private final TableOperationProcessor processor;
    private final TableTO table;

    public TableMapFunction(TableOperationProcessor processor, TableTO table) {
        this.processor = processor;
        this.table = table;
    }

    @Override
    public Object apply(Object value) {
        return processor.handleTransferResult(this.table, (Pair) value);
    }
}
