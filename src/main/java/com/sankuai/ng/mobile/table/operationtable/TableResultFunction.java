/*
 * Stateless mapper shared through INSTANCE that casts each value to TableResult and maps it
 * through TableOperationProcessor.extractTableTO.
 */
package com.sankuai.ng.mobile.table.operationtable;

import com.sankuai.ng.business.table.common.bean.TableResult;

import io.reactivex.functions.Function;

class TableResultFunction implements Function {
    public static final TableResultFunction INSTANCE = new TableResultFunction();

    public TableResultFunction() {}

    @Override
    public Object apply(Object value) {
        return TableOperationProcessor.extractTableTO((TableResult) value);
    }
}
