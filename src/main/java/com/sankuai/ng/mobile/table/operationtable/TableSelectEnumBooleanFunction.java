/*
 * Fixes an operation kind and a source table; apply casts the incoming value to Boolean and
 * returns processor.loadMergeCandidates called with the kind, the table and that flag.
 */
package com.sankuai.ng.mobile.table.operationtable;

import com.sankuai.ng.business.table.common.TableSelectEnum;
import com.sankuai.ng.business.table.common.bean.TableTO;

import io.reactivex.functions.Function;

class TableSelectEnumBooleanFunction implements Function {
    private final TableOperationProcessor processor;
    private final TableSelectEnum selectEnum;
    private final TableTO table;

    public TableSelectEnumBooleanFunction(TableOperationProcessor processor, TableSelectEnum selectEnum, TableTO table) {
        this.processor = processor;
        this.selectEnum = selectEnum;
        this.table = table;
    }

    @Override
    public Object apply(Object value) {
        return processor.loadMergeCandidates(this.selectEnum, this.table, (Boolean) value);
    }
}
