/*
 * Checks whether the host configured under the rmsAPI key can be reached by calling
 * RmsApiService.healthCheck, either blocking on a worker thread or asynchronously with a
 * PingCallback. Each ping builds a fresh service through PingServiceProvider, whose OkHttp client
 * uses one timeout for connect, read and write and does not retry on connection failure. A ping
 * counts as successful only if the HTTP response succeeds and its ApiResponse body is present and
 * itself reports success. pingAndCache stores its result in a shared PingResultCache stamped with
 * server time, and checkReachability uses that result once if it is at most ten seconds old;
 * otherwise it pings again.
 */
package com.sankuai.erp.waiter.ng.tech.net.utils;

import android.support.annotation.MainThread;
import android.support.annotation.NonNull;
import android.support.annotation.WorkerThread;

import com.meituan.android.time.ServerTimeUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.standard.logan.LoganLogger;
import com.sankuai.erp.waiter.ng.tech.net.service.RmsApiService;
import com.sankuai.ng.common.network.ApiResponse;
import com.sankuai.ng.common.network.LazyRetrofitService;
import com.sankuai.ng.common.network.provider.BaseProvider;
import com.sankuai.ng.retrofit2.Call;
import com.sankuai.ng.retrofit2.Callback;
import com.sankuai.ng.retrofit2.Response;
import com.sankuai.ng.retrofit2.callfactory.okhttp3.OkHttpCallFactory;
import com.sankuai.ng.retrofit2.raw.RawCall;

import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;

/**
 * Ping 辅助类。
 *
 */
public final class PingHelper {
    /**
     * The outer class's methods pass this hook to their PatchProxy checks; each nested class has
     * its own.
     */
    public static ChangeQuickRedirect quickRedirect;

    /**
     * This is a public wrapper over isResponseSuccessful, and PingResponseCallback uses it for
     * async results. The raw Response is handed on as Response<ApiResponse> without checks, so a
     * null response throws NullPointerException in isResponseSuccessful.
     */
    public static boolean isPingSuccessful(Response response) {
        return isResponseSuccessful(response);
    }

    /**
     * Instances carry no state, because every ping method is static.
     */
    public PingHelper() {
        if(PatchProxy.isSupport(new Object[0],this,quickRedirect,false,"3314f831c41e1b7ca38bee7365db050b",4611686018427387904L,new Class[0],void.class)) {
            PatchProxy.accessDispatch(new Object[0],this,quickRedirect,false,"3314f831c41e1b7ca38bee7365db050b",new Class[0],void.class);
            return;
        }
    }

    private static final String TAG = "PingHelper";

    /**
     * The value is in seconds because of TIME_UNIT. pingWithDefaultTimeout and
     * checkReachabilityDefault use it.
     */
    private static final int DEFAULT_TIMEOUT = 5;
    /**
     * Every timeout passed to PingServiceProvider is read in this unit, so all int timeouts in
     * this class are seconds.
     */
    private static final TimeUnit TIME_UNIT;
    /**
     * This one cache is shared across the process: pingAndCache writes to it, and
     * checkReachability reads it and then resets it. Both fields stay null if a patch handles
     * class initialisation.
     */
    private static final PingResultCache cache;
    static  {
        if(PatchProxy.isSupport(new Object[0],null,quickRedirect,true,"cf1adca3309c5f469844f9e57d616e32",4611686018427387904L,new Class[0],void.class)) {
             PatchProxy.accessDispatch(new Object[0],null,quickRedirect,true,"cf1adca3309c5f469844f9e57d616e32",new Class[0],void.class);
             TIME_UNIT = null;
             cache = null;
        } else {
            TIME_UNIT = TimeUnit.SECONDS;
            cache = new PingResultCache();
        }
    }

    @WorkerThread
    public static boolean pingWithDefaultTimeout() {
        if(PatchProxy.isSupport(new Object[0],null,quickRedirect,true,"d8009aec9251e9528af71568f3f7e3fd",4611686018427387904L,new Class[0],boolean.class)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0],null,quickRedirect,true,"d8009aec9251e9528af71568f3f7e3fd",new Class[0],boolean.class) ;
        }
        // Pings with a 5-second limit and records the outcome, so one checkReachability call made
        // within ten seconds can reuse it without going to the network.
        return pingAndCache(DEFAULT_TIMEOUT);
    }

    /**
     * 同步 ping 操作并更新缓存状态。
     *
     * @param timeout 超时时间（秒）
     * @return true 表示可达，false 表示不可达
     */
    @WorkerThread
    public static boolean pingAndCache(int timeout) {
        if(PatchProxy.isSupport(new Object[]{new Integer(timeout)},null,quickRedirect,true,"add71829de91a993578e6476cb8b0dff",4611686018427387904L,new Class[]{int.class},boolean.class)) {
             return (Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(timeout)},null,quickRedirect,true,"add71829de91a993578e6476cb8b0dff",new Class[]{int.class},boolean.class);
        }
        // The network call finishes before the cache is touched, so no cache lock is held during
        // the ping, and only the short setReachable is synchronized.
        boolean reachable = pingSync(timeout);
        // Stamps the result with the current server time. A later checkReachability treats the
        // result as fresh for up to 10,000 ms.
        cache.setReachable(reachable);
        return reachable;
    }

    /**
     * 使用默认超时时间检查可达性。
     *
     * @return true 表示可达，false 表示不可达
     */
    @WorkerThread
    public static boolean checkReachabilityDefault() {
        if(PatchProxy.isSupport(new Object[0],null,quickRedirect,true,"79b4609d4878a06d3a740833669382fa",4611686018427387904L,new Class[0],boolean.class)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0],null,quickRedirect,true,"79b4609d4878a06d3a740833669382fa",new Class[0],boolean.class);
        }
        // The 5-second limit matters only on a cache miss, because a fresh cached result is
        // returned without any network call.
        return checkReachability(DEFAULT_TIMEOUT);
    }

    /**
     * 指定超时时间检查可达性。
     *
     * @param timeout 超时时间（秒）
     * @return true 表示可达，false 表示不可达
     */
    @WorkerThread
    public static boolean checkReachability(int timeout) {
        if(PatchProxy.isSupport(new Object[]{new Integer(timeout)},null,quickRedirect,true,"17c8a56175832c248c614a343a5edf0b",4611686018427387904L,new Class[]{int.class},boolean.class)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(timeout)},null,quickRedirect,true,"17c8a56175832c248c614a343a5edf0b",new Class[]{int.class},boolean.class);
        }
        // Both values are read and the cache is reset under one lock on cache. This is the same
        // monitor that its synchronized methods use, so no setReachable can land between the read
        // and the reset.
        boolean valid;
        boolean cached;
        synchronized (cache) {
            valid = cache.isCacheValid();
            cached = cache.isReachable();
            // The cache is cleared on every check, hit or miss. One pingAndCache result therefore
            // serves at most one checkReachability call.
            cache.reset();
        }
        // Example: pingAndCache stores true at server time T, so a check at T+4000 ms sees 4000 <=
        // 10000, returns true and clears the cache, and a second check at T+5000 pings again. A
        // ping made here is not written back to the cache. After a reset, lastCheckTime is 0, so
        // the next check is a hit only if currentTimeMillis is itself at most 10,000.
        boolean result = valid ? cached : pingSync(timeout);
        return result;
    }

    /**
     * 同步 ping 操作。
     *
     * @param timeout 超时时间（秒）
     * @return true 表示成功，false 表示失败
     */
    @WorkerThread
    public static boolean pingSync(int timeout) {
        if(PatchProxy.isSupport(new Object[]{new Integer(timeout)},null,quickRedirect,true,"bcf8a864961dfe4b334e5a47b7fee88b",4611686018427387904L,new Class[]{int.class},boolean.class)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(timeout)},null,quickRedirect,true,"bcf8a864961dfe4b334e5a47b7fee88b",new Class[]{int.class},boolean.class);
        }
        // A new provider, service and OkHttp client are built for each ping, so the timeout
        // applies to this call alone. createService runs outside the try, so an exception there
        // reaches the caller.
        RmsApiService service = createService(timeout);
        try {
            // execute blocks the calling thread until the call completes or a timeout fires. Any
            // exception from executing the call or testing the response is logged and reported as
            // false rather than thrown.
            return isResponseSuccessful(service.healthCheck().execute());
        } catch (Exception e) {
            com.sankuai.erp.standard.logan.LoganLogger.e(TAG, "ping sync failed", e);
            return false;
        }
    }

    /**
     * 异步 ping 操作。
     *
     * @param timeout  超时时间（秒）
     * @param callback 结果回调
     */
    @MainThread
    public static void pingAsync(int timeout, @NonNull PingCallback callback) {
        if(PatchProxy.isSupport(new Object[]{new Integer(timeout),callback},null,quickRedirect,true,"36dbdd2f0acada3d8a5ec3a244771141",4611686018427387904L,new Class[]{int.class,PingCallback.class},void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(timeout),callback},null,quickRedirect,true,"36dbdd2f0acada3d8a5ec3a244771141",new Class[]{int.class,PingCallback.class},void.class);
            return ;
        }
        // enqueue returns at once, and the result arrives later through PingResponseCallback. This
        // async path never reads or writes the cache.
        RmsApiService service = createService(timeout);
        Call<ApiResponse> call = service.healthCheck();
        // The wrapper turns the HTTP outcome into a boolean: onResponse applies the same success
        // test as pingSync, and onFailure reports false.
        PingResponseCallback callbackWrapper = PingResponseCallback.of(callback);
        call.enqueue(callbackWrapper);
    }

    private static RmsApiService createService(int timeout) {
        if(PatchProxy.isSupport(new Object[]{new Integer(timeout)},null,quickRedirect,true,"62d5e323c16f0be52b943375829728d4",4611686018427387904L,new Class[]{int.class},RmsApiService.class)){
            return (RmsApiService) PatchProxy.accessDispatch(new Object[]{new Integer(timeout)},null,quickRedirect,true,"62d5e323c16f0be52b943375829728d4",new Class[]{int.class},RmsApiService.class);
        }
        // The provider carries both the host and a call factory built with this timeout, and
        // getService creates the RmsApiService from it.
        PingServiceProvider provider = PingServiceProvider.create(timeout, TIME_UNIT);
        return new LazyRetrofitService(provider).getService(RmsApiService.class);
    }

    /**
     * Ping 结果回调接口。
     */
    interface PingCallback {
        /**
         * 异步操作完成回调。
         *
         * @param success true 表示成功，false 表示失败
         */
        void onResult(boolean success);
    }

    /**
     * 判断响应是否成功。
     *
     * @param response 响应对象
     * @return true 表示成功，false 表示失败
     */
    private static boolean isResponseSuccessful(Response<ApiResponse> response) {
        if(PatchProxy.isSupport(new Object[]{response},null,quickRedirect,true,"3cc8ecf9f9ee2278ab7add6c77b23211",4611686018427387904L,new Class[]{Response.class},boolean.class)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{response},null,quickRedirect,true,"3cc8ecf9f9ee2278ab7add6c77b23211",new Class[]{Response.class},boolean.class);
        }
        // The checks run in order: HTTP success, then a non-null parsed body, then the body's own
        // isSuccessful flag. For example, HTTP 200 with a body reporting failure yields false, and
        // HTTP 200 with no body also yields false.
        if (!response.isSuccessful()) {
            return false;
        }
        if (response.body() == null) {
            return false;
        }
        return response.body().isSuccessful();
    }

    /**
     * Ping 服务提供者。
     */
    private static class PingServiceProvider extends BaseProvider {
        public static ChangeQuickRedirect quickRedirect;;
        /**
         * This is the timeout in the unit below, and it is applied alike to connect, read and
         * write.
         */
        private int timeout;
        private TimeUnit timeUnit;

        public PingServiceProvider(int timeout, TimeUnit timeUnit) {
            if(PatchProxy.isSupport(new Object[]{new Integer(timeout),timeUnit},this,quickRedirect,false,"37fe9b35b1a1a15bd7f4e3e072de7cf3",4611686018427387904L,new Class[]{int.class,TimeUnit.class},void.class)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(timeout),timeUnit},this,quickRedirect,false,"37fe9b35b1a1a15bd7f4e3e072de7cf3",new Class[]{int.class,TimeUnit.class},void.class);
            } else {
                this.timeout = timeout;
                this.timeUnit = timeUnit;
            }
        }

        /**
         * createService uses this factory. It builds the same provider as the constructor unless a
         * patch takes over.
         */
        public static PingServiceProvider create(int timeout, TimeUnit timeUnit) {
            if(PatchProxy.isSupport(new Object[]{new Integer(timeout),timeUnit},null,quickRedirect,true,"cd0eb549270ed458030d53823b3614a2",4611686018427387904L,new Class[]{int.class,TimeUnit.class},PingServiceProvider.class)) {
                return (PingServiceProvider) PatchProxy.accessDispatch(new Object[]{new Integer(timeout),timeUnit},null,quickRedirect,true,"cd0eb549270ed458030d53823b3614a2",new Class[]{int.class,TimeUnit.class},PingServiceProvider.class);
            } else {
                return new PingServiceProvider(timeout, timeUnit);
            }
        }

        @Override
        public RawCall.Factory getCallFactory() {
            if(PatchProxy.isSupport(new Object[0],this,quickRedirect,false,"94f45b239032900db5792de7574a4988",4611686018427387904L,new Class[0],RawCall.Factory.class)) {
                return (RawCall.Factory) PatchProxy.accessDispatch(new Object[0],this,quickRedirect,false,"94f45b239032900db5792de7574a4988",new Class[0],RawCall.Factory.class);
            } else {
                // Each call to getCallFactory builds a new client with its own connection pool,
                // passing the one timeout three times. With the default of 5, connecting, reading
                // and writing may each take up to 5 seconds.
                return OkHttpCallFactory.create(buildClient(this.timeout, this.timeout, this.timeout, this.timeUnit));
            }
        }

        @Override
        public String getHost() {
            if(PatchProxy.isSupport(new Object[0],this,quickRedirect,false,"cdda4aa6d39118e7ed34cb1f2728b620",4611686018427387904L,new Class[0],String.class)) {
                return (String) PatchProxy.accessDispatch(new Object[0],this,quickRedirect,false,"cdda4aa6d39118e7ed34cb1f2728b620",new Class[0],String.class);
            } else {
                // The host is looked up under the rmsAPI key in EnvManager's current configuration
                // each time it is asked for, so a configuration change affects later pings.
                return com.sankuai.ng.common.env.EnvManager.getInstance().getConfig().getConfigByKey("rmsAPI").url;
            }
        }

        private static OkHttpClient buildClient(int connectTimeout, int readTimeout, int writeTimeout, TimeUnit timeUnit) {
            if(PatchProxy.isSupport(new Object[]{new Integer(connectTimeout),new Integer(readTimeout),new Integer(writeTimeout),timeUnit},null,quickRedirect,true,"ee7cd382343ae40e3bec532d76d5a4b4",4611686018427387904L,new Class[]{int.class,int.class,int.class,TimeUnit.class},OkHttpClient.class)) {
                return (OkHttpClient) PatchProxy.accessDispatch(new Object[]{new Integer(connectTimeout),new Integer(readTimeout),new Integer(writeTimeout),timeUnit},null,quickRedirect,true,"ee7cd382343ae40e3bec532d76d5a4b4",new Class[]{int.class,int.class,int.class,TimeUnit.class},OkHttpClient.class);
            } else
                return new OkHttpClient.Builder()
                        .connectTimeout((long) connectTimeout, timeUnit)
                        .readTimeout(readTimeout, timeUnit)
                        .writeTimeout(writeTimeout, timeUnit)
                        .dns(new TimeoutDns((long) connectTimeout, timeUnit))
                        .connectionPool(new ConnectionPool())
                        .retryOnConnectionFailure(false)
                        .build();
        }
    }

    /**
     * Ping 响应回调。
     */
    private static class PingResponseCallback implements Callback<ApiResponse> {
        public static ChangeQuickRedirect quickRedirect;
        public PingCallback callback;

        public static PingResponseCallback of(@NonNull PingCallback callback) {
            if(PatchProxy.isSupport(new Object[]{callback},null,quickRedirect,true,"4a7a4b0706f3e6911d30ef261b34aa0b",4611686018427387904L,new Class[]{PingCallback.class},PingResponseCallback.class)) {
                return (PingResponseCallback) PatchProxy.accessDispatch(new Object[]{callback},null,quickRedirect,true,"4a7a4b0706f3e6911d30ef261b34aa0b",new Class[]{PingCallback.class},PingResponseCallback.class);
            } else
                return new PingResponseCallback(callback);
        }

        public PingResponseCallback(@NonNull PingCallback callback) {
            if(PatchProxy.isSupport(new Object[]{callback},this,quickRedirect,false,"5a3c444cc3114ae6ec4146b3a87d78d5",4611686018427387904L,new Class[]{PingCallback.class},void.class)) {
                PatchProxy.accessDispatch(new Object[]{callback},this,quickRedirect,false,"5a3c444cc3114ae6ec4146b3a87d78d5",new Class[]{PingCallback.class},void.class);
            } else {
                this.callback = callback;
            }
        }

        @Override
        public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
            if(PatchProxy.isSupport(new Object[]{call,response},this,quickRedirect,false,"3aa5fb5fcc7e68a698670c1f5d22b21d",4611686018427387904L,new Class[]{Call.class,Response.class},void.class)) {
                PatchProxy.accessDispatch(new Object[]{call,response},this,quickRedirect,false,"3aa5fb5fcc7e68a698670c1f5d22b21d",new Class[]{Call.class,Response.class},void.class);
                return;
            }
            // HTTP errors and failed or missing bodies reach the caller as false, through the same
            // test that pingSync uses.
            callback.onResult(PingHelper.isPingSuccessful(response));
        }

        @Override
        public void onFailure(Call<ApiResponse> call, Throwable t) {
            if(PatchProxy.isSupport(new Object[]{call,t},this,quickRedirect,false,"a2b2620c42d597519168edda35e0e5e9",4611686018427387904L,new Class[]{Call.class,Throwable.class},void.class)) {
                PatchProxy.accessDispatch(new Object[]{call,t},this,quickRedirect,false,"a2b2620c42d597519168edda35e0e5e9",new Class[]{Call.class,Throwable.class},void.class);
                return;
            }
            // Transport failures such as timeouts or refused connections are reported as false.
            // The callback runs before the log call, so an exception thrown by the callback skips
            // the log.
            callback.onResult(false);
            LoganLogger.e(TAG, "ping async failed", t);
        }
    }

    /**
     * Ping 结果缓存。用于缓存 ping 操作结果，避免重复检测。
     */
    private static class PingResultCache {
        public static ChangeQuickRedirect quickRedirect;;
        
        /**
         * 缓存有效期（毫秒）
         */
        private static final int CACHE_DURATION_MS = 10 * 1000;
        
        /**
         * This field is volatile so that the unsynchronized isReachable sees the latest write; all
         * writes go through synchronized methods.
         */
        private volatile boolean reachable;
        /**
         * Holds the server time of the last setReachable. It is 0 after construction or reset.
         */
        private volatile long lastCheckTime;

        public PingResultCache() {
            if(PatchProxy.isSupport(new Object[0],this,quickRedirect,false,"3df928ee1b5382cccbbba4e5f3112de2",4611686018427387904L,new Class[0],void.class)) {
                PatchProxy.accessDispatch(new Object[0],this,quickRedirect,false,"3df928ee1b5382cccbbba4e5f3112de2",new Class[0],void.class);
                return;
            }
        }

        /**
         * This getter is not synchronized. A caller that needs the flag and its validity together
         * must hold the cache lock around both reads, as checkReachability does.
         */
        public boolean isReachable() {
            return reachable;
        }

        public synchronized void setReachable(boolean reachable) {
            if(PatchProxy.isSupport(new Object[]{new Byte(reachable?(byte)1:(byte)0)},this,quickRedirect,false,"0a225f1c01c581866b48f41565d64849",4611686018427387904L,new Class[]{boolean.class},void.class)) {
                PatchProxy.accessDispatch(new Object[]{new Byte(reachable?(byte) 1 : (byte) 0)},this,quickRedirect,false,"0a225f1c01c581866b48f41565d64849",new Class[]{boolean.class},void.class);
                return;
            }
            this.reachable = reachable;
            // ServerTimeUtils supplies both this stamp and the time used in isCacheValid, so age
            // is measured on one clock.
            this.lastCheckTime = ServerTimeUtils.currentTimeMillis();
        }

        public synchronized void reset() {
            if(PatchProxy.isSupport(new Object[0],this,quickRedirect,false,"256725658ad04d206c4c91dbb85d38a8",4611686018427387904L,new Class[0],void.class)) {
                PatchProxy.accessDispatch(new Object[0],this,quickRedirect,false,"256725658ad04d206c4c91dbb85d38a8",new Class[0],void.class);
                return;
            }
            // Zeroing the stamp, and not only the flag, is what invalidates the entry, because
            // validity depends on lastCheckTime alone.
            this.reachable = false;
            this.lastCheckTime = 0;
        }

        public synchronized boolean isCacheValid() {
            if(PatchProxy.isSupport(new Object[0],this,quickRedirect,false,"45ccca70d2dd8e4823a7ee20b8210a1d",4611686018427387904L,new Class[0],boolean.class)) {
                return (Boolean) PatchProxy.accessDispatch(new Object[0],this,quickRedirect,false,"45ccca70d2dd8e4823a7ee20b8210a1d",new Class[0],boolean.class);
            }
            // Example: a stamp of 1,000,000 and a current time of 1,010,000 give 10,000 <= 10,000,
            // so the entry is valid, while at 1,010,001 it is stale. If the server clock reads
            // earlier than the stamp, the difference is negative and the entry counts as valid.
            return ServerTimeUtils.currentTimeMillis() - lastCheckTime <= CACHE_DURATION_MS;
        }
    }
}
