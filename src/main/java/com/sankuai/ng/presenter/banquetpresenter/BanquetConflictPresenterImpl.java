/*
 * Drives the banquet conflict screen. It loads reservation details for the given ids and shows
 * them, and it opens a table. Before opening, it checks the OPEN_TABLE permission and, if that is
 * missing, asks for authorization and continues only when it is granted. Network results are
 * switched to the main thread before the view is touched. Errors are logged and shown using the
 * ApiException's message.
 */
package com.sankuai.ng.presenter.banquetpresenter;

import com.sankuai.ng.business.deposit.common.interfaces.DepositInfo;
import com.sankuai.ng.business.table.common.bean.ReservationDetailTO;
import com.sankuai.ng.business.table.common.bean.TableTO;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.mvp.BasePresenter;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.network.rx.ApiObserver;
import com.sankuai.ng.commonutils.Schedulers;
import com.sankuai.ng.permission.AuthResult;
import com.sankuai.ng.permission.PermissionChecker2;
import com.sankuai.ng.permission.Permissions;
import com.sankuai.ng.tablemodel.TableDataSource;
import com.sankuai.ng.tablemodel.bean.DeductStaff;
import com.sankuai.ng.tablemodel.model.TableModelImpl;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class BanquetConflictPresenterImpl extends BasePresenter<BanquetConflictContract.View> implements BanquetConflictContract.Presenter {
    private static final String TAG = "BanquetConflictPresenterImpl";
    /**
     * Every presenter here shares the single TableModelImpl instance rather than owning its own
     * model.
     */
    private TableDataSource tableModel = TableModelImpl.INSTANCE;

    @Override
    public void loadBanquetConflictInfo(List<String> reservationIds) {
        // Results are moved to the main thread because both callbacks call view methods directly.
        tableModel.queryReservationDetail(reservationIds).observeOn(Schedulers.mainThread())
                .subscribe(new ApiObserver<List<ReservationDetailTO>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<ReservationDetailTO> reservationDetailTOS) {
                        Logger2.info(TAG, "{method = loadBanquetConflictInfo:reservationDetailTOS = }" + reservationDetailTOS);
                        // The list is passed to the view as received, with no filtering or empty
                        // check; an empty list is simply shown as no conflicts.
                        getView().showConflicts(reservationDetailTOS);
                    }

                    @Override
                    public void onApiError(ApiException ex) {
                        Logger2.error(TAG, "{method = loadBanquetConflictInfo:onError = }" + ex.getErrorMsg());
                        getView().showMessage(ex.getErrorMsg());
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });

    }

    /**
     * All parameters are final because the anonymous auth observer below captures them to replay
     * the open call after authorization.
     */
    @Override
    public void openTable(final TableTO table, final List<DeductStaff> deductStaff, final
    int newGuestNum,
                          final long openTime, final String remark, final DepositInfo depositInfo) {
        // With the permission already granted, the table opens at once. Otherwise a fresh checker
        // for the same permission requests authorization, and the open only happens inside the
        // async callback.
        if (PermissionChecker2.check(Permissions.Table.OPEN_TABLE).hasPermission()) {
            doOpenTable(table, deductStaff, newGuestNum, openTime, remark, depositInfo);
        } else {
            PermissionChecker2.check(Permissions.Table.OPEN_TABLE).requestAuth()
                    .subscribe(new SingleObserver<AuthResult>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onSuccess(AuthResult authResult) {
                            handleAuthResult(authResult);
                        }

                        @Override
                        public void onError(Throwable ex) {
                            // A failed authorization request shows the throwable's message as a
                            // toast. This differs from network errors, which use showMessage.
                            getView().showToast(ex.getMessage());
                            Logger2.error(TAG, "{method = openTable onError} ex=" + ex.getMessage());
                        }

                        public void handleAuthResult(AuthResult authResult) {
                            // A denied authorization is only logged; the view gets no message and
                            // the table is not opened.
                            if (authResult.isAuthorized()) {
                                Logger2.info(TAG, "{method = openTable onSuccess} isAuthorized: 开台授权成功");
                                doOpenTable(table, deductStaff,
                                        newGuestNum, openTime, remark, depositInfo);
                            } else {
                                Logger2.info(TAG, "{method = openTable onSuccess} isAuthorized: 开台授权失败");
                            }
                        }
                    });
        }
    }

    private void doOpenTable(TableTO table, List<DeductStaff> deductStaff, int newGuestNum,
                             long openTime, String remark, DepositInfo depositInfo) {
        // Loading is shown before the request and dismissed in both onNext and onError, so every
        // outcome clears the spinner.
        getView().showLoading();
        // The last three arguments are always -1, -1 and null from this presenter; only the values
        // taken from the caller vary.
        tableModel.openTable(table, deductStaff, newGuestNum, openTime, remark, depositInfo, -1, -1, null)
                .observeOn(Schedulers.mainThread())
                .subscribe(new ApiObserver<TableTO>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(TableTO tableTO) {
                        Logger2.info(TAG, "{method = doOpenTable} tableTO = " + tableTO.toString());
                        getView().dismissLoading();
                        // The view receives the opened table as returned by the model, after the
                        // spinner has been dismissed.
                        getView().onTableOpened(tableTO);
                    }

                    @Override
                    public void onApiError(ApiException e) {
                        getView().dismissLoading();
                        getView().showMessage(e.getErrorMsg());
                        Logger2.error(TAG, "{method = doOpenTable} ex= " + e.toString());
                    }
                });
    }
}
