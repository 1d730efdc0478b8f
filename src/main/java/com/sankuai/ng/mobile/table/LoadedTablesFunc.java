/*
 * Routes a filtered cached list into TableAdapter.wrapLoadedList as a one-item Observable.
 */
package com.sankuai.ng.mobile.table;

import com.sankuai.ng.business.table.common.bean.BaseTableObject;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.List;

class LoadedTablesFunc implements Function<List<BaseTableObject>, ObservableSource<List<BaseTableObject>>> {

    /**
     * Holds no state, so one shared instance can serve every stream that needs it.
     */
    static final LoadedTablesFunc INSTANCE = new LoadedTablesFunc();

    @Override
    public ObservableSource<List<BaseTableObject>> apply(List<BaseTableObject> list) throws Exception {
        // Delegates to the static TableAdapter.wrapLoadedList and adds no logic, so any change to
        // what the stream emits belongs there.
        return TableAdapter.wrapLoadedList(list);
    }
}
