/*
 * Wraps each request to time it and report one CatInfo to CatManager's reporter, whether the call
 * succeeds or throws. Subclasses supply the reported API name through convertUrl and the network
 * type through getEnv. The extra JSON holds that type plus the provider's Cat data. Each
 * constructor also records its provider in a static field, which isDebug reads.
 */
package com.sankuai.ng.common.network.interceptor;

import com.google.gson.JsonObject;
import com.sankuai.ng.business.common.monitor.cat.CatInfo;
import com.sankuai.ng.business.common.monitor.cat.CatManager;
import com.sankuai.ng.common.network.IConfigProvider;
import com.sankuai.ng.retrofit2.Interceptor;
import com.sankuai.ng.retrofit2.Request;
import com.sankuai.ng.retrofit2.raw.Response;

import java.io.IOException;
import java.util.Map;

/**
 * 接口监控拦截器（IConfigProvider 一代）：每次请求记一条 CatInfo 交给 CatManager 的上报器，不论成败各报一次。
 * 上报的地址由子类 convertUrl 归成固定的名字（本地服务的局域网 IP 各店不同），网络类型由 getEnv 给出，
 * 附加信息取自配置的 getCatExtraData。请求失败照常抛出
 */
public abstract class BaseEnvInterceptor implements Interceptor {

    /**
     * Code set on the record when proceeding throws. On success the HTTP status code is set
     * instead.
     */
    private static final int ERROR_CODE = 101020;

    /**
     * 最近建的拦截器所用的配置；isDebug 读它
     */
    private static volatile IConfigProvider latestProvider;

    protected final IConfigProvider configProvider;

    public BaseEnvInterceptor(IConfigProvider latestProvider) {
        this.configProvider = latestProvider;
        // Each new instance overwrites the shared field, so isDebug follows whichever interceptor
        // was built last.
        BaseEnvInterceptor.latestProvider = latestProvider;
    }

    public static boolean isDebug() {
        IConfigProvider provider = latestProvider;
        return provider != null && provider.isDebug();
    }

    public abstract String convertUrl(String url);

    public abstract int getEnv();

    @Override
    public Response intercept(Chain chain) throws IOException {
        CatInfo catInfo = new CatInfo();
        long start = System.currentTimeMillis();
        Request request = chain.request();
        catInfo.setApi(convertUrl(request.url()));
        try {
            Response response = chain.proceed(request);
            catInfo.setStatusCode(response.code());
            return response;
        } catch (IOException | RuntimeException e) {
            catInfo.setCode(ERROR_CODE);
            throw e;
        } finally {
            // This runs on both paths, so a failed call is still reported with its elapsed time
            // and extras before the exception leaves.
            catInfo.setCostTime((int) (System.currentTimeMillis() - start));
            catInfo.setExtra(buildExtra());
            CatManager.getInstance().getReporter().report(catInfo);
        }
    }

    private String buildExtra() {
        JsonObject object = new JsonObject();
        object.addProperty("network", getEnv());
        // A null provider or a null extra map leaves only the network entry; for example, getEnv
        // returning 1 gives {"network":1}.
        Map<String, String> extra = configProvider == null ? null : configProvider.getCatExtraData();
        if (extra != null) {
            for (Map.Entry<String, String> entry : extra.entrySet()) {
                object.addProperty(entry.getKey(), entry.getValue());
            }
        }
        return object.toString();
    }
}
