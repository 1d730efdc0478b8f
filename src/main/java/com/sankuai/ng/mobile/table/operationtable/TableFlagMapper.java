/*
 * Binds a table; apply casts the incoming value to Boolean and returns processor.passTableOnly for
 * that table and flag, letting exceptions propagate.
 */
package com.sankuai.ng.mobile.table.operationtable;

import com.sankuai.ng.business.table.common.bean.TableTO;

import io.reactivex.functions.Function;

class TableFlagMapper implements Function {
    private final TableOperationProcessor processor;
    private final TableTO table;

    public TableFlagMapper(TableOperationProcessor processor, TableTO table) {
        this.processor = processor;
        this.table = table;
    }

    @Override
    public Object apply(Object value) throws Exception {
        return processor.passTableOnly(this.table, (Boolean) value);
    }
}
