/*
 * Loads the tables a waiter is bound to and drives a table-floor view, and passes table actions
 * (clearing, transferring, merging, unlocking, reservation lookup) to the shared table model.
 * Every reload goes through getLsOrder. Depending on a remote config flag, getLsOrder either hands
 * the request to a throttler or calls requestTables at once. The throttler's output stream is
 * subscribed in the constructor and also ends in requestTables. onPause is the common reload call:
 * action callbacks, websocket messages and config updates all use it. currentTableBaseId is set by
 * a long-press on a table with sub-tables, and each reload reads it to redraw that table's
 * sub-table list with fresh data.
 */
package com.sankuai.ng.mobile.table;

import android.util.Pair;
import android.view.View;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.common.horn.HornConfigCenter;
import com.sankuai.ng.business.common.service.IAppModeService;
import com.sankuai.ng.business.common.service.event.BaseEventPresenter;
import com.sankuai.ng.business.common.util.PermissionChecker2;
import com.sankuai.ng.business.shoppingcart.mobile.common.model.OrderOperateResult;
import com.sankuai.ng.business.table.common.bean.AreaVO;
import com.sankuai.ng.business.table.common.bean.BaseTableObject;
import com.sankuai.ng.business.table.common.bean.ReservationDetailTO;
import com.sankuai.ng.business.table.common.bean.TableResult;
import com.sankuai.ng.business.table.common.bean.TableTO;
import com.sankuai.ng.business.table.common.bean.waitermanage.AreaItem;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.network.rx.ApiObserver;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ng.common.websocket.Message;
import com.sankuai.ng.common.websocket.MessageHandler;
import com.sankuai.ng.common.widget.mobile.utils.ToastUtils;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.Schedulers;
import com.sankuai.ng.config.events.ConfigUpdateEvent;
import com.sankuai.ng.deal.data.sdk.DealDataContext;
import com.sankuai.ng.mobile.table.util.TableWaterThrottler;
import com.sankuai.ng.permission.Permissions;
import com.sankuai.ng.tablemodel.TableDataSource;
import com.sankuai.ng.tablemodel.model.TableModelImpl;
import com.sankuai.ng.utils.AppEnv;
import com.sankuai.sjst.rms.ls.table.common.SpecialTypeEnum;
import com.sankuai.sjst.rms.ls.table.common.TableType;
import com.sankuai.sjst.rms.ls.table.model.AreaTableList;
import com.sankuai.sjst.rms.ls.table.model.AreaTables;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TablePresenter extends BaseEventPresenter<TableContract.TableView>
        implements MessageHandler, TableContract.TablePresenter {

    private static final String TAG = TablePresenter.class.getSimpleName();

    /**
     * Base id of the table whose sub-tables were last opened by a long-press. 0 means none, and
     * updateSelectedSubTables then matches nothing. It is only assigned in onTableLongPress, so it
     * keeps its last value across reloads.
     */
    private int currentTableBaseId;

    private TableDataSource tableModel;

    /**
     * Constructed with 3000. getLsOrder submits requests into it, and its throttledEvents stream
     * is the only path from a submitted request to requestTables.
     */
    private final TableWaterThrottler requestThrottle = new TableWaterThrottler(3000);

    public TablePresenter() {
        Logger2.info(TAG, "{method = TablePresenter, 初始化TablePresenter");
        tableModel = TableModelImpl.INSTANCE;

        // Each Integer emitted by the throttler starts a table request. A failing stream is only
        // logged by onRequestSendError.
        addDisposable(requestThrottle.throttledEvents()
                .subscribe(o -> onTableRequestSent(o), o -> onRequestSendError(o)));
    }

    /**
     * The emitted value is only logged; every emission leads to the same full reload.
     */
    private void onTableRequestSent(Integer integer) throws Exception {
        Logger2.debug(TAG, String.format("{method = TablePresenter, table request send: %s}", integer));
        requestTables();
    }

    private static void onRequestSendError(Throwable throwable) throws Exception {
        Logger2.error(TAG, "{method = TablePresenter.error, table request send failed}", throwable);
    }

    @Override
    public void registerEvents() {
        super.registerEvents();
    }

    /**
     * Used as the refresh entry point of this presenter. Successful or failed actions, pushed
     * messages and config updates call it to reload the tables through getLsOrder.
     */
    @Override
    public void onPause() {
        getLsOrder();
    }

    /**
     * Redraws the open sub-table list after a reload. It finds the first TableTO whose base id
     * equals currentTableBaseId and sends its sub-tables to the view. If that table has no
     * sub-tables, it sends a one-item list holding the table itself. Example: with id 12 and table
     * 12 holding A and B, the view gets [A, B]; if table 12 has since lost its sub-tables, the
     * view gets [table 12].
     */
    private void updateSelectedSubTables(List<BaseTableObject> baseTableObjects) {
        for (BaseTableObject tableTO : baseTableObjects) {
            // AreaVO entries are area headers mixed into the same list; every other entry is cast
            // to TableTO.
            if (tableTO instanceof AreaVO) {
                continue;
            }
            TableTO table = (TableTO) tableTO;
            if ((currentTableBaseId != 0) && (table.getTableBaseId() == currentTableBaseId)) {
                if (!CollectionUtils2.isEmpty(table.getSubTables())) {
                    getView().updateTableList(table.getSubTables());
                } else {
                    ArrayList<TableTO> tempTableList = new ArrayList<>();
                    tempTableList.add(table);
                    getView().updateTableList(tempTableList);

                }
                // Base ids are expected to be unique, so the search stops at the first match.
                break;
            }
        }
    }

    /**
     * Shows a loading prompt, then clears the table through the model and handles the result on
     * the main thread. Both outcomes dismiss the loading prompt and show a toast. Only the onNext
     * path then reloads the tables through onPause.
     */
    @Override
    public void onTableClick(TableTO tableTO) {
        getView().showPromptMessage(ResourceUtils.getString(R.string.nw_clear_table_loading));
        tableModel.cleanTable(tableTO)
                .observeOn(Schedulers.mainThread())
                .subscribe(new ApiObserver() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(Object o) {
                        handleCleanResult((Boolean) o);
                    }

                    @Override
                    public void onApiError(ApiException apiException) {
                        getView().dismissLoading();
                        ToastUtils.showFailure(R.string.nw_clear_table_fail);
                    }

                    private void handleCleanResult(Boolean isSuccess) {
                        getView().dismissLoading();
                        ToastUtils.showSuccess(R.string.nw_clear_table_success);
                        onPause();
                    }
                });
    }

    /**
     * Unlocks the order given by lsOrderId, passing 0 as the second argument. The model emits an
     * Integer order version. A positive version is written into DealDataContext's current order
     * before the chain continues. Zero or a negative value becomes an error carrying the
     * unlock-failed message, so the subscriber gets onError and no OrderOperateResult. Example:
     * version 7 leads to setOrderVersion(7) and then one OrderOperateResult.
     */
    @Override
    public Observable<OrderOperateResult> loadOrderCart(String lsOrderId) {
        return tableModel.unlockTable(lsOrderId, 0).flatMap(new Function() {
            @Override
            public Object apply(Object o) throws Exception {
                return handleUnlockResult((Integer) o);
            }

            private ObservableSource<Boolean> handleUnlockResult(Integer orderVersion) throws Exception {
                Observable<Boolean> observable;
                if (orderVersion > 0) {
                    DealDataContext.getInstance().getOrder().setOrderVersion(orderVersion);
                    observable = Observable.just(Boolean.TRUE);
                } else {
                    observable = Observable.error(ApiException.builder().errorMsg("解锁桌台失败"));
                }
                return observable;
            }
        }).map(o -> toCartResult((Boolean) o));
    }

    /**
     * The flag can only be TRUE here, because handleUnlockResult emits either TRUE or an error.
     * The result is built with OrderOperateResult.succeeded and does not depend on it.
     */
    private static OrderOperateResult toCartResult(Boolean aBoolean) throws Exception {
        return OrderOperateResult.succeeded();
    }

    @Override
    public void onTableSwap(final TableTO fromTableTO, final TableTO toTableTO) {
        transferTable(fromTableTO, toTableTO, false);
    }

    /**
     * Transfers an order from one table to another. The first call always passes ignore=false. If
     * the server reports failure, the view lists the goods that would be removed or changed. Its
     * cancel action only reloads, and its confirm action repeats the transfer with ignore=true. A
     * successful result calls showError with a null exception and then reloads. An API error shows
     * the exception and also reloads, so the floor reflects the server state either way.
     */
    private void transferTable(final TableTO fromTableTO, final TableTO toTableTO, final boolean ignore) {
        tableModel.transferTable(fromTableTO, toTableTO, ignore)
                .subscribe(new ApiObserver() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onApiError(ApiException apiException) {
                        getView().showError("转台", apiException);
                        onPause();
                    }

                    @Override
                    public void onNext(Object o) {
                        handleTransferResult((TableResult) o);
                    }

                    private void handleTransferResult(TableResult result) {
                        if (result.isSuccess()) {
                            getView().showError("转台", null);
                            onPause();
                        } else {
                            getView().showChangeGoodsDialog("转台",
                                    result.getRemoveGoodList(), result.getChangeGoodsList(),
                                    () -> onPause(),
                                    () -> transferTable(fromTableTO, toTableTO, true));
                        }
                    }
                });
    }

    @Override
    public void onTableMerge(final TableTO fromTableTO, final TableTO toTableTO) {
        mergeTables(fromTableTO, toTableTO, false);
    }

    /**
     * Merges two tables with the same flow as transferTable: a failed result asks the user about
     * the affected goods, and confirming retries with ignore=true. The extra arguments 0 and true
     * are always passed unchanged to the model.
     */
    private void mergeTables(final TableTO fromTableTO, final TableTO toTableTO, final boolean ignore) {
        tableModel.mergeTables(fromTableTO, toTableTO, ignore, 0, true)
                .subscribe(new ApiObserver() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onNext(Object o) {
                        handleMergeResult((TableResult) o);
                    }

                    @Override
                    public void onApiError(ApiException apiException) {
                        getView().showError("并台", apiException);
                        onPause();
                    }

                    private void handleMergeResult(TableResult result) {
                        if (result.isSuccess()) {
                            getView().showError("并台", null);
                            onPause();
                        } else {
                            getView().showChangeGoodsDialog("并台",
                                    result.getRemoveGoodList(), result.getChangeGoodsList(),
                                    () -> onPause(),
                                    () -> mergeTables(fromTableTO, toTableTO, true));
                        }
                    }
                });
    }

    @Override
    public void onResume() {
    }

    /**
     * Looks up reservation details for the selected ids and hands the list to the view on the main
     * thread. On failure, the server's error message is shown as a toast.
     */
    @Override
    public void onTablesSelected(List<String> ids) {
        Logger2.info(TAG, "{method = queryTableReservationDetail, orderIdList = }" + ids);
        tableModel.queryReservationDetail(ids)
                .observeOn(Schedulers.mainThread())
                .subscribe(new ApiObserver() {
                    @Override
                    public void onSubscribe(@NonNull Disposable disposable) {
                    }

                    @Override
                    public void onNext(@NonNull Object o) {
                        handleReservationDetails((List) o);
                    }

                    @Override
                    public void onApiError(ApiException apiException) {
                        Logger2.error(TAG, "{method = queryTableReservationDetail --> onError, error = }" + apiException);
                        getView().showToast(apiException.getErrorMsg());
                    }

                    private void handleReservationDetails(@NonNull List<ReservationDetailTO> reservationDetailTOS) {
                        Logger2.info(TAG, "{method = queryTableReservationDetail --> onNext, reservationDetailTOS = }" + reservationDetailTOS);
                        getView().showReservations(reservationDetailTOS);
                    }
                });
    }

    /**
     * Decides what a long-press does. Null input is ignored. A table with sub-tables records its
     * base id and opens the sub-table list. Any other table continues only if its manual record
     * type is NORMAL or the user holds the WAIMAI_MANUAL_RECORD permission; otherwise nothing
     * happens. Its lock operator then picks the branch. OPT opens the table menu directly.
     * ADMIN_OPT asks for confirmation before entering. PERMISSION_OPT and NOT_OPT only show an
     * acknowledge dialog naming the table and the lock holder.
     */
    @Override
    public void onTableLongPress(TableTO tableTO) {
        if (tableTO != null) {
            if (!CollectionUtils2.isEmpty(tableTO.getSubTables())) {
                // The long id is narrowed to int. updateSelectedSubTables compares each table's
                // base id with this stored int.
                currentTableBaseId = (int) tableTO.getTableBaseId();
                List<TableTO> tableTOS = tableTO.getSubTables();
                if (!CollectionUtils2.isEmpty(tableTOS)) {
                    getView().onTablesSelected(tableTOS);
                }
            } else {
                if (tableTO.getManualRecordType() == SpecialTypeEnum.NORMAL
                        || PermissionChecker2.getInstance().checkPermission(
                        Permissions.Table.WAIMAI_MANUAL_RECORD)) {
                    TableUtil.LockOptType lockOptType = TableUtil.lockOptType(tableTO.getLockOperatorId());
                    if (lockOptType == TableUtil.LockOptType.OPT) {
                        showTableMenu(tableTO);
                    } else if (lockOptType == TableUtil.LockOptType.ADMIN_OPT) {
                        // Only the last button has a callback. It enters the table through
                        // onTableClick, the same path the OPT branch takes directly.
                        getView().showThreeButtonDialog(
                                ResourceUtils.getString(R.string.nw_table_lock_enter_tips, tableTO.getName(),
                                        tableTO.getLockOperatorName()),
                                ResourceUtils.getString(R.string.nw_dialog_cancel),
                                ResourceUtils.getString(R.string.nw_table_lock_enter), null,
                                (view) -> {
                                    onTableClick(tableTO, view);
                                });
                    } else if (lockOptType == TableUtil.LockOptType.PERMISSION_OPT) {
                        getView().showConfirmDialog(ResourceUtils.getString(R.string.nw_table_lock_enter_tips_unlock_permission, tableTO.getName(), tableTO
                                .getLockOperatorName()), ResourceUtils.getString(R.string.table_i_known), null);
                    } else if (lockOptType == TableUtil.LockOptType.NOT_OPT) {
                        getView().showConfirmDialog(ResourceUtils.getString(R.string.nw_table_lock_no_enter_tips, tableTO.getName(), tableTO
                                .getLockOperatorName()), ResourceUtils.getString(R.string.table_i_known), null);
                    }
                }
            }
        }
    }

    /**
     * The clicked View is not used; this overload only forwards to showTableMenu.
     */
    private void onTableClick(TableTO data, View view) {
        showTableMenu(data);
    }

    /**
     * Picks the screen from the table status. FREE opens the table. ORDER and PREPAY show the
     * order detail. PAY shows payment. OPEN updates the table status with both flags false. Any
     * other status is only logged.
     */
    private void showTableMenu(TableTO data) {
        switch (data.getStatus()) {
            case FREE:
                getView().onTableClick(data);
                break;
            case ORDER:
            case PREPAY:
                getView().onTableLongPress(data);
                break;
            case PAY:
                getView().showTableMenu(data);
                break;
            case OPEN:
                // For a DINNER_UNION table, a toast asks the user to order at the cash register,
                // and the status update is skipped.
                if (data.getType() == TableType.DINNER_UNION.getType()) {
                    ToastUtils.show("联台桌台点餐请到收银机操作");
                    break;
                }
                getView().updateTableStatus(data, false, false);
                break;
            default:
                Logger2.error(TAG, "{method = jumpPage : }桌台点击未知订单状态-showStatus：" + data.getStatus().getStatus());
                break;
        }
    }

    /**
     * Fixed answers to hooks declared in BaseEventPresenter: external is always false and simple
     * mode is always true.
     */
    @Override
    protected boolean isExternalEnabled() {
        return false;
    }

    @Override
    protected boolean isSimpleMode() {
        return true;
    }

    /**
     * Despite its name, this method only starts a table load through the same route every other
     * refresh uses.
     */
    public void setupThrottlers() {
        getLsOrder();
    }

    /**
     * When the remote flag enableTableRequestBuffer is on, the request goes to the throttler, and
     * requestTables runs when the throttler emits. When the flag is off, the tables are requested
     * immediately. Every refresh path in this class ends here.
     */
    private void getLsOrder() {
        Logger2.info(TAG, "{method  = 进入入 requireRefresh ");
        if (HornConfigCenter.getInstance().businessConfig.enableTableRequestBuffer) {
            requestThrottle.submitRequest();
            Logger2.info(TAG, "{method  = 进入 HornConfigCenter");
        } else {
            requestTables();
        }
    }

    /**
     * Requests the waiter's bound areas and splits them into single AreaTables. It keeps only the
     * visible areas, collects them into a list and sorts them by area rank. It then builds a pair
     * of area tab items and flattened table objects. The pair is handled on the main thread by
     * processTableResponse, and errors are only logged. The subscription is registered through
     * addDisposable.
     */
    private void requestTables() {
        Logger2.info(TAG, "{method = request, 获取桌台请求}");

        // Taken before the request is subscribed. doFinally runs on completion, error or disposal,
        // so the time passed to selectArea covers the whole pipeline. Example: a start of 1000 and
        // an end of 1450 report 450.
        final long startTime = System.currentTimeMillis();
        addDisposable(tableModel.queryWaiterSelectedAreaTables()

                .flatMap(new Function<AreaTableList, ObservableSource<AreaTables>>() {
                    @Override
                    public ObservableSource<AreaTables> apply(@NonNull AreaTableList areaTableList) throws Exception {
                        return toAreaTables(areaTableList);
                    }

                    private ObservableSource<AreaTables> toAreaTables(@NonNull AreaTableList areaTableList) throws
                            Exception {
                        Observable<AreaTables> observable;
                        // An empty or null area list becomes an empty stream rather than an error.
                        // toList then yields an empty list, and processTableResponse asks the view
                        // to refresh.
                        if (CollectionUtils2.isEmpty(areaTableList.areaTables)) {
                            Logger2.error(TAG, "{method = request} 拉取服务员绑定的桌台列表为空");
                            observable = Observable.fromIterable(Collections.emptyList());
                        } else {
                            observable = Observable.fromIterable(areaTableList.areaTables);
                        }
                        return observable;
                    }
                })
                .filter(new Predicate<AreaTables>() {
                    @Override
                    public boolean test(@NonNull AreaTables areaTables) throws Exception {
                        return isVisibleArea(areaTables);

                    }

                    // 普通区域总是展示，其他区域需同时满足两项开关
                    private boolean isVisibleArea(@NonNull AreaTables areaTables) throws
                            Exception {
                        // The second operand does not depend on the area. All non-normal areas are
                        // therefore kept together or dropped together, depending on the app
                        // environment and the app mode service.
                        return SpecialTypeEnum.NORMAL == SpecialTypeEnum
                                .getByType(areaTables.area.specialType) || (
                                AppEnv.isSpecialAreaEnabled() && ServiceLocator
                                        .getService(IAppModeService.class).isWaiterMode());
                    }
                })
                .toList().toObservable()
                .map(areaTables -> sortTableList(areaTables))
                .map(areaTables -> buildTablePair(areaTables))
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        long endTime = System.currentTimeMillis();
                        getView().selectArea(endTime - startTime);
                    }
                })
                .observeOn(Schedulers.mainThread())
                .subscribe(pair -> processTableResponse(pair),
                        throwable -> {
                            // The progress bar shown for the first load is hidden on failure too.
                            getView().registerEvents();
                            onRequestLoadError(throwable);
                        }));
    }

    /**
     * Sorts the given list in place with the area rank comparator and returns the same instance.
     */
    static List sortTableList(List areaTables) throws Exception {
        Collections.sort(areaTables, TableDataRepository.areaRankComparator);
        return areaTables;
    }

    /**
     * first holds the area items for the area tabs, and second holds the table objects built from
     * the same sorted areas. processTableResponse reads them in that order.
     */
    static Pair buildTablePair(List areaTables) throws Exception {
        return new Pair<>(AreaItemConverter.convertAreas(areaTables), TableDataRepository.initAreas(areaTables));
    }

    private static void onRequestLoadError(Throwable throwable) throws Exception {
        Logger2.error(TAG, "{method = request.error, msg: }" + ErrorMessageUtils.getErrorMessage
                (throwable));
    }

    /**
     * finishRefresh is called before the liveness check, so the refresh indicator is stopped even
     * when the rest is skipped. A view that is no longer alive gets nothing else. Otherwise the
     * base tables are always shown. An empty result triggers refreshTables. A non-empty result
     * shows the area tabs and redraws any open sub-table list. TableUtil decides from the same
     * list whether tips appear.
     */
    private void processTableResponse(Pair<List<AreaItem>, List<BaseTableObject>> result) {
        getView().registerEvents();
        List<AreaItem> areaList = result.first;
        List<BaseTableObject> tableTOList = result.second;
        Logger2.info(TAG, String.format(
                "{method = processTableResponse, 处理桌台请求结果: } %s", tableTOList));
        if (!getView().isAlive()) {
            Logger2.info(TAG, "{method = processTableResponse, isFragmentDetach == true}");
            return;
        }
        //渲染区域
        getView().showBaseTables(tableTOList);
        if (CollectionUtils2.isEmpty(tableTOList)) {
            getView().refreshTables();
        } else {

            getView().showAreaTables(areaList, tableTOList);

            updateSelectedSubTables(tableTOList);

        }
        if (TableUtil.shouldShowTips(tableTOList)) {
            getView().isEventEnabled();
        }
    }

    /**
     * Any pushed message triggers a full reload through onPause; the message content is only
     * logged.
     */
    @Override
    public void handleMessage(Message message) {
        Logger2.info(TAG, "{method = handleMessage, 收到变更消息：}" + message);
        onPause();
    }

    @Override
    public void handleConfigUpdate(ConfigUpdateEvent event) {
        Logger2.info(TAG, "{method = doConfigUpdate, 收到配置更新消息：}" + event);
        onPause();
    }

}
