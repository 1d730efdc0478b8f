/*
 * Drives the waiter's table board: it loads area and table data from the server, reshapes it off
 * the main thread into area indicator items plus table view holders, and hands both to the view.
 * It also turns table taps and menu choices into clear, open and print actions. Refreshes come
 * from the view, from messages delivered through handleMessage, and after a successful clear. A
 * config flag decides whether each refresh fetches at once or is queued in a TableRequestQueue
 * whose stream, subscribed in start, runs the fetch. The view, the last opened shared table id,
 * the current fetch subscription and a disposable container are shared across calls; the expected
 * sequence is construct, start, then onStart/onStop pairs, with onDestroy last.
 */
package com.sankuai.erp.waiter.ng.table;

import android.text.TextUtils;
import android.util.Pair;

import com.meituan.android.time.ServerTimeUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.component.log.Logger;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.standard.logan.LoganLogger;
import com.sankuai.erp.waiter.ng.action.ActionManager;
import com.sankuai.erp.waiter.ng.action.builder.ClearTableAction;
import com.sankuai.erp.waiter.ng.action.builder.OpenTableAction;
import com.sankuai.erp.waiter.ng.action.builder.StringContentAction;
import com.sankuai.erp.waiter.ng.bean.table.TableInfo;
import com.sankuai.erp.waiter.ng.config.ConfigCenter;
import com.sankuai.erp.waiter.ng.event.OrderMessageRegistry;
import com.sankuai.erp.waiter.ng.table.base.ViewModelHolder;
import com.sankuai.erp.waiter.ng.table.bean.NgTableVO;
import com.sankuai.erp.waiter.ng.table.helper.TableOperationLogger;
import com.sankuai.erp.waiter.ng.table.helper.TableRequestQueue;
import com.sankuai.erp.waiter.ng.table.manager.IndicatorAdapter;
import com.sankuai.erp.waiter.ng.tech.net.WaiterNetworkManager;
import com.sankuai.erp.waiter.ng.tech.net.service.LsNgApiService;
import com.sankuai.erp.waiter.ng.tech.rx.RxErrorTransformer;
import com.sankuai.erp.waiter.ng.tech.rx.SubscriberFactory;
import com.sankuai.erp.waiter.ng.tech.util.LocalServerUtil;
import com.sankuai.erp.waiter.ng.widget.ToastUtils;
import com.sankuai.erp.waiter.service.core.utils.BusinessMonitor;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;
import com.sankuai.ng.common.websocket.Message;
import com.sankuai.ng.common.websocket.MessageHandler;
import com.sankuai.sjst.rms.ls.table.model.AreaTableList;
import com.sankuai.sjst.rms.ls.table.model.TableComboTO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.disposables.Disposable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Implements MessageHandler as well as the presenter contract so that OrderMessageRegistry can
 * deliver messages to handleMessage while the screen is started.
 */
public class TablePresenter implements TableContract.TablePresenter, MessageHandler {

    /**
     * Consulted by the guard at the top of each method here: when PatchProxy.isSupport returns
     * true, the call goes to PatchProxy.accessDispatch with the same arguments and the method's
     * own body is skipped, returning the dispatched result where the method has one.
     */
    public static ChangeQuickRedirect patchRedirect;
    private static final String TAG = "TablePresenter";
    private static final long requestInterval = 10;

    private TableContract.TableView view;
    /**
     * Id of the shared table whose sub-tables were last opened; 0 means none, and
     * showMatchingTable then matches nothing. Only onSharedTableSelected writes it, so it keeps
     * its value across reloads.
     */
    private int sharedTableId;
    /**
     * The RxJava 1 subscription of the most recent fetch; each fetchTableList replaces it, and
     * reload and onStop cancel it through unsubscribeTables.
     */
    private rx.Subscription subscription;
    /**
     * Queue of refresh requests, used only when the table request buffer is enabled in
     * ConfigCenter.
     */
    private TableRequestQueue tableHelper;

    /**
     * Holds the RxJava 2 subscription to the request queue made in start; it is disposed in
     * onDestroy, separately from the fetch subscription.
     */
    private io.reactivex.disposables.CompositeDisposable disposables;

    public TablePresenter(final TableContract.TableView tableView) {
        if (PatchProxy.isSupport(new Object[]{tableView}, this, patchRedirect, false, "5e1faff10cb6292f7295c4a06d201a05", 4611686018427387904L, new Class[]{TableContract.TableView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tableView}, this, patchRedirect, false, "5e1faff10cb6292f7295c4a06d201a05", new Class[]{TableContract.TableView.class}, Void.TYPE);
            return;
        }
        // The queue and the container are created before the view is handed this presenter, so any
        // presenter method the view calls from then on finds them non-null.
        tableHelper = new TableRequestQueue();
        disposables = new io.reactivex.disposables.CompositeDisposable();
        view = tableView;
        view.setPresenter(this);
    }

    @Override
    public void start() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "478af1d0b3e2efdfbaead71d24ce5699", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "478af1d0b3e2efdfbaead71d24ce5699", new Class[0], Void.TYPE);
            return;
        }
        // Each value the queue emits leads to one onRequestSent and so one fetch. By RxJava rules,
        // an error delivered to onRequestError ends this subscription, so no later queued request
        // causes a fetch unless start subscribes again.
        Disposable requestDisposable = tableHelper.observeRequests().subscribe(this::onRequestSent, TablePresenter::onRequestError);
        disposables.add(requestDisposable);
    }

    private void onRequestSent(Integer update) throws Exception {
        if (PatchProxy.isSupport(new Object[]{update}, this, patchRedirect, false, "0c1124127971cdf6f92f41774e84947c", 4611686018427387904L, new Class[]{Integer.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{update}, this, patchRedirect, false, "0c1124127971cdf6f92f41774e84947c", new Class[]{Integer.class}, Void.TYPE);
            return;
        }
        // The emitted value is only logged; the fetch does not depend on it.
        LoganLogger.log(TAG, String.format("table request send: %s", update));
        fetchTableList();
    }

    private static void onRequestError(Throwable throwable) throws Exception {
        if (PatchProxy.isSupport(new Object[]{throwable}, null, patchRedirect, true, "e243341d83bdf9338c27192f01af9ab7", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{throwable}, null, patchRedirect, true, "e243341d83bdf9338c27192f01af9ab7", new Class[]{Throwable.class}, Void.TYPE);
        } else {
            // Only logs the failure; no retry or resubscription happens here.
            LoganLogger.e(TAG, "table request send failed", throwable);
        }
    }

    @Override
    public void onRefresh() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "40a4b8601c43d0861a5c4e3853e2017e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "40a4b8601c43d0861a5c4e3853e2017e", new Class[0], Void.TYPE);
            return;
        }
        // Every refresh trigger in this class, including a successful clear and incoming messages,
        // funnels through requestTables, so the buffer flag applies to all of them.
        requestTables();
    }

    /**
     * Runs after each non-empty load to refresh the open shared-table panel. It scans only
     * non-area NgTableVO holders for the id in sharedTableId and stops at the first match. A
     * shared table shows its shared list; a table that is no longer shared is shown alone in a
     * one-element list. Example: sharedTableId 12 with holders [area, table 7, table 12 not
     * shared] calls showSharedTables([table 12]). With sharedTableId 0 or no match, the view is
     * not touched.
     */
    private void showMatchingTable(List<ViewModelHolder> tables) {
        if (PatchProxy.isSupport(new Object[]{tables}, this, patchRedirect, false, "05be5e7a8227da56f50d47dbc13f5f93", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tables}, this, patchRedirect, false, "05be5e7a8227da56f50d47dbc13f5f93", new Class[]{List.class}, Void.TYPE);
            return;
        }
        for (ViewModelHolder holder : tables) {
            if (holder.isArea || !(holder instanceof NgTableVO)) {
                continue;
            }
            NgTableVO table = (NgTableVO) holder;
            if (sharedTableId != 0 && table.tableId == sharedTableId) {
                if (table.isShared()) {
                    view.showSharedTables(table.shared);
                } else {
                    ArrayList<NgTableVO> matched = new ArrayList<>();
                    matched.add(table);
                    view.showSharedTables(matched);
                }
                break;
            }
        }
    }

    @Override
    public void onTableSelected(TableInfo tableInfo) {
        if (PatchProxy.isSupport(new Object[]{tableInfo}, this, patchRedirect, false, "c87d8cb2724a1accc09c8df3c45f50ac", 4611686018427387904L, new Class[]{TableInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tableInfo}, this, patchRedirect, false, "c87d8cb2724a1accc09c8df3c45f50ac", new Class[]{TableInfo.class}, Void.TYPE);
            return;
        }
        // Server time is taken before the action starts, so the logged duration covers the whole
        // clear request.
        final long startTime = TableOperationLogger.currentServerTime();
        // On success the base handling runs first, then the board reloads and the clear is logged
        // with the order id; on a business error only the reason is logged and the board is not
        // reloaded.
        ActionManager.start(new ClearTableAction(tableInfo) {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void onData(Boolean success) {
                if (PatchProxy.isSupport(new Object[]{success}, this, patchRedirect, false, "4b8c5ca0f379e5c2841b409fa6047d74", 4611686018427387904L, new Class[]{Boolean.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{success}, this, patchRedirect, false, "4b8c5ca0f379e5c2841b409fa6047d74", new Class[]{Boolean.class}, Void.TYPE);
                    return;
                }
                super.onData(success);
                TablePresenter.this.onRefresh();
                TableOperationLogger.clearTable(tableInfo.getOrderId(), startTime);
            }

            @Override
            public void onBusinessError(int errorCode, String errorMessage) {
                if (PatchProxy.isSupport(new Object[]{new Integer(errorCode), errorMessage}, this, patchRedirect, false, "13dc80b291ad7743a32ef4a52b655407", 4611686018427387904L, new Class[]{Integer.TYPE, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{new Integer(errorCode), errorMessage}, this, patchRedirect, false, "13dc80b291ad7743a32ef4a52b655407", new Class[]{Integer.TYPE, String.class}, Void.TYPE);
                    return;
                }
                super.onBusinessError(errorCode, errorMessage);
                TableOperationLogger.clearTableWithReason(tableInfo.getOrderId(), errorCode, errorMessage, startTime);
            }
        });
    }

    @Override
    public void onMergedTableSelected(NgTableVO table) {
        if (PatchProxy.isSupport(new Object[]{table}, this, patchRedirect, false, "56616b1539f08ed98c3ef33787d579a2", 4611686018427387904L, new Class[]{NgTableVO.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{table}, this, patchRedirect, false, "56616b1539f08ed98c3ef33787d579a2", new Class[]{NgTableVO.class}, Void.TYPE);
            return;
        }
        // A null table, or a failed Wi-Fi check, returns without opening any menu.
        if (table == null) {
            return;
        }
        if (!LocalServerUtil.checkWifiAndShowToast()) {
            return;
        }
        // The VO is converted into the TableInfo bean that the menu works with.
        final TableInfo tableInfo = TableInfo.convertBean(table);
        view.showTableMenu(tableInfo);
    }

    @Override
    public void onTableRelease(final TableInfo tableInfo) {
        if (PatchProxy.isSupport(new Object[]{tableInfo}, this, patchRedirect, false, "a7a0109b9082664ad7850e767541b838", 4611686018427387904L, new Class[]{TableInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tableInfo}, this, patchRedirect, false, "a7a0109b9082664ad7850e767541b838", new Class[]{TableInfo.class}, Void.TYPE);
            return;
        }
        // Server start time for the open-table log, read before the request begins.
        final long startTime = TableOperationLogger.currentServerTime();
        // The anonymous action reaches the view through the static getView accessor rather than
        // the field directly.
        ActionManager.start(new OpenTableAction(tableInfo) {

            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void onData(TableComboTO tables) {
                if (PatchProxy.isSupport(new Object[]{tables}, this, patchRedirect, false, "6585d1341cfa25fb1df43bc2ba54d1ce", 4611686018427387904L, new Class[]{TableComboTO.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{tables}, this, patchRedirect, false, "6585d1341cfa25fb1df43bc2ba54d1ce", new Class[]{TableComboTO.class}, Void.TYPE);
                    return;
                }
                // A result may arrive after the screen became unavailable; in that case nothing is
                // shown or logged.
                if (TablePresenter.getView(TablePresenter.this).isActivityUnavailable()) {
                    return;
                }
                // A null result is logged as an error and no screen or toast is shown.
                if (tables == null) {
                    Logger.error(TAG, "[uploadOpenTable] 开台异常，tables==null");
                    return;
                }
                // The returned combo is converted to TableInfo for the open-table screen, and the
                // open is logged with the same start time.
                TablePresenter.getView(TablePresenter.this).showOpenTable(TableInfo.convertBean(tables));
                TableOperationLogger.openTable(tables, startTime);
            }

            @Override
            public void showMessage(String message) {
                if (PatchProxy.isSupport(new Object[]{message}, this, patchRedirect, false, "e1c062e681dfb4bc0e0ab1153a17f5cb", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{message}, this, patchRedirect, false, "e1c062e681dfb4bc0e0ab1153a17f5cb", new Class[]{String.class}, Void.TYPE);
                    return;
                }
                // Messages are likewise dropped once the screen is unavailable.
                if (TablePresenter.getView(TablePresenter.this).isActivityUnavailable()) {
                    return;
                }
                // TextUtils.isEmpty covers both null and empty messages, which fall back to the
                // generic open-failure string.
                if (!TextUtils.isEmpty(message)) {
                    ToastUtils.show(message);
                } else {
                    ToastUtils.show(R.string.nw_open_table_fail);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "0fcdba8a718928933eb2d6eeaace3766", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "0fcdba8a718928933eb2d6eeaace3766", new Class[0], Void.TYPE);
        } else if (!disposables.isDisposed()) {
            disposables.dispose();
        }
    }

    @Override
    public void onSharedTableSelected(NgTableVO sharedTable) {
        if (PatchProxy.isSupport(new Object[]{sharedTable}, this, patchRedirect, false, "9873d6bf3f77654129e15f3c68a3fa41", 4611686018427387904L, new Class[]{NgTableVO.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{sharedTable}, this, patchRedirect, false, "9873d6bf3f77654129e15f3c68a3fa41", new Class[]{NgTableVO.class}, Void.TYPE);
            return;
        }
        // A shared table records its id and replaces the board with its sub-tables, which
        // showMatchingTable then refreshes after each load; the id is stored even when the
        // sub-table list is empty, in which case the view is left as is. Any other table is routed
        // by its status.
        if (sharedTable == null) {
            return;
        }
        if (sharedTable.isShared()) {
            sharedTableId = sharedTable.tableId;
            List<NgTableVO> shared = sharedTable.shared;
            if (!com.sankuai.erp.platform.util.CollectionUtils2.isEmpty(shared)) {
                view.showTables(shared);
            }
        } else {
            dispatchByStatus(sharedTable);
        }
    }

    @Override
    public void onStart() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "f5c414b4e0238f489c45d5fa7fd0dde8", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "f5c414b4e0238f489c45d5fa7fd0dde8", new Class[0], Void.TYPE);
            return;
        }
        // The list is reloaded before message delivery is subscribed; onStop reverses both steps.
        reload();
        OrderMessageRegistry.subscribeOrderMessages(this);
    }

    @Override
    public void onStop() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "33ccb88ff2d0fe695e8441079ebedc41", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "33ccb88ff2d0fe695e8441079ebedc41", new Class[0], Void.TYPE);
            return;
        }
        // Cancelling the fetch here means a result that arrives after stop never reaches
        // onTablesLoaded.
        unsubscribeTables();
        OrderMessageRegistry.unsubscribeOrderMessages(this);
    }

    @Override
    public void changeTableRemark(final TableInfo tableInfo, String remark) {
        if (PatchProxy.isSupport(new Object[]{tableInfo, remark}, this, patchRedirect, false, "0fa07a3815a7d0579bc16e442effb010", 4611686018427387904L, new Class[]{TableInfo.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tableInfo, remark}, this, patchRedirect, false, "0fa07a3815a7d0579bc16e442effb010", new Class[]{TableInfo.class, String.class}, Void.TYPE);
            return;
        }
        // The Wi-Fi check runs first; if it fails, no action starts.
        if (!LocalServerUtil.checkWifiAndShowToast()) {
            return;
        }
        // Start time for the elapsed value written to BusinessMonitor in both callbacks.
        final long startTime = ServerTimeUtils.currentTimeMillis();
        // The action is built from the table info and its order id.
        ActionManager.start(new StringContentAction(tableInfo, tableInfo.getOrderId()) {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void onData(Integer value) {
                if (PatchProxy.isSupport(new Object[]{value}, this, patchRedirect, false, "19042c069a6c8af0d03b12680ed51a3b", 4611686018427387904L, new Class[]{Integer.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{value}, this, patchRedirect, false, "19042c069a6c8af0d03b12680ed51a3b", new Class[]{Integer.class}, Void.TYPE);
                    return;
                }
                // Success shows the print-success toast and records the event with empty error
                // text and code 0.
                ToastUtils.showSuccess(R.string.nw_print_success_msg);
                BusinessMonitor.logOrderBooking("打印预结单", tableInfo.getOrderId(), "",
                        "", BusinessMonitor.elapsedSince(startTime), 0);
            }

            @Override
            public void onBusinessError(int errorCode, String errorMessage) {
                if (PatchProxy.isSupport(new Object[]{new Integer(errorCode), errorMessage}, this, patchRedirect, false, "428cde167b55fdd94ca03f9fb82fe767", 4611686018427387904L, new Class[]{Integer.TYPE, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{new Integer(errorCode), errorMessage}, this, patchRedirect, false, "428cde167b55fdd94ca03f9fb82fe767", new Class[]{Integer.TYPE, String.class}, Void.TYPE);
                    return;
                }
                // A business error shows the print-failure toast and records the server's message
                // and code with the same elapsed time.
                ToastUtils.showError(R.string.nw_print_fail_msg);
                BusinessMonitor.logOrderBooking("打印预结单", tableInfo.getOrderId(), "",
                        errorMessage, BusinessMonitor.elapsedSince(startTime), errorCode);
            }
        });
    }

    /**
     * Chooses the screen for a tapped, non-shared table from its showStatus. Example: a union
     * table in STATUS_TO_BE_ORDER only gets a toast, while a plain one opens the open-table
     * screen.
     */
    private void dispatchByStatus(NgTableVO table) {
        if (PatchProxy.isSupport(new Object[]{table}, this, patchRedirect, false, "5e21a61c681b769bf34adda5543b75d9", 4611686018427387904L, new Class[]{NgTableVO.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{table}, this, patchRedirect, false, "5e21a61c681b769bf34adda5543b75d9", new Class[]{NgTableVO.class}, Void.TYPE);
            return;
        }
        // Converted once before the switch; the free case ignores it because onMergedTableSelected
        // does its own conversion.
        final TableInfo tableInfo = TableInfo.convertBean(table);

        switch (table.showStatus) {
            case STATUS_FREE:
                // A free table goes through the same Wi-Fi check and table menu as a merged-table
                // tap.
                onMergedTableSelected(table);
                break;
            case STATUS_TO_BE_ORDER:
                if (table.isUnion()) {
                    ToastUtils.show("联台桌台点餐请到收银机操作");
                    return;
                }
                view.showOpenTable(tableInfo);
                break;
            case STATUS_TO_BE_CHECKOUT:
            // Both checkout states share the table info screen.
            case STATUS_PRE_CHECKOUT:
                view.showTableInfo(tableInfo);
                break;
            case STATUS_TO_BE_CLEAR:
                view.showTableCheckout(tableInfo);
                break;
            default:
                // Unknown statuses are only logged; the tap has no visible effect.
                Logger.error(TAG, "桌台点击未知订单状态-showStatus：" + table.showStatus);
        }
    }

    /**
     * Cancelling first drops any in-flight fetch, so its older result cannot reach the view after
     * the new request.
     */
    public void reload() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "90e83ae9153e90a4ffd8b4df7d05ae43", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "90e83ae9153e90a4ffd8b4df7d05ae43", new Class[0], Void.TYPE);
        } else {
            unsubscribeTables();
            requestTables();
        }
    }

    public void unsubscribeTables() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "614e93761b362c0ad9c0c105572f46d0", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "614e93761b362c0ad9c0c105572f46d0", new Class[0], Void.TYPE);
        } else if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    private void requestTables() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "0a8d18ec3c69c928aa67fd0ce973cc86", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "0a8d18ec3c69c928aa67fd0ce973cc86", new Class[0], Void.TYPE);
            return;
        }
        // With the buffer enabled, a refresh only queues a request, and the fetch happens in
        // onRequestSent; that path needs start to have run, or queued requests never
        // reach fetchTableList. With it disabled, every call fetches at once.
        if (ConfigCenter.getInstance().businessConfig.enableTableRequestBuffer) {
            // Only queues; the actual fetch waits for the queue's subscriber.
            tableHelper.emitRequest();
        } else {
            fetchTableList();
        }
    }

    /**
     * 拉取桌台列表 (通过RxJava进行线程调度)
     */
    private void fetchTableList() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "33b6bb054d14aa8b27ba5872f4e95aff", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "33b6bb054d14aa8b27ba5872f4e95aff", new Class[0], Void.TYPE);
            return;
        }
        // Uses the routed API service; the subscription is stored so reload and onStop can cancel
        // it.
        final LsNgApiService service = WaiterNetworkManager.getRoutedService(LsNgApiService.class);
        subscription = service.queryWaiterAreaTables()
                .compose(RxErrorTransformer.<AreaTableList>defaultErrorTransformer())
                .observeOn(Schedulers.computation())
                .map(TablePresenter::ensureAreaList)
                .map(TablePresenter::getAreaTables)
                .map(TablePresenter::sortTables)
                .map(TablePresenter::partitionTables)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(SubscriberFactory.create(this::onTablesLoaded));
    }

    private void onTablesLoaded(Pair<List<IndicatorAdapter.IndicatorItem>, List<ViewModelHolder>> table) {
        if (PatchProxy.isSupport(new Object[]{table}, this, patchRedirect, false, "a36f1f3bea37dd311b11b9678c0797e3", 4611686018427387904L, new Class[]{Pair.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{table}, this, patchRedirect, false, "a36f1f3bea37dd311b11b9678c0797e3", new Class[]{Pair.class}, Void.TYPE);
            return;
        }
        // The pair order matches partitionTables: first the area indicator items, then the table
        // holders.
        List<IndicatorAdapter.IndicatorItem> indicatorItems = table.first;
        List<ViewModelHolder> v = table.second;
        LoganLogger.log(TAG, String.format("show table list: %s", v));
        // The list is logged even when the view is gone; nothing is shown in that case.
        if (view.isActivityUnavailable()) {
            Logger.print(TAG, "isFragmentDetach == true");
            return;
        }
        // Both guide checks read the same holder list: the welcome check runs before the list is
        // updated and the tips check after it.
        if (TableGuide.shouldShowWelcome(v)) {
            view.hideTableMenu();
        }
        // Every result hides loading. An empty result shows the empty view; showAreaTables and
        // showMatchingTable are not called.
        view.hideLoading();
        if (com.sankuai.erp.platform.util.CollectionUtils2.isEmpty(v)) {
            view.showError();
        } else {
            view.showAreaTables(indicatorItems, v);
            showMatchingTable(v);
        }

        if (TableGuide.shouldShowTips(v)) {
            view.showLoading2();
        }
    }

    private static AreaTableList ensureAreaList(AreaTableList areaTableList) {
        if (PatchProxy.isSupport(new Object[]{areaTableList}, null, patchRedirect, true, "774cba67f484885daf505f7a3d79d30f", 4611686018427387904L, new Class[]{AreaTableList.class}, AreaTableList.class)) {
            return (AreaTableList) PatchProxy.accessDispatch(new Object[]{areaTableList}, null, patchRedirect, true, "774cba67f484885daf505f7a3d79d30f", new Class[]{AreaTableList.class}, AreaTableList.class);
        }
        // A null response becomes an empty AreaTableList, so getAreaTables can read its field
        // safely.
        return areaTableList == null ? new AreaTableList() : areaTableList;
    }

    private static List getAreaTables(AreaTableList list) {
        if (PatchProxy.isSupport(new Object[]{list}, null, patchRedirect, true, "bd1e0c2c7673a04e056e0c525d099263", 4611686018427387904L, new Class[]{AreaTableList.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{list}, null, patchRedirect, true, "bd1e0c2c7673a04e056e0c525d099263", new Class[]{AreaTableList.class}, List.class);
        }
        // A null areaTables becomes a new empty list; otherwise the response's own list object is
        // passed on.
        return (list.areaTables == null) ? new ArrayList<>() : list.areaTables;
    }

    private static List sortTables(List list) {
        if (PatchProxy.isSupport(new Object[]{list}, null, patchRedirect, true, "b9fc7bc7c9eb6abb4f04d5ac17a1b2e5", 4611686018427387904L, new Class[]{List.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{list}, null, patchRedirect, true, "b9fc7bc7c9eb6abb4f04d5ac17a1b2e5", new Class[]{List.class}, List.class);
        }
        //区域桌台排序
        Collections.sort(list, TableDataRepository.areaTablesComparator);
        return list;
    }

    private static Pair partitionTables(List list) {
        if (PatchProxy.isSupport(new Object[]{list}, null, patchRedirect, true, "a05119531b1027f4837e2a5cc853f0e0", 4611686018427387904L, new Class[]{List.class}, Pair.class)) {
            return (Pair) PatchProxy.accessDispatch(new Object[]{list}, null, patchRedirect, true, "a05119531b1027f4837e2a5cc853f0e0", new Class[]{List.class}, Pair.class);
        }
        // Both conversions read the same sorted list, so indicator items and holders follow the
        // same area order.
        List indicatorItemList = AreaItemConverter.toAreaItems(list);
        List vList = TableDataRepository.loadAreas(list);
        //获取区域Item
        //获取桌台Item
        return new Pair<>(indicatorItemList, vList);
    }

    /**
     * Static accessor so the anonymous action classes can reach the presenter's view.
     */
    public static TableContract.TableView getView(TablePresenter presenter) {
        return presenter.view;
    }

    /**
     * Returns the ids of the table holders in list order, skipping area rows and holders that are
     * not NgTableVO. Example: [area, table 3, table 5] gives [3, 5]; a null or empty list gives a
     * new empty list.
     */
    private List<Integer> collectTableIds(List<ViewModelHolder> tables) {
        if (PatchProxy.isSupport(new Object[]{tables}, this, patchRedirect, false, "89eca092c1bd6f1d5fc24db1806075b4", 4611686018427387904L, new Class[]{List.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{tables}, this, patchRedirect, false, "89eca092c1bd6f1d5fc24db1806075b4", new Class[]{List.class}, List.class);
        }
        if (com.sankuai.erp.platform.util.CollectionUtils2.isEmpty(tables)) {
            return CollectionUtils2.newArrayList();
        }
        ArrayList<Integer> tableIds = new ArrayList<>();
        for (ViewModelHolder h : tables) {
            if (h.isArea || !(h instanceof NgTableVO)) {
                continue;
            }
            tableIds.add(((NgTableVO) h).tableId);
        }
        return tableIds;
    }

    @Override
    public void handleMessage(Message message) {
        if (PatchProxy.isSupport(new Object[]{message}, this, patchRedirect, false, "3648011dc756520ef667742fe908b90c", 4611686018427387904L, new Class[]{Message.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{message}, this, patchRedirect, false, "3648011dc756520ef667742fe908b90c", new Class[]{Message.class}, Void.TYPE);
        } else {
            // Any incoming message triggers a refresh, whatever its content.
            onRefresh();
        }
    }
}
