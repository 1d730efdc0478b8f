/*
 * Routes a counted and filtered update list into TableAdapter.wrapUpdatedList as a one-item
 * Observable.
 */
package com.sankuai.ng.mobile.table;

import com.sankuai.ng.business.table.common.bean.BaseTableObject;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.List;

class UpdatedTablesFunc implements Function<List<BaseTableObject>, ObservableSource<List<BaseTableObject>>> {

    static final UpdatedTablesFunc INSTANCE = new UpdatedTablesFunc();

    @Override
    public ObservableSource<List<BaseTableObject>> apply(List<BaseTableObject> list) throws Exception {
        return TableAdapter.wrapUpdatedList(list);
    }
}
