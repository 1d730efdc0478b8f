/*
 * flatMap step of the table query chain: each QR lookup response is passed to
 * TableScanPresenter.fetchTableByQrResp, and the source that method returns replaces the response
 * in the stream.
 */
package com.sankuai.ng.mobile.table.scanopen;

import com.sankuai.ng.tablemodel.bean.QrCodeQueryTableResp;
import com.sankuai.sjst.rms.ls.table.model.TableComboTOList;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

class QueryTableMapper implements Function<QrCodeQueryTableResp, ObservableSource<TableComboTOList>> {
    private final TableScanPresenter presenter;

    public QueryTableMapper (TableScanPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public ObservableSource<TableComboTOList> apply(QrCodeQueryTableResp r) throws Exception {
       return presenter.fetchTableByQrResp(r);
    }
}
