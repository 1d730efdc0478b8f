/*
 * Binds a table; apply casts the incoming value to a Pair and returns processor.handleMergeResult
 * for the stored table and that pair.
 */
package com.sankuai.ng.mobile.table.operationtable;

import com.sankuai.ng.business.table.common.bean.TableTO;
import com.sankuai.ng.commonutils.Pair;

import io.reactivex.functions.Function;

class TableResultMapper implements Function {
    private final TableOperationProcessor processor;
    private final TableTO table;

    public TableResultMapper(TableOperationProcessor processor, TableTO table) {
        this.processor = processor;
        this.table = table;
    }

    @Override
    public Object apply(Object value) {
        return processor.handleMergeResult(this.table, (Pair) value);
    }
}
