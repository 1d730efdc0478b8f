/*
 * Runs the two-step lookup behind a scanned table code: the code is first resolved to a table
 * response, then that response's tableId loads the table combo list. A loading indicator is shown
 * on subscribe and results are delivered on the main thread. Both the success path and the error
 * path dismiss loading before calling the view. The small mapper and consumer classes in this
 * package call back into the package-private methods here.
 */
package com.sankuai.ng.mobile.table.scanopen;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.common.service.event.BaseEventPresenter;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ng.commonutils.Schedulers;
import com.sankuai.ng.tablemodel.TableDataSource;
import com.sankuai.ng.tablemodel.bean.QrCodeQueryTableResp;
import com.sankuai.ng.tablemodel.model.TableModelImpl;
import com.sankuai.sjst.rms.ls.table.model.TableComboTOList;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;

public class TableScanPresenter extends BaseEventPresenter<TableScanContract.View2> implements TableScanContract.Presenter {

    private TableDataSource tableModel = TableModelImpl.INSTANCE;

    @Override
    public void queryTableByQrCode(String code) {
        tableModel.queryTableIDByQrCode(code)
                .doOnSubscribe(new ShowLoadingConsumer(this))
                .flatMap(new QueryTableMapper(this))
                .observeOn(Schedulers.mainThread())
                .subscribe(new TableListConsumer(this),new TableErrorConsumer(this));
    }

    ObservableSource<TableComboTOList> fetchTableByQrResp(QrCodeQueryTableResp r) throws Exception {
        // A null response becomes an error Observable, so the chain ends on the error path and in
        // the view's queryTableError dialog instead of running the second query.
        if (r == null) {
            return Observable.error(new Exception("桌台二维码查询失败：为空"));
        } else {
            return tableModel.queryTableListByTableId(r.tableId);
        }
    }

    void handleTableList(TableComboTOList r) throws Exception {
        getView().dismissLoading();
        getView().queryTableSuccess(r);
    }

    void handleTableError(Throwable throwable) throws Exception {
        getView().dismissLoading();
        getView().queryTableError(throwable);
    }

    void showLoadingOnSubscribe(Disposable disposable) throws Exception {
        getView().showLoading(ResourceUtils.getString(R.string.table_common_loading));
    }

}
