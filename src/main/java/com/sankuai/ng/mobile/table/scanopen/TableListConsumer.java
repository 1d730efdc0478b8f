/*
 * Success callback of the table query chain; it passes each table list to
 * TableScanPresenter.handleTableList, which dismisses loading and notifies the view.
 */
package com.sankuai.ng.mobile.table.scanopen;

import com.sankuai.sjst.rms.ls.table.model.TableComboTOList;

import io.reactivex.functions.Consumer;

class TableListConsumer implements Consumer<TableComboTOList> {
    private final TableScanPresenter presenter;

    public TableListConsumer (TableScanPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(TableComboTOList r) throws Exception {
        presenter.handleTableList(r);
    }
}
