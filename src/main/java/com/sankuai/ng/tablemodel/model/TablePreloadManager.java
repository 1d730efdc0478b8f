/*
 * Starts loading the table areas early and hands the result to the first caller that asks for it.
 * start() listens on the RxBus event stream. The initial config sync, in dinner mode, triggers
 * requestAreaTables(), and any launcher event whose item is not TABLE drops the pending result
 * through clearPreload(). requestAreaTables() publishes a fresh subject in pendingPreload while
 * the load runs, and takePreloadData() removes it. Each preload therefore serves at most one
 * consumer. The three synchronized methods share pendingPreload under the instance lock.
 */
package com.sankuai.ng.tablemodel.model;

import com.annimon.stream.Optional;
import com.sankuai.ng.account.common.interfaces.AccountIdProvider;
import com.sankuai.ng.business.common.monitor.RmsMonitorManager;
import com.sankuai.ng.business.common.monitor.bean.manage.bean.OrderMainInfo;
import com.sankuai.ng.business.table.common.bean.AreaVO;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.network.rx.ApiObserver;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.component.home.LauncherItemType;
import com.sankuai.ng.component.home.event.LauncherItemEvent;
import com.sankuai.ng.config.events.ConfigSyncEvent;
import com.sankuai.ng.config.interfaces.IConfigService;
import com.sankuai.ng.config.sdk.business.BusinessModeType;
import com.sankuai.ng.config.sdk.business.BusinessConfig2;
import com.sankuai.ng.config.sdk.business.BusinessConfig3;
import com.sankuai.ng.rxbus.RxBus;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Predicate;
import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import java.util.List;
import java.util.concurrent.TimeUnit;

public final class TablePreloadManager {

    /**
     * Holds the disposable of the table request that is in flight; clear() is called on it at the
     * start of every request, before the new disposable is added.
     */
    private final CompositeDisposable subscriptions = new CompositeDisposable();

    /**
     * Collects the two event-bus subscriptions made in start(); start() calls clear() on it before
     * subscribing again.
     */
    private final CompositeDisposable configSubscriptions = new CompositeDisposable();

    private TablePreloadManager() {
    }

    public static final String TAG = "TablePreloadManager";
    private static final String ACTION_LOGIN_PRELOAD_END = "LOGIN_IN_PRELOAD_TABLE_DATA_END";
    private static final String PRELOAD_END_DESC = "预加载桌台数据结束";

    /**
     * 启动预加载
     */
    public void start() {
        configSubscriptions.clear();
        // Only INIT_SYNC_COMPLETE passes, and only in dinner mode, so other sync events never
        // start a preload.
        RxBus.getDefault().toObservable(ConfigSyncEvent.class)
                .filter(initSyncComplete())
                .subscribe(new ApiObserver<ConfigSyncEvent>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        configSubscriptions.add(d);
                    }

                    @Override
                    public void onApiError(ApiException e) {
                        // empty
                    }

                    @Override
                    public void onNext(@NonNull ConfigSyncEvent data) {
                        onConfigSync(data);
                    }

                    protected void onConfigSync(@NonNull ConfigSyncEvent data) {
                        requestAreaTables();
                    }
                });
        // Every launcher event is observed, but only a non-table item discards the pending
        // preload, so a later takePreloadData() then returns Optional.empty() instead of the loaded list.
        RxBus.getDefault().toObservable(LauncherItemEvent.class)
                .subscribe(new ApiObserver<LauncherItemEvent>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        configSubscriptions.add(d);
                    }

                    @Override
                    public void onApiError(ApiException e) {
                        // empty
                    }

                    @Override
                    public void onNext(@NonNull LauncherItemEvent data) {
                        onLauncherItem(data);
                    }

                    protected void onLauncherItem(@NonNull LauncherItemEvent data) {
                        if (data.getItemType() != LauncherItemType.TABLE) {
                            clearPreload();
                        }
                    }
                });
    }

    /**
     * The mode is read when each event arrives rather than once. Any event other than
     * INIT_SYNC_COMPLETE yields false without querying the config service.
     */
    private Predicate<ConfigSyncEvent> initSyncComplete() {
        return data -> {
            boolean use;
            if (data == ConfigSyncEvent.INIT_SYNC_COMPLETE) {
                use = isDinnerMode();
                Logger2.info(TAG, "使用桌台预取功能:", use);
            } else {
                use = false;
            }
            return use;
        };
    }

    /**
     * A missing business config or mode config counts as not dinner, so no preload starts; only
     * DINNER and DINNER_AND_FAST return true.
     */
    private boolean isDinnerMode() {
        IConfigService configService = ServiceLocator.getService(IConfigService.class);
        BusinessConfig2 business = configService.getBusiness();
        if (business != null) {
            BusinessConfig3 config = business.getModeConfig();
            if (config != null) {
                BusinessModeType modeType = config.getModeType();
                return modeType == BusinessModeType.DINNER || modeType == BusinessModeType.DINNER_AND_FAST;
            }
        }
        return false;
    }

    public static TablePreloadManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * The account id is null when no AccountIdProvider is found. The request still runs with it,
     * but reportPreloadTime() then sends nothing.
     */
    private synchronized void requestAreaTables() {
        AccountIdProvider accountProvider = ServiceLocator.getService(AccountIdProvider.class);
        final String accountId = accountProvider == null ? null : accountProvider.getAccountId();
        final long startTime = System.currentTimeMillis();
        Logger2.info(TAG, "request preload areaTableList start");
        subscriptions.clear();
        // A new subject for every request. It is stored before the load starts, so
        // takePreloadData() can attach while the data is still loading.
        final BehaviorSubject<Optional<List<AreaVO>>> subject = BehaviorSubject.create();
        pendingPreload = subject;
        TableModelImpl.INSTANCE
                .getTablesOfTheAreaFromLS(accountId, "", false)
                .doFinally(() -> {
                    if (!subject.hasValue()) {// no result was emitted
                        Logger2.info(TAG, "request preload areaTableList error");
                        subject.onNext(Optional.empty());
                    }
                    reportPreloadTime(accountId, startTime);
                })
                .subscribe(new ApiObserver<List<AreaVO>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        subscriptions.add(d);
                    }

                    @Override
                    public void onApiError(ApiException e) {
                        // Only logs; the Optional.empty() fallback for the waiting consumer comes from
                        // doFinally.
                        Logger2.error(TAG, "request preload areaTableList failed:", e);
                    }

                    @Override
                    public void onNext(@NonNull List<AreaVO> data) {
                        onAreaTables(data);
                    }

                    protected void onAreaTables(@NonNull List<AreaVO> data) {
                        Logger2.info(TAG, "request preload areaTableList success");
                        subject.onNext(Optional.ofNullable(data));
                    }
                });
    }

    /**
     * costTime is end minus start: a start at 1000 ms and an end at 1450 ms reports 450. Nothing
     * is sent for an empty account id.
     */
    private void reportPreloadTime(String accountId, final long startTime) {
        if (StringUtils2.isEmpty(accountId)) {
            return;
        }
        OrderMainInfo orderMainInfo = OrderMainInfo.OrderMainInfoBuilder.anOrderMainInfo().build();
        orderMainInfo.setBusinessId(accountId);
        long endTime = System.currentTimeMillis();
        orderMainInfo.setEventTime(endTime);
        orderMainInfo.setCostTime(endTime - startTime);
        orderMainInfo.setAction(ACTION_LOGIN_PRELOAD_END);
        orderMainInfo.setDesc(PRELOAD_END_DESC);
        RmsMonitorManager.getInstance().report(orderMainInfo);
    }

    /**
     * The running request is left alone; only its result stops being handed out.
     */
    private synchronized void clearPreload() {
        pendingPreload = null;
    }

    private BehaviorSubject<Optional<List<AreaVO>>> pendingPreload;

    /**
     * Reading and nulling the field under the lock gives each preload to one caller only. If there
     * is no subject, or preload.hasComplete() is true, the caller gets Optional.empty() at once. Otherwise it waits for
     * the first value for up to 10 seconds, then falls back to Optional.empty().
     */
    public synchronized Observable<Optional<List<AreaVO>>> takePreloadData() {
        final BehaviorSubject<Optional<List<AreaVO>>> preload = pendingPreload;
        pendingPreload = null;
        if (preload == null || preload.hasComplete()) {
            Logger2.info(TAG, "don't use preload data");
            return Observable.just(Optional.empty());
        }
        Logger2.info(TAG, "get preload data, requesting:" + !preload.hasValue());
        return preload.take(1)
                .doOnNext(data -> Logger2.info(TAG, "use preload data success"))
                .timeout(10, TimeUnit.SECONDS, Observable.defer(() -> {
                    // defer keeps this log and the fallback from running until the timeout
                    // actually fires.
                    Logger2.error(TAG, "preload timeout, don't use preload data");
                    return Observable.just(Optional.empty());
                }));
    }

    /**
     * 单例模式
     */
    private static final class InstanceHolder {
        /**
         * The holder class is initialized on the first getInstance() call, so the JVM's class-init
         * rules create the single instance lazily and only once.
         */
        private static final TablePreloadManager INSTANCE = new TablePreloadManager();
    }
}
