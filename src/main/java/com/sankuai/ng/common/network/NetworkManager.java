/*
 * Static registry that maps string keys to ServiceFactory instances and hands out service
 * implementations built by them, cached per key and interface class. Callers first register a
 * factory with registerFactory; getService then reads the interface's @UniqueKey value, and
 * getServiceByKey resolves the factory and caches the result. Both connectivity checks end in
 * pingHealthCheck, which runs the request synchronously, so they must be called off the main
 * thread.
 */
package com.sankuai.ng.common.network;

import com.sankuai.ng.common.env.EnvManager;
import com.sankuai.ng.common.log.AppLog;
import com.sankuai.ng.common.network.provider.BaseProvider;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.commonutils.ThreadUtils;
import com.sankuai.ng.retrofit2.Response;
import com.sankuai.ng.retrofit2.callfactory.okhttp3.OkHttpCallFactory;
import com.sankuai.ng.retrofit2.raw.RawCall;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

/**
 * 通过指定的key来决定网络请求从相应的环境拉取
 */

public final class NetworkManager {

    /**
     * Maps each key to its factory; the first factory registered for a key stays, and later ones
     * are ignored.
     */
    private static Map<String, ServiceFactory> factories = new ConcurrentHashMap<>();
    /**
     * Maps each key to an inner map from interface class to built service. The inner maps are
     * plain HashMaps, read and written only inside the synchronized block in getServiceByKey.
     */
    private static Map<String, Map<Class<?>, Object>> serviceCache = new ConcurrentHashMap<>();


    private NetworkManager() {
    }


    /**
     * 网络是否可用
     */
    @Deprecated
    public static boolean isNetworkAvailable() {
        return checkNetworkAvailable();
    }

    /**
     * 通过访问健康检测接口查看当前网络是否可用
     */
    public static boolean checkNetworkAvailable() {
        // The health check runs synchronously, so a main-thread caller fails fast with
        // IllegalThreadStateException instead of blocking.
        if (ThreadUtils.isMainThread(Thread.currentThread().getId())) {
            throw new IllegalThreadStateException("请在非主线程调用网络检测");
        }
        return pingHealthCheck(getService(HealthCheckApi.class));
    }

    public static boolean pingNetwork(int timeout, TimeUnit timeUnit) {
        if (ThreadUtils.isMainThread(Thread.currentThread().getId())) {
            throw new IllegalThreadStateException("请在非主线程调用网络检测");
        }
        // Builds a one-off factory that is neither registered nor cached. Each ping gets a new
        // OkHttp client that uses the caller's timeout for connect, read and write and does not
        // retry on connection failure. The host is looked up from the current environment's
        // "rmsAPI" config on every ping.
        return pingHealthCheck(new LazyRetrofitService(new BaseProvider() {
            @Override
            public RawCall.Factory getCallFactory() {
                return OkHttpCallFactory.create(RetrofitClientFactory.createOkHttpClient(timeout, timeout, timeout, timeUnit));
            }

            @Override
            public String getHost() {
                return EnvManager.getInstance().getCurrentEnv().getConfigByKey("rmsAPI").url;
            }
        }).getService(HealthCheckApi.class));
    }

    /**
     * Returns true only when the HTTP call succeeds, a body is present and the body's code is 0. A
     * null service, an unsuccessful HTTP status, a missing body or any thrown exception all give
     * false.
     */
    private static boolean pingHealthCheck(HealthCheckApi itf) {
        if (itf == null) {
            return false;
        }
        try {
            Response<ApiResponse> retrofitResponse = itf.checkHealth().execute();
            if (!retrofitResponse.isSuccessful()) {
                return false;
            }
            if (retrofitResponse.body() == null) {
                return false;
            }
            return retrofitResponse.body().isSuccessful();
        } catch (Exception e) {
            return false;
        }
    }

    public static void registerFactory(String uniquekey, ServiceFactory factory) {
        if (StringUtils2.isBlank(uniquekey)) {
            throw new IllegalArgumentException("uniqueKey is null or blank");
        }
        if (factory == null) {
            throw new IllegalArgumentException("factory == null");
        }
        // Duplicate keys are only logged, so re-registering a key cannot replace its existing
        // factory.
        if (factories.containsKey(uniquekey)) {
            AppLog.info("NetworkManager", "uniqueuekey:" + uniquekey + " registered");
            return;
        }
        factories.put(uniquekey, factory);
    }


    public static <T> T getService(Class<T> service) {
        String uniqueKey = null;
        String annotationKey = null;
        if (service.isAnnotationPresent(UniqueKey.class)) {
            //获取注解
            UniqueKey uniqueKeyAnnotation = service.getAnnotation(UniqueKey.class);
            annotationKey = uniqueKeyAnnotation.value();
        }
        // Without @UniqueKey the key stays null, and getServiceByKey rejects it with
        // IllegalArgumentException.
        uniqueKey = annotationKey;
        return getServiceByKey(uniqueKey, service);
    }

    public static <T> T getServiceByKey(String uniqueKey, Class<T> service) {
        if (StringUtils2.isBlank(uniqueKey)) {
            throw new IllegalArgumentException("uniqueKey is null or blank");
        }

        if (service == null) {
            throw new IllegalArgumentException("service == null");
        }

        // Locks on the shared cache, so concurrent first requests for one interface build it only
        // once.
        synchronized (serviceCache) {

            Map<Class<?>, Object> checkCache = serviceCache.get(uniqueKey);
            if (checkCache == null) {
                checkCache = new HashMap<>();
            } else {
                Object temp = checkCache.get(service);
                if (temp != null) {
                    return (T) temp;
                }
            }

            ServiceFactory networkFactory = factories.get(uniqueKey);

            if (networkFactory == null) {
                throw new IllegalStateException("networkFactory is null for service : " + service.getName());
            }
            T result = networkFactory.getService(service);
            // A null result is not cached, so the next request for the same interface asks the
            // factory again.
            if (result != null) {
                checkCache.put(service, result);
            }
            // Puts the inner map back every time, because a newly created one is not yet in
            // serviceCache.
            serviceCache.put(uniqueKey, checkCache);
            return result;
        }

    }
}
