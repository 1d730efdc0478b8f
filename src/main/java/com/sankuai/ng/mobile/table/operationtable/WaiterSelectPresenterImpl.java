/*
 * Loads the candidate tables for a table operation and pushes them to the view. loadSelectedTables
 * shows loading and asks the shared table model for the tables a waiter may pick for the given
 * operation and source table. It subscribes on Schedulers.subscribeScheduler(). Each emitted list
 * dismisses loading and goes to the view's setTables; an error dismisses loading, is logged and
 * shows its message as a toast.
 */
package com.sankuai.ng.mobile.table.operationtable;

import com.sankuai.ng.business.table.common.TableSelectEnum;
import com.sankuai.ng.business.table.common.bean.TableTO;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.mvp.BasePresenter;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.network.rx.ApiObserver;
import com.sankuai.ng.commonutils.Schedulers;
import com.sankuai.ng.tablemodel.TableDataSource;
import com.sankuai.ng.tablemodel.model.TableModelImpl;

import java.util.List;

import io.reactivex.disposables.Disposable;

public class WaiterSelectPresenterImpl extends BasePresenter<WaiterSelectContract.View>
        implements WaiterSelectContract.Presenter {
    private static final String TAG = "WaiterSelectPresenterImpl";

    private TableDataSource tableModel;

    {
        // Every presenter instance reads from the single TableModelImpl.INSTANCE.
        tableModel = TableModelImpl.INSTANCE;
    }

    @Override
    public void loadSelectedTables(TableSelectEnum tableOperation, long tableId, String tableName) {
        // Loading is shown before subscribing and hidden again in both onNext and onError.
        getView().showLoading();
        tableModel.queryWaiterOperationTables(tableOperation, tableId, tableName)
                .subscribeOn(Schedulers.subscribeScheduler())
                .subscribe(new ApiObserver() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(Object o) {
                        // The observer is untyped, so the value is cast to a list of TableTO; any
                        // other type throws here.
                        handleTables((List<TableTO>) o);
                    }


                    @Override
                    public void onApiError(ApiException e) {
                        WaiterSelectPresenterImpl.this.getView().dismissLoading();
                        Logger2.error(TAG, "{method = loadSelectedTablesByTableSelectEnum --> onError : }" + e);
                        WaiterSelectPresenterImpl.this.getView().showToast(e.getErrorMsg());
                    }

                    public void handleTables(List<TableTO> tableTOs) {
                        WaiterSelectPresenterImpl.this.getView().dismissLoading();
                        Logger2.info(TAG, "{method = loadSelectedTablesByTableSelectEnum --> onNext : }" + tableTOs);
                        WaiterSelectPresenterImpl.this.getView().setTables(tableTOs);
                    }
                });
    }
}
