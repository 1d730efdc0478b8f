/*
 * Runs the configuration sync that follows login as one shared run. syncConfig hands every caller
 * the same replaying processor while a run is active, and only a caller that finds none starts
 * initAfterLogin and feeds its output into a new processor. initAfterLogin reads the preloaded
 * cache to get the starting cv, fetches changes with that cv, merges them onto the cached config
 * and passes the result to parseAndApply, which has a dispatcher parse it and reports progress.
 * The processor lives in loginInitSubject and is cleared under syncLock when the run completes or
 * fails, or by resetLoginInit, so the next call starts a fresh run.
 */
package com.sankuai.ng.config;

import com.sankuai.ng.business.common.setting.SettingManager;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.network.ApiClient;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.network.rx.ApiFlowableTransformers;
import com.sankuai.ng.common.threadpool.ThreadPools;
import com.sankuai.ng.config.events.ConfigSyncEvent;
import com.sankuai.ng.config.ls.ConfigLsApi;
import com.sankuai.ng.rxbus.RxBus;
import com.sankuai.sjst.rms.ls.config.model.ConfigRespThrift;
import com.sankuai.sjst.rms.ls.login.to.LoginInitResp;

import io.reactivex.Flowable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.processors.FlowableProcessor;
import io.reactivex.processors.ReplayProcessor;

import java.util.concurrent.atomic.AtomicReference;

import org.reactivestreams.Publisher;

public final class ConfigSyncManager2 {
    private static final String LOG_TAG = "ConfigSyncManagerV2";

    /**
     * Holds the processor of the run in progress, or null when idle; the check-and-set in
     * syncConfig and the clearing in clearSubject both happen under syncLock, so two callers
     * cannot both start a run.
     */
    private AtomicReference<FlowableProcessor<Integer>> loginInitSubject = new AtomicReference<>();

    private static final Object syncLock = new Object();

    private static class SingletonHolder {
        static final ConfigSyncManager2 INSTANCE = new ConfigSyncManager2();
    }

    private ConfigSyncManager2() {
    }

    public static ConfigSyncManager2 getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Reads the config_sync_use_cache setting and falls back to true when it is not set.
     */
    boolean isCacheEnabled() {
        return SettingManager.getInstance().getBoolean("config_sync_use_cache", true);
    }

    /**
     * Idle means no processor is stored, or the stored one fails the same test isSubjectActive
     * applies in syncConfig.
     */
    boolean isInitIdle() {
        return !isSubjectActive(loginInitSubject.get());
    }

    /**
     * Completes the current processor so callers that received it from syncConfig see their stream
     * end, then clears it so the next syncConfig starts a new run; any exception is logged, not
     * thrown.
     */
    void resetLoginInit() {
        try {
            loginInitSubject.get().onComplete();
            clearSubject();
        } catch (Exception e) {
            Logger2.error(LOG_TAG, "resetLoginInit error",e);
        }
    }

    /**
     * When a run is active the caller joins it; otherwise a new processor is stored and
     * initAfterLogin is connected to it. Because it is a ReplayProcessor, a joining caller still
     * receives progress values emitted before it arrived. type is used only for logging and
     * reporting.
     */
    Flowable<Integer> syncConfig(ConfigSyncType type,  ConfigExtParam param) {
        FlowableProcessor<Integer> subject;
        synchronized (syncLock) {
            // 取现在的 subject
            subject = loginInitSubject.get();
            // 如果现在的 subject 有效，则把外面的 subject 关联过去
            if (isSubjectActive(subject)) {
                Logger2.info(LOG_TAG, "init:  开始同步配置(复用现在的流程) type=" + type + " " + param);
                ReportHelper.reportActionWithDesc("POS开始同步配置(复用现在的流程)", "type=" + type, param);
                return subject;
            }
            // 如果现在的 subject 无效，就走自己的流程
            subject = ReplayProcessor.<Integer>create().toSerialized();
            // The new processor is published before the lock is released, so a concurrent caller
            // that enters next joins this run instead of starting a second one.
            loginInitSubject.set(subject);
        }

        // Wiring happens outside the lock; the completion and error callbacks of this stream call
        // clearSubject, which takes syncLock itself.
        initAfterLogin(param)
                .subscribe(subject);

        return subject;
    }

    /**
     * syncConfig and isInitIdle share this check, so both use the same test for whether a run is
     * still in progress.
     */
    private static  boolean isSubjectActive(FlowableProcessor<Integer> subject) {
        return subject != null
                && !subject.hasComplete()
                && !subject.hasThrowable();
    }

    /**
     * At call time only the logging, the API service creation and the start report run; the cache
     * read, the fetch and the parsing run inside the stream's callbacks.
     */
    public Flowable<Integer> initAfterLogin(ConfigExtParam param) {
        if (param.needUpdateConfig) {
            Logger2.info(LOG_TAG, "init: " + "二次登录-无需处理配置");
        } else {
            Logger2.info(LOG_TAG, "init: " + "首次登录-需要处理配置");
        }
        // startTime is captured at call time, so the total time logged on completion also includes
        // any delay before the stream starts.
        long startTime = System.currentTimeMillis();
        ConfigLsApi api = ApiClient.createService(ConfigLsApi.class);
        String traceId = param.traceId;
        final FlowableProcessor<Integer> ownSubject = loginInitSubject.get();
        ReportHelper.reportActionWithDesc("POS_CONFIG_SYNC_START", "开始登录初始化", param);
        return Flowable.just(0)
                .map(new Function<Integer, ConfigResult>() {
                    @Override
                    public ConfigResult apply(Integer integer) throws Exception {
                        // 获取缓存
                        ConfigRespThrift configRespThriftCache = PreloadConfigCache.getInstance().getPreloadConfigCache();
                        if (configRespThriftCache != null) {
                            ReportHelper.reportActionWithDesc("开始初始化配置拉取", "缓存不为空", param);
                            Logger2.info(LOG_TAG, "init: " + "缓存不为空,cv是：" + configRespThriftCache.cv);
                        } else {
                            Logger2.info(LOG_TAG, "init: " + "缓存为空");
                            ReportHelper.reportActionWithDesc("开始初始化配置拉取", "缓存为空", param);
                        }
                        Logger2.info(LOG_TAG, "init: " + " 获取缓存完成 耗时 " + (System.currentTimeMillis() - startTime));
                        // The cache result, which may be null, is wrapped in ConfigResult to pass
                        // it to the next step; null means there is no cached config.
                        return new ConfigResult(configRespThriftCache);
                    }
                })
                .flatMap(new Function<ConfigResult, Publisher<? extends Integer>>() {
                    @Override
                    public Publisher<? extends Integer> apply(ConfigResult loadResult) throws Exception {
                        // 提取结果
                        ConfigRespThrift cacheThrift = loadResult.getThrift();
                        // Without a cache the request is made with cv 0; with one, the cached cv
                        // is sent, and the fetched config is later merged onto that same cache.
                        long cv = 0;
                        // 数据不为null 则提取cv
                        if (cacheThrift != null) {
                            cv = cacheThrift.getCv();
                        }

                        long requestStartTime = System.currentTimeMillis();

                        // Recording the cv before the request means the error callback logs the cv
                        // the failed fetch was made with.
                        ConfigVersionStore.setCv(cv);
                        Logger2.info(LOG_TAG, "init: " + " 开始同步配置 cv=" + cv + " " + param);
                        ReportHelper.reportActionWithDesc("POS_CONFIG_SYNC_LS_START", "拉取配置", param);
                        return api.fetchConfig(cv, ConfigHandlerRegistry.getHandlerTypes(), traceId)
                                .compose(ApiFlowableTransformers.<LoginInitResp>flowableTransformer())
                                .flatMap(new Function<LoginInitResp, Publisher<? extends Integer>>() {
                                    @Override
                                    public Publisher<? extends Integer> apply(LoginInitResp resp) throws Exception {
                                        long responseEndTime = System.currentTimeMillis();
                                        long responseTime = responseEndTime - requestStartTime;
                                        long splitStartTime = System.currentTimeMillis();
                                        Logger2.info(LOG_TAG, "init: " + "接口完成,耗时：" + responseTime + "ms");
                                        ReportHelper.reportActionWithDesc("POS_CONFIG_SYNC_LS_END", "拉取配置成功", param);
                                        Flowable flowable;
                                        if (resp.getConfig() != null) {
                                            // The full response is logged on the IO executor, so
                                            // converting it to a string does not hold up merging
                                            // and parsing.
                                            ThreadPools.ioExecutor().execute(()->{
                                                Logger2.debug("配置拉取测速切片","异步写入日志（异步）-开始");
                                                long logStartTime = System.currentTimeMillis();
                                                // 写入日志
                                                Logger2.info(LOG_TAG, resp.toString());
                                                Logger2.debug("配置拉取测速切片","异步写入日志（异步）-结束，耗时-" + (System.currentTimeMillis() - logStartTime) + "ms");
                                            });
                                            ConfigRespThrift mergedThrift;
                                            // 存在缓存时合并结果
                                            if (cacheThrift != null) {
                                                try {
                                                    // The merge applies the fetched config onto the
                                                    // cached one, using a dispatcher created for this
                                                    // merge by ConfigHandlerRegistry.create().
                                                    mergedThrift = PreloadConfigCache.getInstance()
                                                            .mergeConfigCache(cacheThrift, resp.getConfig(), ConfigHandlerRegistry.create());
                                                } catch (Exception e) {
                                                    Logger2.info(LOG_TAG, "init: " + "合并异常，走降级方案", e);
                                                    PreloadConfigCache.getInstance().getHandlers();
                                                    // On a merge failure the whole sync is handed to
                                                    // ConfigSyncManager.loginInitSync, and its stream
                                                    // replaces this one, so the cache-based result is
                                                    // dropped.
                                                    return ConfigSyncManager.getInstance().loginInitSync(param);
                                                }
                                            } else {
                                                // 无缓存时直接使用返回的配置
                                                mergedThrift = resp.getConfig();
                                            }
                                            Logger2.info(LOG_TAG, "init: " + "开始解析数据 耗时：" + (System.currentTimeMillis() - splitStartTime));
                                            // parseAndApply is given a second, separately created
                                            // dispatcher, not the one used for the merge.
                                            flowable = parseAndApply(Flowable.just(mergedThrift), param, ConfigHandlerRegistry.create());
                                        } else {
                                            // When the server returns no config, a run with
                                            // needUpdateConfig set ends with progress 100; one
                                            // without it fails, because it then has nothing to
                                            // apply.
                                            if (param.needUpdateConfig) {
                                                flowable = Flowable.just(100);
                                            } else {
                                                flowable = Flowable.error(new Exception("登录初始化没有拉取到配置"));
                                            }
                                        }
                                        return flowable;
                                    }
                                });
                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        // The processor is cleared before the completion event goes out, so a
                        // syncConfig call made by a listener of that event starts a new run
                        // instead of joining this finished one.
                        clearSubject(ownSubject);
                        long completeTime = System.currentTimeMillis();
                        Logger2.info(LOG_TAG, "init: " + "整体完成,总计耗时：" + (completeTime - startTime) + "ms");
                        // The completion event is posted through the single executor rather than
                        // directly from this callback.
                        ThreadPools.singleExecutor()
                        .execute(()->{
                            RxBus.getInstance().post(ConfigSyncEvent.INIT_SYNC_COMPLETE);
                        });
                        long eventSendTime = System.currentTimeMillis();
                        Logger2.info(LOG_TAG, "init: " + " 事件发送：" + (eventSendTime - completeTime) + "ms");
                        ReportHelper.reportAction("配置整体完成", param);
                        ReportHelper.reportOperations("POS_CONFIG_UPDATE", "POS数据同步完成", param, null);
                    }
                })
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // The processor is cleared on failure too, so a later syncConfig starts
                        // from the beginning rather than joining a failed run.
                        clearSubject(ownSubject);
                        // An ApiException is logged with its server message, its code and its
                        // cause; any other error is logged whole.
                        if (e instanceof ApiException) {
                            ApiException apiException = (ApiException) e;
                            Logger2.error(LOG_TAG, "登录初始化失败 cv=" + ConfigVersionStore.getCv()
                                    + ",msg=" + ((ApiException) e).getErrorMsg()
                                    + ",code=" + apiException.getErrorCode(), e.getCause());
                        } else {
                            Logger2.error(LOG_TAG, "登录初始化失败 cv=" + ConfigVersionStore.getCv()
                                    + "ex = null", e);
                        }
                        ReportHelper.reportActionError("POS数据同步失败", param, e);
                        ReportHelper.reportOperations("POS_CONFIG_UPDATE", "POS数据同步失败", param, e);
                    }
                });
    }

    /**
     * Pairs a fixed 50 with the dispatcher's progress values. ConfigDispatcher.dispatch computes
     * these as 50 + k*50/total, so every value reported here lies from 50 to 100.
     */
    private Flowable<Integer> parseAndApply(
            Flowable<ConfigRespThrift> configFlow, ConfigExtParam param, ConfigDispatcher dispatcher) {
        return configFlow.flatMap(new Function<ConfigRespThrift, Publisher<? extends Integer>>() {
            @Override
            public Publisher<? extends Integer> apply(ConfigRespThrift config) throws Exception {
                long s = System.currentTimeMillis();
                long cv = config.cv;
                // The try covers only building the stream. An exception thrown while reading
                // configs or creating the dispatch stream becomes an error value here, while parse
                // errors inside dispatch reach the error callback below.
                try {
                    Logger2.info(LOG_TAG, "同步配置回复 cv=" + cv + " " + param);
                    ReportHelper.reportActionWithDesc("POS收到同步配置回复", "cv=" + cv, param);

                    return Flowable.concat(Flowable.just(50), dispatcher.dispatch(config.getConfigsTO(), param)
                            .doOnNext(new Consumer<Integer>() {
                                @Override
                                public void accept(Integer progress) throws Exception {
                                    Logger2.info(LOG_TAG, "配置解析完成 进度=" + progress + "%，" + param);
                                }
                            })
                            .doOnError(new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable e) throws Exception {
                                    Logger2.error(LOG_TAG, "配置解析失败 cv=" + cv + " " + param, e);
                                    ReportHelper.reportActionErrorWithDesc("配置解析失败", param, "cv=" + cv, e);
                                }
                            })
                            .doOnComplete(new Action() {
                                @Override
                                public void run() throws Exception {
                                    long endTime = System.currentTimeMillis();
                                    Logger2.info(LOG_TAG, "配置解析完成 cv=" + cv + " " + param + " 耗时 " + (endTime - s));
                                    // The cv is stored only after dispatch completes. A failed
                                    // parse therefore leaves the cv set before the fetch, and the
                                    // listener's retry check compares against that value.
                                    ConfigVersionStore.setCv(cv);
                                    // 调度完成后，将实际生效的配置合并到缓存
                                    PreloadConfigCache.getInstance().mergeAndSaveFileAsync(param, config);
                                    ReportHelper.reportActionWithDesc("配置解析完成", "cv=" + cv, param);
                                }
                            }));
                } catch (Throwable e) {
                    Logger2.info(LOG_TAG, "配置解析异常 cv=" + cv + " " + param);
                    ReportHelper.reportActionErrorWithDesc("POS收到数据同步异常", param, "cv=" + cv, e);
                    return Flowable.error(e);
                }
            }
        });
    }

    /**
     * Takes syncLock so clearing cannot interleave with the check-and-set in syncConfig;
     * resetLoginInit clears through here.
     */
    private void clearSubject() {
        synchronized (syncLock) {
            loginInitSubject.set(null);
        }
    }

    /**
     * Clears the stored processor only if it is still the given run's own processor; the
     * completion and error callbacks clear through here.
     */
    private void clearSubject(FlowableProcessor<Integer> owner) {
        synchronized (syncLock) {
            loginInitSubject.compareAndSet(owner, null);
        }
    }
}
