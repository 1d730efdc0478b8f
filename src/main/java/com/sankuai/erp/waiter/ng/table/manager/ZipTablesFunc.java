/*
 * Zip combiner for start: it takes the sorted selectable areas first and the selected table IDs
 * second, matching the order of the observables in the zip call, and returns the presenter's area
 * and table item pair that ShowResultAction then displays.
 */
package com.sankuai.erp.waiter.ng.table.manager;

import com.sankuai.sjst.rms.ls.table.model.AreaTables;

import java.util.List;

import rx.functions.Func2;

public final class ZipTablesFunc implements Func2 {
    public ZipTablesFunc(TableManagerPresenter presenter) {
        this.presenter = presenter;
    }

    private final TableManagerPresenter presenter;

    @Override
    public Object call(Object selectableAreaTables, Object selectedTableIds) {
        return presenter.buildTableAndSelection((List<AreaTables>) selectableAreaTables, (List<Integer>) selectedTableIds);
    }
}
