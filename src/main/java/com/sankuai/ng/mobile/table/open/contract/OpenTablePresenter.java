/*
 * Opens a table for a waiter: it shows loading, sends a TableReq through TableModelImpl, and on
 * the main thread shows either the opened table or the error. Around the call it reports
 * monitoring events: a GOODS_MENU start metric, then an OPEN_TABLE record with elapsed time and a
 * context map of the table and guest count, and on success a GOODS_MENU end metric after that
 * record.
 */
package com.sankuai.ng.mobile.table.open.contract;

import com.sankuai.ng.business.common.monitor.MonitorManager;
import com.sankuai.ng.business.common.monitor.bean.manage.MetricsReportBuilder;
import com.sankuai.ng.business.common.monitor.bean.manage.bean.OrderMainInfo;
import com.sankuai.ng.business.common.monitor.bean.utls.BizIdHelper;
import com.sankuai.ng.business.table.common.bean.TableTO;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.mvp.BasePresenter;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.network.rx.ApiObserver;
import com.sankuai.ng.common.time.TimeManager;
import com.sankuai.ng.commontools.BusinessContext;
import com.sankuai.ng.commonutils.RxSchedulers;
import com.sankuai.ng.tablemodel.bean.TableReq;
import com.sankuai.ng.tablemodel.model.TableModelImpl;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.disposables.Disposable;

/**
 * Implements OpenWaiterTableContract.Presenter rather than OpenTableContract.Presenter, so its
 * view is OpenWaiterTableContract.View.
 */
public class OpenTablePresenter extends BasePresenter<OpenWaiterTableContract.View> implements OpenWaiterTableContract.Presenter {

    @Override
    public void openTable(final TableTO table, final int customCount, final String manualPickupNo) {
        // Captured before the request so both callbacks compute cost time as end minus start; for
        // example, a start at 1000 ms and an end at 1350 ms report 350.
        final long startTime = TimeManager.getInstance().currentTimeMillis();
        // Shared by the failure and success records as their context; manualPickupNo is not
        // included.
        final Map<String, Object> map = new HashMap<>();
        map.put("table", table);
        map.put("customCount", customCount);
        BizIdHelper.getInstance().refreshBizIdByKey("GOODS_MENU");
        MonitorManager.getInstance().report(MetricsReportBuilder.aMetricsReportBuilder("GOODS_MENU")
                .withAction("M_TABLE_OPEN_START")
                .withDesc("开台开始")
                .build());
        getView().showLoading();

        // Approver and interim auth code are fixed at -1 and default commission is on; only the
        // table, guest count and pickup number come from the caller.
        TableReq req = new TableReq().setTable(table).setApproverId(-1).setCustomCount(customCount).setInterimAuthCode(-1).setManualPickupNo(manualPickupNo).setDefaultCommission(true);

        // Results are observed on the main thread because every callback touches the view.
        TableModelImpl.INSTANCE.openTable(req)
                .observeOn(RxSchedulers.mainThread())
                .subscribe(new ApiObserver<TableTO>() {

                    @Override
                    public void onApiError(ApiException error) {
                        // Loading is dismissed before the error is shown; the failure record uses
                        // the error code as its result and the error message as errMsg, with no
                        // order id.
                        getView().dismissLoading();
                        getView().showError(error);
                        Logger2.e("BasePresenter", "{method = openWaiterTable} ex= " + error.toString());
                        final long endTime = TimeManager.getInstance().currentTimeMillis();
                        OrderMainInfo orderPaymentMainInfo = OrderMainInfo.OrderMainInfoBuilder.anOrderMainInfo()
                                .withAction("OPEN_TABLE")
                                .withBusinessId(BusinessContext.getBusinessId())
                                .withCostTime(endTime - startTime)
                                .withOrderType(1)
                                .withErrMsg(error.getErrorMsg())
                                .withResult(error.getErrorCode())
                                .withDesc("开台")
                                .withContext(map)
                                .build();
                        MonitorManager.getInstance().report(orderPaymentMainInfo);
                    }

                    @Override
                    public void onNext(TableTO tableTO) {
                        onTableOpened(tableTO);
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Registers the subscription with the presenter alongside its other
                        // disposables.
                        addDisposable(disposable);
                    }

                    /**
                     * 开台结束
                     */
                    public void onTableOpened(TableTO result) {
                        // The success record carries the new order id and an empty errMsg, and the
                        // end metric is reported after it.
                        getView().dismissLoading();
                        Logger2.i("BasePresenter", "{method = openWaiterTable} onNext ， tableTO = " + result.toString());
                        final long endTime = TimeManager.getInstance().currentTimeMillis();
                        OrderMainInfo mainInfo = OrderMainInfo.OrderMainInfoBuilder.anOrderMainInfo()
                                .withAction("OPEN_TABLE")
                                .withBusinessId(BusinessContext.getBusinessId())
                                .withOrderId(result.getOrderId())
                                .withCostTime(endTime - startTime)
                                .withOrderType(1)
                                .withErrMsg("")
                                .withDesc("开台")
                                .withContext(map)
                                .build();
                        MonitorManager.getInstance().report(mainInfo);
                        MonitorManager.getInstance().report(MetricsReportBuilder.aMetricsReportBuilder("GOODS_MENU")
                                .withAction("M_TABLE_OPEN_END")
                                .withDesc("开台结束")
                                .build());
                        // A dead view is only logged; showTable is still called.
                        if (!getView().isAlive()) {
                            Logger2.e("BasePresenter", "{method = openWaiterTable, getView.isAlive 为 false}");
                        }
                        getView().showTable(result);
                    }
                });
    }
}
