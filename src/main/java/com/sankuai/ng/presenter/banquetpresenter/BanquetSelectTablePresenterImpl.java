/*
 * Starts the banquet table selection load. It shows loading and queries areas from the shared
 * table model, then hands the main-thread result to AreasObserver, which updates this presenter's
 * view.
 */
package com.sankuai.ng.presenter.banquetpresenter;

import com.sankuai.ng.common.mvp.BasePresenter;
import com.sankuai.ng.commonutils.Schedulers;
import com.sankuai.ng.tablemodel.TableDataSource;
import com.sankuai.ng.tablemodel.model.TableModelImpl;

public class BanquetSelectTablePresenterImpl extends BasePresenter<BanquetSelectTableContract.View2>
        implements BanquetSelectTableContract.Presenter {
    private static final String TAG = "BanquetSelectTablePresenterImpl";

    protected TableDataSource tableModel = TableModelImpl.INSTANCE;

    @Override
    public void loadTables() {
        getView().showLoading();
        tableModel.getTablesOfTheArea("").observeOn(Schedulers.mainThread()).subscribe(new AreasObserver(this));
    }
}
