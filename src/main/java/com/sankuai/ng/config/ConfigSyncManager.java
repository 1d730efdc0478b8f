/*
 * Runs configuration sync through one shared instance. syncConfig is the entry point for every
 * ConfigSyncType: it either defers the request, hands it to ConfigSyncManager2, returns the sync
 * already running, or starts a new one and feeds its result into a fresh processor that it
 * returns. Every sync path gets a ConfigRespThrift from ConfigLsApi, the local cache, a preloaded
 * copy or a pre-synced copy, and passes it through handleConfigResp to a ConfigDispatcher. That
 * step records the new cv in ConfigVersionStore and may save the response. Automatic requests that
 * arrive during login init are kept in pendingExtParams and replayed when RxBus carries
 * INIT_SYNC_COMPLETE.
 */
package com.sankuai.ng.config;

import com.sankuai.ng.common.info.ShopInfoManager;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.network.ApiClient;
import com.sankuai.ng.common.network.ApiResponse;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.network.rx.ApiFlowableTransformers;
import com.sankuai.ng.common.threadpool.ThreadPools;
import com.sankuai.ng.commonutils.RxSchedulers;
import com.sankuai.ng.config.events.ConfigSyncEvent;
import com.sankuai.ng.config.ls.ConfigLsApi;
import com.sankuai.ng.config.waiter.ConfigWaiterManager;
import com.sankuai.ng.rxbus.RxBus;
import com.sankuai.sjst.rms.ls.config.model.ConfigAckReq;
import com.sankuai.sjst.rms.ls.config.model.ConfigRespThrift;
import com.sankuai.sjst.rms.ls.login.to.LoginInitResp;

import io.reactivex.Flowable;
import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.processors.FlowableProcessor;
import io.reactivex.processors.ReplayProcessor;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The class is final and its constructor private, so the only instance is the one SingletonHolder
 * builds, and that construction also registers the RxBus subscription.
 */
public final class ConfigSyncManager {

    private static final String TAG = "ConfigSyncManager";

    /**
     * One class-wide monitor guards the check-then-replace of pendingSyncProcessor and
     * currentSyncType in syncConfig and their reset in resetSyncState. The two atomics on their
     * own would let a thread see one field changed without the other.
     */
    private static final Object LOCK = new Object();

    /**
     * Holds the processor of the sync now running. A caller whose type weight is not higher gets
     * this same object back and no second request starts. It is null when idle.
     */
    private AtomicReference<FlowableProcessor<Integer>> pendingSyncProcessor = new AtomicReference<>();
    /**
     * Holds the type of the running sync, which syncConfig compares by weight against each new
     * request. It is NONE when idle.
     */
    private AtomicReference<ConfigSyncType> currentSyncType = new AtomicReference<>(ConfigSyncType.NONE);
    /**
     * Holds the response kept by preSyncConfig until applyPreConfig finds a matching cv. It is
     * volatile because the write happens in a stream callback and the read comes from a later
     * call.
     */
    private volatile ConfigRespThrift memConfig = null;
    /**
     * 登录初始化拉取配置期间缓存的自动同步请求，初始化完成后补偿一次
     */
    private ConcurrentMap<ConfigSyncType, ConfigExtParam> pendingExtParams = new ConcurrentHashMap<>();
    /**
     * 预加载配置缓存数据
     */

    private volatile ConfigRespThrift preloadedConfig = null;
    /**
     * 预加载任务订阅
     */
    private Disposable preloadDisposable = null;

    /**
     * The constructor runs once through SingletonHolder, so the subscription below is registered
     * once. The Disposable it returns is never kept.
     */
    private ConfigSyncManager() {
        subscribeToEvents();
    }

    /**
     * 订阅RxBus事件
     */
    private void subscribeToEvents() {
        // Events passing the INIT_SYNC_COMPLETE filter, which loginInitSync and
        // loadConfigForWaiterInit post, trigger applyCachedUpdate. It replays the newest deferred
        // automatic request if that request's cv is still ahead.
        RxBus.getDefault().toObservable(ConfigSyncEvent.class)
                .observeOn(Schedulers.io())
                .filter(ConfigSyncEvent.INIT_SYNC_COMPLETE)
                .subscribe(event -> {
                    applyCachedUpdate();
                });
    }

    public static ConfigSyncManager getInstance() {
        return ConfigSyncManager.SingletonHolder.INSTANCE;
    }

    /**
     * Returns true only for a non-null processor on which both hasComplete() and hasThrowable() return false.
     * syncConfig reuses a running processor only when this holds.
     */
    static boolean isProcessorActive(FlowableProcessor<Integer> processor) {
        return processor != null && !processor.hasComplete() && !processor.hasThrowable();
    }

    /**
     * An equal weight also counts as not higher, so a request of the same type joins the running
     * sync. With old weight 2, a new weight of 2 gives true and the request is reused. A new
     * weight of 3 gives false and a new sync replaces the running one.
     */
    static boolean isWeightNotHigher(ConfigSyncType oldSyncType, ConfigSyncType newSyncType) {
        return newSyncType.getWeight() <= oldSyncType.getWeight();
    }

    /**
     * 预加载配置
     */
 
    public void preloadConfig() {
        // 清除之前的预加载数据
        clearPreloadedConfig();

        // 开始预加载
        Logger2.trace(TAG, "开始预加载配置");
        // clearPreloadedConfig disposes any earlier preload first, so only the latest local read
        // can fill preloadedConfig. On failure the task only logs and preloadedConfig stays null,
        // so fetchConfigWithCache later reads the cache itself.
        preloadDisposable = fetchLocalConfig()
                .observeOn(RxSchedulers.main())
                .subscribe(configRespThrift -> {
                    preloadedConfig = configRespThrift;
                    Logger2.trace(TAG, "预加载完成配置");
                }, throwable -> {
                    Logger2.trace(TAG, "预加载配置失败");
                });
    }

    /**
     * 清除预加载数据
     */
 
    private void clearPreloadedConfig() {
        // Dropping the stored copy and then the task means a preloaded copy is consumed through
        // one fetchConfigWithCache flow. That flow passes this method to its source's doOnComplete.
        preloadedConfig = null;
        // 取消之前的预加载任务
        disposePreload();
    }

    /**
     * 获取本地配置，优先使用预加载数据
     */
    private Flowable<ConfigRespThrift> fetchConfigWithCache() {
        // The preloaded copy is used only if the preload has already stored it when this runs. A
        // preload still in flight is not awaited: the cache is read again and the pending preload
        // is disposed through clearPreloadedConfig.
        Flowable<ConfigRespThrift> source;
        // 检查预加载数据
        if (preloadedConfig != null) {
            source = Flowable.just(preloadedConfig);
        } else {
            source = fetchLocalConfig();
        }

        // 处理完成后清除预加载数据
        return source.doOnComplete(this::clearPreloadedConfig);
    }

    /**
     * 取消预加载
     */
    private void disposePreload() {
        // Only a live task is disposed and its reference cleared. A task that already finished
        // keeps its reference, and the isDisposed check turns repeat calls into no-ops.
        if (preloadDisposable != null && !preloadDisposable.isDisposed()) {
            preloadDisposable.dispose();
            preloadDisposable = null;
        }
    }

    private Flowable<ConfigRespThrift> fetchLocalConfig() {
        // A missing cache is replaced by an empty ConfigRespThrift with cv 0 rather than null.
        // loadConfigForWaiterInit then takes its no-cache branch because the cv is not above 0.
        return Flowable.just(0)
                .flatMap(integer -> {
                    ConfigRespThrift cache = ConfigCacheManager.getInstance().getConfigCache();
                    if (cache == null) {
                        cache = new ConfigRespThrift();
                        cache.cv = 0L;
                    }
                    return Flowable.just(cache);
                }).subscribeOn(Schedulers.io());
    }

    /**
     * This is the entry point for every sync type, and NONE fails at once. When ConfigSyncManager2
     * reports caching enabled and its init is busy, non-manual requests are deferred, while MANUAL
     * resets that init and goes on. With caching enabled, INIT is handed wholly to
     * ConfigSyncManager2. Every other case joins or replaces the running sync and connects the
     * chosen path to the returned processor.
     */
    Flowable<Integer> syncConfig(final ConfigSyncType configSyncType, ConfigExtParam extParam) {
        if (ConfigSyncType.NONE == configSyncType) {
            return Flowable.error(new RuntimeException("参数type错误"));
        }
        /*如果登录同步还未完成，且类型不为手动，缓存请求，直接返回*/
        /*如果缓存为不可用,直接使用默认行为*/
        if (ConfigSyncManager2.getInstance().isCacheEnabled()) {
            if (!ConfigSyncManager2.getInstance().isInitIdle()) {
                Logger2.info(TAG, "syncConfig login-init 正在拉取配置中 新的type:" + configSyncType + " " + extParam);
                /*如果不是手动，缓存请求后直接返回*/
                if (configSyncType != ConfigSyncType.MANUAL) {
                    // Only AUTOMATIC requests with a cv newer than the stored one are kept by
                    // cacheUpdateIfNeeded. Other non-manual types return here and are not
                    // remembered.
                    cacheUpdateIfNeeded(configSyncType, extParam);
                    return Flowable.just(100);
                }
                // A manual request overrides the login init in progress instead of waiting behind
                // it.
                ConfigSyncManager2.getInstance().resetLoginInit();
                //继续走下面逻辑
            }
            Logger2.info(TAG, "开始同步配置 使用缓存:type=" + configSyncType + " " + extParam);
            // With caching enabled, INIT never reaches the processor logic below. Deferred
            // automatic requests are cleared before the hand-off.
            if (configSyncType == ConfigSyncType.INIT) {
                // 清空之前缓存的配置更新事件
                clearPendingParams();
                return ConfigSyncManager2.getInstance().syncConfig(configSyncType, extParam);
            }
        }

        FlowableProcessor<Integer> currentSyncProcessor;
        Flowable<Integer> syncResultFlow;
        // The check and the replacement run under LOCK so two callers cannot both start a sync of
        // the same weight. resetSyncState takes the same lock to clear both fields.
        synchronized (LOCK) {
            /** 1. 如果已有的同步任务正在执行，且新type的优先级不高于当前任务，则复用正在执行的同步任务 **/
            currentSyncProcessor = this.pendingSyncProcessor.get();
            if (isProcessorActive(currentSyncProcessor)
                    && isWeightNotHigher(this.currentSyncType.get(), configSyncType)) {
                // The caller gets the processor of the running sync and sees that sync's results.
                // Its own extParam is only logged and reported, never used.
                syncResultFlow = currentSyncProcessor;
                Logger2.info(TAG, "开始同步配置(复用现在的流程) type=" + configSyncType + " " + extParam);
                ReportHelper.reportActionWithDesc("POS开始同步配置(复用现在e的流程)", "type=" + configSyncType, extParam);
                return syncResultFlow;
            }
            /** 2. 初始化异步响应结果 **/
            currentSyncProcessor = ReplayProcessor.<Integer>create().toSerialized();
            syncResultFlow = currentSyncProcessor;
            /** 3. 设置当前同步任务类型为新的任务类型 **/
            this.pendingSyncProcessor.set(currentSyncProcessor);
            this.currentSyncType.set(configSyncType);
        }
        /*清除之前的更新事件*/
        clearPendingParams();
        switch (configSyncType) {
            case INIT:
                // INIT reaches this switch only when ConfigSyncManager2 reports caching disabled,
                // because the cached case returned earlier.
                loginInitSync(extParam).subscribe(currentSyncProcessor);
                break;
            // MANUAL and AUTOMATIC share syncFullOrIncremental and differ only in the isFull flag.
            // Each path's flow is handed to subscribe(currentSyncProcessor), and that processor is what
            // callers hold.
            case MANUAL:
                syncFullOrIncremental(true, extParam).subscribe(currentSyncProcessor);
                break;
            case AUTOMATIC:
                syncFullOrIncremental(false, extParam).subscribe(currentSyncProcessor);
                break;
            case WAITER_INIT:
                loadConfigForWaiterInit(extParam).subscribe(currentSyncProcessor);
                break;
            case WAITER_UPDATE:
                syncWaiterFull(extParam).subscribe(currentSyncProcessor);
                break;
            case CONFIG_PRE_RELEASE:
                preSyncConfig(extParam).subscribe(currentSyncProcessor);
                break;
            case CONFIG_PRE_COMMIT:
                applyPreConfig(extParam).subscribe(currentSyncProcessor);
                break;
            default:
                break;
        }
        return syncResultFlow;
    }

    /**
     * 点餐助手初始化配置拉取
     */
    private Flowable<Integer> loadConfigForWaiterInit(ConfigExtParam extParam) {
        Logger2.info("配置测速埋点", "ConfigSyncManager.loadConfigForWaiterInit");
        ReportHelper.reportActionWithDesc("开始初始化配置拉取", "助手/平板开始初始化配置拉取", extParam);
        // Uses the preloaded or cached configuration first. A copy with a cv above 0 and non-null
        // configs is dispatched through ConfigWaiterManager with isCacheEnable false, so it is not
        // saved again. The value that passes the status == 100 predicate is then mapped by concatMap
        // to syncWaiterIncremental, which starts from the cv stored here.
        return fetchConfigWithCache()
                .flatMap(configRespThrift -> {
                    Flowable<Integer> handleFlow;
                    if (configRespThrift != null && configRespThrift.cv > 0L &&
                            configRespThrift.getConfigsTO() != null) {
                        Logger2.trace(TAG, "xdf，cv:" + configRespThrift.cv);
                        // The cv is stored before dispatch so the incremental request asks for
                        // changes after this cached version. A cache cv of 42 leads to
                        // getIncrementalConfigs(42, ...).
                        ConfigVersionStore.setCv(configRespThrift.cv);
                        ReportHelper.reportActionWithDesc("开始初始化配置拉取", "缓存不为空", extParam);
                        handleFlow = handleConfigResp(Flowable.just(configRespThrift),
                                null,
                                ConfigWaiterManager.create(),
                                false,
                                true);
                    } else {
                        Logger2.trace(TAG, "无本地缓存");
                        // With no usable cache the incremental request starts from cv 0.
                        ConfigVersionStore.setCv(0L);
                        handleFlow = Flowable.just(100);
                    }
                    return handleFlow;
                })
                .filter(status -> status.intValue() == 100)
                .concatMap(integer -> syncWaiterIncremental(extParam)
                )
                .doOnComplete(() -> {
                    // Both callbacks reset the running-sync state. Only the one given to
                    // doOnComplete posts INIT_SYNC_COMPLETE, which lets deferred automatic requests be
                    // replayed.
                    resetSyncState();
                    RxBus.getDefault().post(ConfigSyncEvent.INIT_SYNC_COMPLETE);
                })
                .doOnError(throwable -> {
                    resetSyncState();
                    Logger2.error(TAG, "登录初始化失败 cv=" + ConfigVersionStore.getCv() + "ex = " + null, throwable);
                    // This error handler also deletes the saved cache through ConfigCacheManager,
                    // which the other sync paths' error handlers do not do.
                    ConfigCacheManager.getInstance().clearConfigCache();//删除文件
                });
    }

    /**
     * 登录初始化，全量拉取ls 的配置
     */
    Flowable<Integer> loginInitSync(ConfigExtParam extParam) {
        Logger2.debug("配置拉取测速切片", "init(final ConfigExtParam extParam) 首次登录初始化拉取-开始");
        Logger2.info("配置拉取测速切片", (extParam != null && extParam.needUpdateConfig) ? "二次登录-无需处理配置" : "首次登录-需要处理配置");
        long start = System.currentTimeMillis();
        Logger2.info(TAG, "登录初始化");
        ConfigLsApi configLsApi = ApiClient.create(ConfigLsApi.class);
        String traceId = (extParam != null) ? extParam.traceId : "";
        ReportHelper.reportActionWithDesc("POS_CONFIG_SYNC_START", "开始登录初始化", extParam);
        // Requests every registered handler type in one loginInit call. A config in the response
        // is dispatched through ConfigHandlerRegistry. It is saved only when ConfigSyncManager2
        // reports caching enabled, and then through the merge branch of saveConfig (isUseAsync
        // false).
        return configLsApi.loginInit(ConfigHandlerRegistry.getHandlerTypes(), traceId)
                        .compose(ApiFlowableTransformers.<LoginInitResp>flowableTransformer())
                .flatMap(loginInitResp -> {
                    Logger2.debug("配置拉取测速切片", "init(final ConfigExtParam extParam) 首次登录初始化拉取-接口完成," +
                            "耗时：" + (System.currentTimeMillis() - start) + "ms");
                    Flowable<Integer> result;
                    if (loginInitResp.getConfig() != null) {
                        // Logging the whole response happens on the single-thread executor, so
                        // turning it into a string does not hold up dispatch. The timing log lines
                        // measure that job separately.
                        ThreadPools.singleExecutor().execute(() -> {
                            Logger2.debug("配置拉取测速切片", "异步写入日志（异步）-开始");
                            long start1 = System.currentTimeMillis();
                            Logger2.info(TAG, loginInitResp.toString());
                            Logger2.debug("配置拉取测速切片", "异步写入日志（异步）-结束，" +
                                    "耗时-" + (System.currentTimeMillis() - start1) + "ms");
                        });

                        result = handleConfigResp(Flowable.just(loginInitResp.getConfig()),
                                null,
                                ConfigHandlerRegistry.create(),
                                ConfigSyncManager2.getInstance().isCacheEnabled(),
                                false);
                    } else {
                        // A response without a config is accepted only when
                        // extParam.needUpdateConfig is true, the case the earlier log marks as a
                        // repeat login. Otherwise the result is built from an exception.
                        if (extParam.needUpdateConfig) {
                            result = Flowable.just(100);
                        } else {

                            result = Flowable.error(new Exception("登录初始化没有拉取到配置"));
                        }
                    }
                    return result;
                })
                .doOnComplete(() -> {
                    // Resets state before posting INIT_SYNC_COMPLETE. That way a request replayed
                    // by applyCachedUpdate sees no running sync and starts its own.
                    resetSyncState();
                    Logger2.debug("配置拉取测速切片", "handleConfigResp 整体完成,总计耗时：" + (System.currentTimeMillis() - start) + "ms");
                    RxBus.getDefault().post(ConfigSyncEvent.INIT_SYNC_COMPLETE);
                    ReportHelper.reportActionWithDesc("POS_CONFIG_UPDATE", "配置整体完成", extParam);
                })
                .doOnError(throwable -> {
                    // For an ApiException the log carries the error message and code along with
                    // its cause. Any other throwable is logged as it is, and both kinds are
                    // reported.
                    resetSyncState();
                    if (throwable instanceof ApiException) {
                        ApiException exception = (ApiException) throwable;
                        Logger2.error(TAG, "登录初始化失败 cv=" + ConfigVersionStore.getCv() + "," +
                                "msg=" + exception.getErrorMsg() + "," +
                                "code=" + exception.getErrorCode(), exception.getCause());
                    } else {
                        Logger2.error(TAG, "登录初始化失败 cv=" + ConfigVersionStore.getCv() + "ex = " + null, throwable);
                    }
                    ReportHelper.reportActionErrorWithDesc("POS_CONFIG_UPDATE", extParam, "登录初始化失败", throwable);
                });
    }

    /**
     * 配置全量或增量拉取
     */
    Flowable<Integer> syncFullOrIncremental(final boolean isFull, final ConfigExtParam extParam) {
        // isFull selects getAllConfigs for MANUAL or getConfigs from the stored cv for AUTOMATIC.
        // Both responses go through the same handleConfigResp with ConfigHandlerRegistry. Only the
        // event posted on completion tells the two modes apart.
        ConfigLsApi configLsApi = ApiClient.create(ConfigLsApi.class);
        // The cv is read once, when the call is made, so an automatic request asks for changes
        // after the cv current at that moment. A stored cv of 120 gives getConfigs(120,
        // modulesFilter).
        long msgCv = ConfigVersionStore.getCv();
        String modulesFilter = ConfigHandlerRegistry.getHandlerTypes();
        Logger2.info(TAG, "开始全量同步配置 modulesFilter" + modulesFilter);
        Flowable<ApiResponse<ConfigRespThrift>> configRespThriftFlow;
        if (isFull) {
            configRespThriftFlow = configLsApi.getAllConfigs(modulesFilter);
            Logger2.info(TAG, "开始全量同步配置 " + extParam);
            ReportHelper.reportActionWithDesc("POS_CONFIG_SYNC_START", "开始全量同步配置", extParam);
        } else {
            configRespThriftFlow = configLsApi.getConfigs(msgCv, modulesFilter);
            Logger2.info(TAG, "开始增量同步配置 cv=" + msgCv + " " + extParam);
            ReportHelper.reportActionWithDesc("POS_CONFIG_SYNC_START", "开始增量同步配置", extParam);
        }


        return handleConfigResp(configRespThriftFlow
                                        .compose(ApiFlowableTransformers.<ConfigRespThrift>flowableTransformer()),
                                extParam,
                                ConfigHandlerRegistry.create(),
                                ConfigSyncManager2.getInstance().isCacheEnabled(),
                                false)
                .doOnComplete(() -> {
                    resetSyncState();
                    ReportHelper.reportAction("POS数据同步完成", extParam);
                    ReportHelper.reportOperations("POS_CONFIG_UPDATE", "POS数据同步完成", extParam, null);
                    RxBus.getDefault().post(isFull ? ConfigSyncEvent.MANUAL_SYNC_COMPLETE :
                            ConfigSyncEvent.AUTOMATIC_SYNC_COMPLETE);
                })
                .doOnError(throwable -> {
                    resetSyncState();
                    if (throwable instanceof ApiException) {
                        ApiException exception = (ApiException) throwable;
                        Logger2.error(TAG, "数据同步失败 cv=" + ConfigVersionStore.getCv() + "," +
                                "ext=" + extParam + "," +
                                "msg=" + exception.getErrorMsg() + "," +
                                "code=" + exception.getErrorCode(), exception.getCause());
                    } else {
                        Logger2.error(TAG, "数据同步失败 cv=" + ConfigVersionStore.getCv() + " " + extParam + "ex = " + null, throwable);
                    }
                    ReportHelper.reportActionError("POS数据同步失败", extParam, throwable);
                    ReportHelper.reportOperations("POS_CONFIG_UPDATE", "POS数据同步失败", extParam, throwable);
                });
    }

    /**
     * 预同步配置，只进行数据存储，不进行应用。
     * 具体应用依赖外部信号。
     *
     * @param extParam msgCv为向LS确认时使用的cv
     */
    Flowable<Integer> preSyncConfig(final ConfigExtParam extParam) {
        // Fetches changes and keeps the response only in memConfig, with no dispatch and no save,
        // then acknowledges ackCv along with the device id. ackCv is extParam.msgCv when extParam
        // is given, otherwise the stored cv.
        ConfigLsApi configLsApi = ApiClient.create(ConfigLsApi.class);
        long targetCv = 0;
        long msgCv = ConfigVersionStore.getCv();
        if (extParam == null) {
            targetCv = msgCv;
        } else {
            targetCv = extParam.msgCv;
        }
        String modulesFilter = ConfigHandlerRegistry.getHandlerTypes();
        Flowable<ApiResponse<ConfigRespThrift>> configRespThriftFlow;
        // The request always uses the stored cv. The target msgCv decides only the acknowledged
        // version, not what is fetched.
        configRespThriftFlow = configLsApi.getConfigs(msgCv, modulesFilter);
        Logger2.info(TAG, "预同步配置 开始"+" 当前cv=" + msgCv + " " + extParam);
        final long ackCv = targetCv;
        return configRespThriftFlow.compose(ApiFlowableTransformers.<ConfigRespThrift>flowableTransformer())
                .doOnNext(configRespThrift -> {
                    if (configRespThrift != null) {
                        memConfig = configRespThrift;
                        Logger2.info(TAG, "预同步配置 存储到内存" + " 目标cv=" + configRespThrift.cv);
                    }
                })
                .map(configRespThrift -> {
                    return 100;
                })
                .doOnError(throwable -> {
                    Logger2.error(TAG, "预同步配置失败", throwable);
                }).doOnComplete(() -> {
                    // The acknowledgement is sent from the callback given to doOnComplete. Its outcome
                    // is only logged and never reaches the returned flow.
                    Logger2.error(TAG, "预同步配置 存储完成，向LS发送确认消息", Thread.currentThread());
                    ConfigAckReq configAckReq = new ConfigAckReq(ackCv, ShopInfoManager.getInstance().getDeviceId());
                    configLsApi.ackConfig(configAckReq).subscribe(new Observer<ApiResponse<Boolean>>() {

                        @Override
                        public void onSubscribe(@NonNull Disposable disposable) {
                        }

                        @Override
                        public void onNext(@NonNull ApiResponse<Boolean> response) {
                            if (response != null && Boolean.TRUE.equals(response.getData())) {
                                Logger2.error(TAG, "预同步配置 存储完成，向LS发送确认消息成功");
                            } else {
                                Logger2.error(TAG, "预同步配置 存储完成，向LS发送确认消息失败 :", response != null ? response.getErrorMsg() : null);
                            }
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            Logger2.error(TAG, "预同步配置 存储完成，向LS发送确认消息失败，error = ", e);
                        }

                        @Override
                        public void onComplete() {
                        }

                    });
                });
    }

    /**
     * 确认并应用预同步的消息
     */
    Flowable<Integer> applyPreConfig(final ConfigExtParam extParam) {
        // memConfig is applied only when its cv equals extParam.msgCv exactly. With memConfig cv
        // 50 and msgCv 50 it is dispatched and then cleared. With msgCv 49 or 51 the mismatch is
        // only logged and memConfig is kept for a later call.
        long lastTime = System.currentTimeMillis();
        if (memConfig == null) {
            Logger2.info(TAG, "预同步配置 不存在，无法应用");
        } else if (memConfig.cv > extParam.msgCv) {
            //暂不处理版本比它大的情况
            Logger2.info(TAG, "预同步配置 内存版本:" + memConfig.cv + " 与目标版本:" + extParam.msgCv + "不同，"
                    + "无法应用");
        } else if (memConfig.cv < extParam.msgCv) {
            Logger2.info(TAG, "预同步配置 内存版本:" + memConfig.cv + " 与目标版本:" + extParam.msgCv + "不同，"
                    + "无法应用");
        } else {
            Logger2.info(TAG, "预同步配置 存在，且目标cv版本相同，开始应用");
            // Both the d and f callbacks clear memConfig, so a later CONFIG_PRE_COMMIT with the
            // same cv finds nothing to apply.
            return
                    handleConfigResp(Flowable.just(memConfig),
                            extParam,
                            ConfigHandlerRegistry.create(),
                            ConfigSyncManager2.getInstance().isCacheEnabled(),
                            false)
                            .doOnComplete(() -> {
                                Logger2.info(TAG, "预同步配置 处理完成，清空预配置" + " 耗时:" + (System.currentTimeMillis() - lastTime) + "ms");
                                clearMemConfig();
                            })
                            .doOnError(throwable -> {
                                Logger2.error(TAG, "预同步配置 异常，清空预配置", throwable);
                                clearMemConfig();
                            });

        }
        // A missing or mismatched memConfig does not fail. It returns the same Flowable.just(100)
        // result used by the other paths that do nothing.
        return Flowable.just(100);
    }



    /**
     * 清除预同步的内存数据
     */
    private void clearMemConfig() {
        memConfig = null;
    }

    /**
     * Keeps at most one deferred request, under the AUTOMATIC key: the one with the highest msgCv
     * still ahead of the stored cv. With a stored cv of 10, msgCv 8 is ignored, 12 is kept, 15
     * replaces it, and a later 13 is ignored.
     */
    private void cacheUpdateIfNeeded(ConfigSyncType type, ConfigExtParam extParam) {
        if (type == ConfigSyncType.AUTOMATIC && pendingExtParams != null && extParam != null) {
            Long cv = ConfigVersionStore.getCv();
            if (extParam.msgCv <= cv) {
                Logger2.info(TAG, "已经是最新的cv了 type:" + type + " 参数:" + extParam);
            } else {
                ConfigExtParam original =
                        pendingExtParams.get(ConfigSyncType.AUTOMATIC);
                if (original == null || original.msgCv < extParam.msgCv) {
                    pendingExtParams.put(type, extParam);
                    Logger2.info(TAG, "已经有新的更新事件了 type:" + type + " 参数:" +
                            extParam + " map:" + extParam);
                }
            }
        }
    }

    /**
     * Checks the deferred request again against the cv stored now, because the init that just
     * ended may already have reached it. With a stored cv of 15, a cached msgCv of 15 is dropped,
     * while 16 starts a real AUTOMATIC sync.
     */
    private void applyCachedUpdate() {
        if (pendingExtParams != null) {
            final ConfigExtParam extParam = pendingExtParams.get(ConfigSyncType.AUTOMATIC);
            if (extParam != null) {
                Long cv = ConfigVersionStore.getCv();
                if (extParam.msgCv <= cv) {
                    Logger2.info(TAG, "过期的配置更新缓存事件 最新的cv" + cv + "缓存的事件:" + extParam);
                    clearPendingParams();
                } else {
                    Logger2.info(TAG, "尝试补偿一次配置更新事件 cv:" + extParam);
                    // Goes through getInstance().syncConfig, so the same deferral, reuse and
                    // weight rules apply. The cached entry is cleared when that sync errors or
                    // completes, and also when syncConfig starts a new sync.
                    getInstance().syncConfig(ConfigSyncType.AUTOMATIC, extParam)
                            .subscribe(
                                    Functions.emptyConsumer(),
                                    throwable -> {
                                        Logger2.warn(TAG, "cacheUpdateChangeIfNeed onError:" + extParam + throwable);
                                        clearPendingParams();
                                    },
                                    () -> {
                                        Logger2.info(TAG, "cacheUpdateChangeIfNeed onComplete " + extParam);
                                        clearPendingParams();
                                    }
                            );
                }
            }
        }
    }

    /**
     * Called when syncConfig starts a sync or hands INIT off, and when a replayed request turns
     * out stale, fails or completes.
     */
    private void clearPendingParams() {
        if (pendingExtParams != null) {
            pendingExtParams.clear();
        }
    }

    /**
     * 点餐助手从LS同步配置
     */
    Flowable<Integer> syncWaiterFull(final ConfigExtParam extParam) {
        // Fetches with getConfigs from the stored cv using ConfigWaiterManager's handler types. It
        // always saves, through saveConfig's executor branch (isCacheEnable and isUseAsync both
        // true).
        long start = System.currentTimeMillis();
        Logger2.info("配置测速埋点", "syncFromLsForWaiter(extParam)-从LS同步配置-start");
        ConfigLsApi configLsApi = ApiClient.create(ConfigLsApi.class);
        long msgCv = ConfigVersionStore.getCv();
        Flowable<ApiResponse<ConfigRespThrift>> configRespThriftFlow = configLsApi.getConfigs(msgCv, ConfigWaiterManager.getHandlerTypes());
        Logger2.info(TAG, "开始同步配置 cv=" + msgCv + " " + extParam);
        ReportHelper.reportAction("点餐助手开始增量同步配置", extParam);
        return handleConfigResp(configRespThriftFlow.compose(ApiFlowableTransformers.<ConfigRespThrift>flowableTransformer()),
                extParam,
                ConfigWaiterManager.create(),
                true,
                true)
                .doOnComplete(() -> {
                    Logger2.info("配置测速埋点", "syncFromLsForWaiter(extParam)-从LS同步配置-end,耗时："
                            + (System.currentTimeMillis() - start) + "ms");
                    resetSyncState();
                    ReportHelper.reportAction("点餐助手数据同步完成", extParam);
                    RxBus.getDefault().post(ConfigSyncEvent.WAITER_SYNC_COMPLETE);
                })
                .doOnError(throwable -> {
                    resetSyncState();
                    if (throwable instanceof ApiException) {
                        ApiException exception = (ApiException) throwable;
                        Logger2.error(TAG, "数据同步失败 cv=" + ConfigVersionStore.getCv() + "," +
                                "ext=" + extParam + "," +
                                "msg=" + exception.getErrorMsg() + "," +
                                "code=" + exception.getErrorCode(), exception.getCause());
                        ReportHelper.reportActionError("点餐助手数据同步失败", extParam, throwable);
                    } else {
                        Logger2.error(TAG, "数据同步失败 cv=" + ConfigVersionStore.getCv() + " " + extParam + "ex" +
                                " = " + null, throwable);
                        ReportHelper.reportActionError("点餐助手数据同步失败", extParam, throwable);
                    }
                });
    }

    /**
     * 点餐助手初始化后从LS补充拉取配置
     */
    Flowable<Integer> syncWaiterIncremental(final ConfigExtParam extParam) {
        // Differs from syncWaiterFull only in calling getIncrementalConfigs. Completion and error
        // handling are the same, including the WAITER_SYNC_COMPLETE event and resetSyncState.
        long start = System.currentTimeMillis();
        Logger2.info("配置测速埋点", "syncFromLsForWaiter(extParam)-从LS同步配置-start");
        ConfigLsApi configLsApi = ApiClient.create(ConfigLsApi.class);
        long msgCv = ConfigVersionStore.getCv();

        Flowable<ApiResponse<ConfigRespThrift>> configRespThriftFlow = configLsApi.getIncrementalConfigs(msgCv, ConfigWaiterManager.getHandlerTypes());
        Logger2.info(TAG, "开始同步配置 cv=" + msgCv + " " + extParam);
        ReportHelper.reportAction("点餐助手开始增量同步配置", extParam);
        return handleConfigResp(configRespThriftFlow.compose(ApiFlowableTransformers.<ConfigRespThrift>flowableTransformer()),
                extParam,
                ConfigWaiterManager.create(),
                true,
                true)
                .doOnComplete(() -> {
                    Logger2.info("配置测速埋点", "syncFromLsForWaiter(extParam)-从LS同步配置-end,耗时："
                            + (System.currentTimeMillis() - start) + "ms");
                    resetSyncState();
                    ReportHelper.reportAction("点餐助手数据同步完成", extParam);
                    RxBus.getDefault().post(ConfigSyncEvent.WAITER_SYNC_COMPLETE);
                })
                .doOnError(throwable -> {
                    resetSyncState();
                    if (throwable instanceof ApiException) {
                        ApiException exception = (ApiException) throwable;
                        Logger2.error(TAG, "数据同步失败 cv=" + ConfigVersionStore.getCv() + "," +
                                "ext=" + extParam + "," +
                                "msg=" + exception.getErrorMsg() + "," +
                                "code=" + exception.getErrorCode(), exception.getCause());
                        ReportHelper.reportActionError("点餐助手数据同步失败", extParam, throwable);
                    } else {
                        Logger2.error(TAG, "数据同步失败 cv=" + ConfigVersionStore.getCv() + " " + extParam + "ex" +
                                " = " + null, throwable);
                        ReportHelper.reportActionError("点餐助手数据同步失败", extParam, throwable);
                    }
                });
    }


    /**
     * 配置应答解析和分发流程
     *
     * @param configRespThriftFlow 云端配置data流
     * @param extParam             云端配置extData
     * @param dispatcher           模块分发器
     * @param isCacheEnable        是否使用缓存存储
     * @param isUseAsync           是否使用异步写入
     */
    private Flowable<Integer> handleConfigResp(Flowable<ConfigRespThrift> configRespThriftFlow, ConfigExtParam extParam,
                                        ConfigDispatcher dispatcher, boolean isCacheEnable, boolean isUseAsync) {
        Logger2.info("配置测速埋点", "handleConfigResp- 解析缓存 extParam:" + extParam);

        // A null response sets the stored cv to 0 and yields only Flowable.just(50). Otherwise
        // Flowable.concat(Flowable.just(50), dispatchFlow) combines that same value with the dispatcher's
        // flow, whose emissions the log labels as percent progress.
        return configRespThriftFlow.flatMap(configRespThrift -> {
            Flowable<Integer> result;
            if (configRespThrift == null) {
                Logger2.info(TAG, "无有效返回值");
                ConfigVersionStore.setCv(0L);
                result = Flowable.just(50);
            } else {
                // Captured once so every callback below logs and stores the cv of this response.
                long cv = configRespThrift.cv;
                // The try covers only building the dispatch flow, such as a throwing dispatch call
                // or getConfigsTO. It passes such a throwable to Flowable.error as the result. Errors
                // the dispatch flow emits later go to its doOnError callback instead.
                try {
                    Logger2.info(TAG, "同步配置回复 cv=" + cv + " " + extParam);
                    ReportHelper.reportActionWithDesc("POS收到同步配置回复", "cv=" + cv, extParam);
                    long start1 = System.currentTimeMillis();
                    Flowable<Integer> dispatchFlow =
                            dispatcher.dispatch(configRespThrift.getConfigsTO(), extParam)
                                    .doOnNext(integer -> Logger2.info(TAG, "配置解析完成 进度=" + integer + "%，" + extParam))
                                    .doOnComplete(() -> Logger2.debug("配置拉取测速切片", "handleConfigResp " +
                                            "首次登录初始化解析-解析完成,耗时：" + (System.currentTimeMillis() - start1) + "ms"))
                                    .doOnError(throwable -> {
                                        Logger2.error(TAG, "配置解析失败 cv=" + cv + " " + extParam, throwable);
                                        ReportHelper.reportActionErrorWithDesc("配置解析失败", extParam, "cv=" + cv,
                                                throwable);
                                    }).doOnComplete(() -> {
                                        Logger2.info("配置测速埋点",
                                                "dispatcher.dispatcher(configRespThrift.getConfigsTO(), extParam)-解析和配置分发");
                                        //更新配置版本号
                                        Logger2.info("配置测速埋点", "更新全局配置版本号：" + cv);
                                        // The stored cv and the saved copy are updated in the
                                        // action given to the final doOnComplete, after the error
                                        // callback, not when the response arrives. Saving happens
                                        // only when isCacheEnable is true.
                                        ConfigVersionStore.setCv(cv);
                                        if (isCacheEnable) {
                                            saveConfig(extParam, configRespThrift, isUseAsync);
                                        }
                                        Logger2.info(TAG, "配置解析完成 cv=" + cv + " " + extParam);
                                        ReportHelper.reportActionWithDesc("配置解析完成", "cv=" + cv, extParam);
                                    });

                    result = Flowable.concat(Flowable.just(50), dispatchFlow);
                } catch (Throwable throwable) {
                    Logger2.info(TAG, "配置解析异常 cv=" + cv + " " + extParam);
                    ReportHelper.reportActionErrorWithDesc("POS收到数据同步异常", extParam, "cv=" + cv, throwable);
                    result = Flowable.error(throwable);
                }
            }
            return result;
        });
    }

    private void saveConfig(ConfigExtParam extParam, ConfigRespThrift
            configRespThrift, boolean isUseAsync) {
        // 保存到缓存文件
        if (!isUseAsync) {
            // cfgCache is not replaced by a return value; the same object is what gets saved next.
            // The merge call therefore has to run before mergeAndSaveFileAsync.
            ConfigRespThrift cfgCache = PreloadConfigCache.getInstance().getCurrentSource();
            PreloadConfigCache.getInstance().mergeConfigCache(cfgCache,
                    configRespThrift,
                    ConfigHandlerRegistry.create());
            PreloadConfigCache.getInstance().mergeAndSaveFileAsync(extParam,
                    cfgCache);
        } else {
            // Async callers, the waiter paths, write the raw response on the I/O executor, so the
            // saved copy is written after the cv was already stored in ConfigVersionStore.
            ThreadPools.ioExecutor().execute(() -> {
                ReportHelper.reportActionWithDesc("POS收到同步配置回复",
                        "异步保存文件-开始",
                        extParam);
                ConfigCacheManager.getInstance().saveConfigCache(configRespThrift);
                ReportHelper.reportActionWithDesc("POS收到同步配置回复",
                        "异步保存文件-完成",
                        extParam);
                Logger2.info("配置测速埋点", "dispatcher.dispatcher(configRespThrift.getConfigsTO()," +
                        " extParam)-配置写入完成");
            });
        }

    }

    /**
     * Takes LOCK so syncConfig never sees the processor cleared while the type is still set, or
     * the reverse. Every sync path calls it from both its completion and error callbacks, except
     * preSyncConfig and applyPreConfig.
     */
    private void resetSyncState() {
        synchronized (LOCK) {
            pendingSyncProcessor.set(null);
            currentSyncType.set(ConfigSyncType.NONE);
        }
    }

    /**
     * The holder class is loaded on the first getInstance call, so the constructor and its RxBus
     * subscription run lazily and once, with the JVM's class initialization making the creation
     * thread-safe.
     */
    private static class SingletonHolder {
        static final ConfigSyncManager INSTANCE = new ConfigSyncManager();
    }
}
