/*
 * Builds Retrofit clients from a NetworkProvider, and OkHttp clients with fixed or caller-given
 * timeouts. createRetrofit combines the provider's call factory, host and adapters with the shared
 * converter factory and a fixed interceptor sequence. The OkHttp builders supply what a provider
 * hands in as its call factory, as pingNetwork does.
 */
package com.sankuai.ng.common.network;

import com.sankuai.ng.common.network.convert.ConverterFactory;
import com.sankuai.ng.common.network.interceptor.HeadersInterceptor;
import com.sankuai.ng.common.network.interceptor.LoggingInterceptor;
import com.sankuai.ng.common.network.interceptor.ParamsInterceptor;
import com.sankuai.ng.common.network.interceptor.SocketEofRetryInterceptor;
import com.sankuai.ng.common.threadpool.ThreadPools;
import com.sankuai.ng.commonutils.CollectionUtils;
import com.sankuai.ng.retrofit2.CallAdapter;
import com.sankuai.ng.retrofit2.Retrofit;

import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;

/**
 * retrofit请求实体创建工厂
 */

public final class RetrofitClientFactory {


    private static final int CONNECT_TIMEOUT_SECONDS = 15;
    private static final int READ_TIMEOUT_SECONDS = 60;
    private static final int WRITE_TIMEOUT_SECONDS = 60;

    private RetrofitClientFactory() {
    }

    public static Retrofit createRetrofit(NetworkProvider host) {
        if (host == null) {
            throw new IllegalArgumentException("provider == null");
        }

        Retrofit.Builder builder = new Retrofit.Builder();
        // Every client uses ConverterFactory.create(), so Thrift or JSON encoding is chosen per
        // call by annotations and types. Callbacks run on the shared ThreadPools executor.
        builder.callFactory(host.getCallFactory())
                .addConverterFactory(ConverterFactory.create())
                .callbackExecutor(ThreadPools.getExecutor())
                .baseUrl(host.getHost());

        for (CallAdapter.Factory callAdapterFactory : host.getCallAdapterFactoryList()) {
            builder.addCallAdapterFactory(callAdapterFactory);
        }


        // Interceptors are added in a fixed order: EOF retry, headers, params, then the provider's
        // custom list, its default list, and logging last.
        builder.addInterceptor(new SocketEofRetryInterceptor())
                .addInterceptor(new HeadersInterceptor(host))
                .addInterceptor(new ParamsInterceptor(host));

        if (!CollectionUtils.isEmpty(host.getCustomInterceptors())) {
            builder.addInterceptors(host.getCustomInterceptors());
        }
        if (!CollectionUtils.isEmpty(host.getDefaultInterceptors())) {
            builder.addInterceptors(host.getDefaultInterceptors());
        }
        builder.addInterceptor(new LoggingInterceptor());
        return builder.build();
    }


    /**
     * Default client: 15 s to connect, 60 s to read and write, its own connection pool, and OkHttp
     * retries on connection failure.
     */
    public static OkHttpClient createDefaultOkHttpClient() {
        return new OkHttpClient.Builder()
                .connectTimeout(CONNECT_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(READ_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(WRITE_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .connectionPool(new ConnectionPool())
                .retryOnConnectionFailure(true)
                .build();
    }

    /**
     * Like the default client, but with caller-given timeouts and retry on connection failure
     * turned off, so a failed attempt surfaces at once. Each call creates a new ConnectionPool.
     */
    public static OkHttpClient createOkHttpClient(int connectTimeout, int readTimeout, int writeTimeout, TimeUnit timeUnit) {
        return new OkHttpClient.Builder()
                .connectTimeout(connectTimeout, timeUnit)
                .readTimeout(readTimeout, timeUnit)
                .writeTimeout(writeTimeout, timeUnit)
                .connectionPool(new ConnectionPool())
                .retryOnConnectionFailure(false)
                .build();
    }
}
