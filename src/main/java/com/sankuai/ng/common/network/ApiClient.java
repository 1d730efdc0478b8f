/*
 * Maps string keys to service factories and hands out one cached implementation per key and
 * service interface. register stores a LazyRetrofitService built from the config's provider and
 * keeps only the first registration for each key. Every lookup ends in createWithHost. It resolves
 * the key from @UniqueKey or lsApi, throws if that key has no factory, then builds the service
 * once and caches it in the per-key map. So register must run before the first lookup for a key.
 */
package com.sankuai.ng.common.network;

import com.sankuai.ng.common.log.AppLog;
import com.sankuai.ng.commonutils.StringUtils2;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 应用的网络接口入口：启动时按 key 注册 ApiConfig（lsApi 本地服务、rmsAPI/platformApi 云端等），
 * 之后按接口上的 @UniqueKey 取对应 key 的实现，未标注的接口走本地服务 lsApi；同一 key 下同一接口只建一次
 */
public final class ApiClient {

    private static final String TAG = "ApiClient";

    /**
     * 未标 @UniqueKey 的接口使用的 key：本地服务
     */
    public static final String DEFAULT_KEY = "lsApi";

    /**
     * One factory per key. Only register writes here, and every lookup reads it.
     */
    private static final Map<String, ServiceFactory> FACTORIES = new ConcurrentHashMap<>();
    /**
     * Per key, the service instances already built. Each inner map is created on the first lookup
     * for its key.
     */
    private static final Map<String, Map<Class<?>, Object>> SERVICES = new ConcurrentHashMap<>();

    private ApiClient() {
    }

    /**
     * 注册一组接口的配置；同一 key 只认第一次注册
     */
    public static void register(String key, ApiConfig config) {
        // A blank key is rejected before the duplicate check, so no blank key ever reaches the
        // map.
        if (StringUtils2.isBlank(key)) {
            throw new IllegalArgumentException("key is null or blank");
        }
        if (config == null) {
            throw new IllegalArgumentException("config == null");
        }
        // A second registration for the same key is logged and ignored: the new config is dropped,
        // not merged.
        if (FACTORIES.containsKey(key)) {
            AppLog.info(TAG, "key:" + key + " registered");
            return;
        }
        FACTORIES.put(key, new LazyRetrofitService(config.getProvider()));
    }

    public static void registerApi(String key, ApiConfig config) {
        register(key, config);
    }

    public static <T> T create(Class<T> service) {
        return createWithHost(keyOf(service), service);
    }

    public static <T> T getService(Class<T> service) {
        return create(service);
    }

    public static <T> T create(String key, Class<T> service) {
        return createWithHost(key, service);
    }

    public static <T> T getService(String key, Class<T> service) {
        return createWithHost(key, service);
    }

    public static <T> T getApi(Class<T> service) {
        return create(service);
    }

    public static <T> T createService(Class<T> service) {
        return create(service);
    }

    /**
     * 取指定 key 下的接口实现；key 未注册时抛 IllegalStateException
     */
    @SuppressWarnings("unchecked")
    public static <T> T createWithHost(String key, Class<T> service) {
        if (service == null) {
            throw new IllegalArgumentException("service == null");
        }
        ServiceFactory factory = FACTORIES.get(key);
        if (factory == null) {
            throw new IllegalStateException("no ApiConfig registered for key " + key + " (service " + service.getName() + ")");
        }
        // Double-checked creation. The first read avoids locking when the map already exists, and
        // the re-read under the lock stops two threads from each storing their own inner map.
        Map<Class<?>, Object> cache = SERVICES.get(key);
        if (cache == null) {
            synchronized (SERVICES) {
                cache = SERVICES.get(key);
                if (cache == null) {
                    cache = new ConcurrentHashMap<>();
                    SERVICES.put(key, cache);
                }
            }
        }
        // Locking the per-key map makes the check and the build one step, so each interface is
        // built at most once per key, even with concurrent callers.
        synchronized (cache) {
            Object existing = cache.get(service);
            if (existing == null) {
                existing = factory.getService(service);
                cache.put(service, existing);
            }
            return (T) existing;
        }
    }

    private static String keyOf(Class<?> service) {
        UniqueKey uniqueKey = service.getAnnotation(UniqueKey.class);
        // An annotation with a blank value counts as absent, so the interface falls back to the
        // default key.
        if (uniqueKey != null && !StringUtils2.isBlank(uniqueKey.value())) {
            return uniqueKey.value();
        }
        return DEFAULT_KEY;
    }
}
