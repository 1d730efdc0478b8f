/*
 * Keeps a local cache of option configs in step with a remote service. init must be given a
 * PropertiesBuilder before getInstance, which builds the single instance and creates its
 * CacheManager and fetch API. Change messages, scheduled jobs and direct calls all lead to
 * fetchConfigs, which queries the remote API by key list and, on a success code, writes the
 * response data into the cache. Readers use queryOptConfig and queryOptConfigs, which read only
 * the cache and turn errors into empty results. A shared retry counter limits re-fetching after
 * errors.
 */
package com.sankuai.sjst.local.server.optconfig;

import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.threadpool.ThreadPools;
import com.sankuai.sjst.local.server.optconfig.fetch.FetchConfigApi;
import com.sankuai.sjst.local.server.optconfig.fetch.FetchConfigApiProvider;
import com.sankuai.sjst.local.server.optconfig.fetch.to.OptConfigMsg;
import com.sankuai.sjst.local.server.optconfig.fetch.to.OptConfigsResp;
import com.sankuai.sjst.local.server.optconfig.fetch.to.QueryOptConfigsReq;
import com.sankuai.sjst.local.server.optconfig.properties.PropertiesBuilder;
import com.sankuai.sjst.local.server.optconfig.store.CacheManager;
import com.sankuai.sjst.local.server.optconfig.support.ThreadPool;
import com.sankuai.sjst.local.server.utils.CollectionUtils;
import com.sankuai.sjst.local.server.utils.GsonUtil;
import com.sankuai.sjst.local.server.utils.StringUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class OptConfigManager {

    /**
     * Any other response code leaves the cache unchanged and triggers no retry.
     */
    private final static int SUCCESS_CODE = 0;
    /**
     * Static and null until init runs; the constructor reads it once, while the no-argument sync
     * methods read its keys on every call.
     */
    private static PropertiesBuilder properties;
    private static volatile OptConfigManager optConfigManager;
    private CacheManager cacheManager;
    private FetchConfigApi fetchConfigApi;
    /**
     * Counts consecutive fetch errors and is shared by every fetch of this instance, so concurrent
     * fetches draw on one budget; it is reset on any delivered response and when the limit is
     * reached.
     */
    private AtomicInteger retry = new AtomicInteger(0);
    private static final int MAX_RETRY = 3;


    /**
     * Rejects null so that getInstance cannot build from missing settings; a later call replaces
     * the keys used by the sync methods but not an already built cache or API.
     */
    public static void init(PropertiesBuilder propertiesBuilder) {
        if (propertiesBuilder == null) {
            throw new RuntimeException("propertiesBuilder is null");
        }
        properties = propertiesBuilder;
        Logger2.info("OptConfigManager init finish");
    }

    /**
     * Lazily creates the instance under the class lock and throws if init was never called; the
     * first creation fixes the cache file and API.
     */
    public static OptConfigManager getInstance() {
        if (optConfigManager == null) {
            synchronized (OptConfigManager.class) {
                if (optConfigManager == null) {
                    if (properties == null) {
                        throw new RuntimeException("OptConfigManager not init");
                    }
                    optConfigManager = new OptConfigManager();
                }
            }
        }
        return optConfigManager;
    }

    private OptConfigManager() {
        this.cacheManager = new CacheManager(properties.getCacheFile());
        FetchConfigApiProvider fetchConfigApiProvider = new FetchConfigApiProvider(properties);
        this.fetchConfigApi = fetchConfigApiProvider.getApi();
    }

    /**
     * 处理配置变更消息
     * @param msgId 消息id
     * @param msgJson 消息体json
     */
    public void handleOptConfigChangeMsg(String msgId, String msgJson) {
        // 消息体不合法：跳过
        try {
            // A blank message is logged and ignored, and no fetch is made.
            if (StringUtils.isBlank(msgJson)) {
                Logger2.warn("OptConfigChangeMsg is null, skip: msgId=" + msgId);
                return;
            }

            OptConfigMsg optConfigMsg = GsonUtil.json2T(msgJson, OptConfigMsg.class);
            // A null result or an empty key list leaves nothing to fetch; any exception thrown
            // while parsing is caught below.
            if (optConfigMsg == null || CollectionUtils.isEmpty(optConfigMsg.getConfigKey())) {
                Logger2.warn("OptConfigChangeMsg invalid, skip: msgId=" + msgId + " msg={}" + msgJson);
                return;
            }

            // 拉取配置,更新缓存
            syncOptConfigAsync(optConfigMsg.getConfigKey());
        } catch (Throwable throwable) {
            Logger2.error("handleOptConfigChangeMsg error: msg=" + msgJson, throwable);
        }
    }

    /**
     * Runs the sync for all configured keys at a fixed rate. syncOptConfig catches every
     * Throwable, which matters because scheduleAtFixedRate stops all later runs once a run throws.
     */
    public void scheduleSyncOptConfig(long initialDelay, long period, TimeUnit unit) {
        ThreadPools.newScheduledExecutor("OptConfig").scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                syncOptConfig();
            }
        }, initialDelay, period, unit);
    }


    /**
     * 拉取opt配置，更新缓存
     */
    public void syncOptConfigAsync() {
        syncOptConfigAsync(properties.getKeys());
    }

    /**
     * 拉取opt配置，更新缓存
     */
    public void syncOptConfig() {
        syncOptConfig(properties.getKeys());
    }

    /**
     * Hands the work to a pool so that the caller, for example the message handler, returns at
     * once.
     */
    public void syncOptConfigAsync(List<String> keys) {
        ThreadPool.getThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                syncOptConfig(keys);
            }
        });
    }

    /**
     * Catches everything so that pool and scheduler callers never see exceptions; failures of the
     * subscription itself arrive in onError instead.
     */
    public void syncOptConfig(List<String> keys) {
        try {
            fetchConfigs(keys);
        } catch (Throwable throwable) {
            Logger2.error("syncOptConfig error: keys=" + keys, throwable);
        }
    }

    /**
     * The request is subscribed on the scheduler from Schedulers.io(), so this method may return
     * before any response arrives.
     */
    private void fetchConfigs(List<String> keys) {
        Logger2.info("fetchConfigs start");
        QueryOptConfigsReq configsReq =  QueryOptConfigsReq.builder().configKeys(keys).build();
        fetchConfigApi.queryOptConfigs(configsReq)
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<OptConfigsResp>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // no-op
                    }

                    @Override
                    public void onNext(OptConfigsResp configsResp) {
                        Logger2.info("fetchConfigs complete, data=" + configsResp);
                        // Any delivered response resets the counter, even one with a failure code,
                        // since only errors count toward retries.
                        retry.set(0);
                        if (configsResp == null || configsResp.getCode() != SUCCESS_CODE) {
                            Logger2.warn("fetchConfigs fail, resp=" + configsResp);
                            return;
                        }

                        // This is the only place in the class that writes to the cache.
                        cacheManager.updateOptConfig(configsResp.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger2.error("fetchConfigs error", e);
                        // Example: the first error reads 0, so a retry follows and the counter
                        // becomes 1. The fourth consecutive error reads 3, so there is no retry
                        // and the counter resets to 0. That makes at most four attempts in all.
                        int retryTime = retry.getAndIncrement();
                        if (retryTime < MAX_RETRY) {
                            // Retries at once with the same keys, with no delay.
                            fetchConfigs(keys);
                        } else {
                            retry.set(0);
                        }
                    }

                    @Override
                    public void onComplete() {
                        // no-op
                    }
                });
    }

    /**
     * 查询缓存
     */
    public Map<String, String> queryOptConfigs(List<String> keys) {
        // Callers get an empty map instead of an exception.
        try {
            return cacheManager.queryOptConfigs(keys);
        } catch (Throwable throwable) {
            Logger2.error("queryOptConfigs error: keys=" + keys, throwable);
            return new HashMap<>();
        }
    }

    /**
     * 查询缓存
     */
    public String queryOptConfig(String key) {
        // Catches Exception only, so Errors propagate, unlike queryOptConfigs; otherwise an empty
        // string is returned.
        try {
            return cacheManager.queryOptConfig(key);
        } catch (Exception e) {
            Logger2.error("queryOptConfigs error: key=" + key, e);
            return "";
        }
    }
}
