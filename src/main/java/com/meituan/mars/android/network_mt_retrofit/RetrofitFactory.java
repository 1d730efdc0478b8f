/*
 * Builds Retrofit clients bound to one of three fixed base URLs over a caller-supplied call
 * factory; each public method only picks the URL and delegates to buildRetrofit, which yields null
 * instead of throwing.
 */
package com.meituan.mars.android.network_mt_retrofit;

import com.meituan.mars.android.libmain.utils.LogUtils;
import com.sankuai.meituan.retrofit2.Retrofit;
import com.sankuai.meituan.retrofit2.raw.RawCall;

public class RetrofitFactory {
    private static String apiUrl = "https://api.mobile.example/";

    private static String apiSecureUrl = "https://apimobile.example/";

    private static String configUrl = "http://config.mobile.example/";

    public static Retrofit createApiRetrofit(RawCall.Factory factory) {
        return buildRetrofit(factory, apiUrl);
    }

    public static Retrofit createApiSecureRetrofit(RawCall.Factory factory) {
        return buildRetrofit(factory, apiSecureUrl);
    }

    public static Retrofit createConfigRetrofit(RawCall.Factory factory) {
        return buildRetrofit(factory, configUrl);
    }

    /**
     * Returns null either when no factory is given or when building throws; the Throwable is
     * logged, so callers must null-check the result.
     */
    private static Retrofit buildRetrofit(RawCall.Factory factory, String url) {
        try {
            if (factory == null) {
                LogUtils.d("there is no callfactory has been set");
                return null;
            } else {
                return new Retrofit.Builder().baseUrl(url).callFactory(factory).build();
            }
        } catch (Throwable e) {
            LogUtils.log(RetrofitFactory.class, e);
        }
        return null;
    }
}
