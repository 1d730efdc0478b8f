/*
 * Fetches the swimlane list for a platform over HTTP and turns each returned swimlane into an
 * EnvConfig. The static block registers a network provider under the key "swimlaneApi", the key
 * SwimlaneApi is annotated with, so NetworkManager.getService can build that interface on the
 * first request. Each swimlane's host map becomes its config items. The callback receives a list
 * on both success and failure, never null.
 */
package com.sankuai.ng.common.env;

import com.google.gson.JsonElement;
import com.sankuai.ng.common.env.bean.EnvConfig;
import com.sankuai.ng.common.env.bean.SwimlaneResult;
import com.sankuai.ng.common.network.LazyRetrofitService;
import com.sankuai.ng.common.network.NetworkManager;
import com.sankuai.ng.common.network.NetworkProvider;
import com.sankuai.ng.common.network.RetrofitClientFactory;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.retrofit2.Call;
import com.sankuai.ng.retrofit2.CallAdapter;
import com.sankuai.ng.retrofit2.Callback;
import com.sankuai.ng.retrofit2.Interceptor;
import com.sankuai.ng.retrofit2.Response;
import com.sankuai.ng.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.sankuai.ng.retrofit2.callfactory.okhttp3.OkHttpCallFactory;
import com.sankuai.ng.retrofit2.raw.RawCall;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class SwimlaneHelper {

    static {
        // Runs once when the class is initialized, which happens before requestSwimlanes executes,
        // so the service is registered before it is looked up.
        NetworkManager.registerFactory("swimlaneApi", new LazyRetrofitService(new SwimlaneNetworkConfig()));
    }


    private SwimlaneHelper() {

    }

    /**
     * Arguments are checked synchronously and throw IllegalArgumentException; the call is then
     * enqueued and the result arrives later on the callback.
     */
    public static void requestSwimlanes(PlatformType platformType, final SwimlaneCallback callback) {
        if (platformType == null) {
            throw new IllegalArgumentException("platformType == null");
        }
        if (callback == null) {
            throw new IllegalArgumentException("callback == null");
        }

        NetworkManager.getService(SwimlaneApi.class)
                .getDomain(platformType.getName())
                .enqueue(new Callback<SwimlaneResult>() {
                    @Override
                    public void onResponse(Call<SwimlaneResult> call, Response<SwimlaneResult> response) {
                        // 0 解析结果
                        List<EnvConfig> result = new ArrayList<>();
                        // A null, unsuccessful or bodyless response leaves result empty, so the
                        // callback gets an empty list instead of an error.
                        if (response != null
                                && response.isSuccessful()
                                && response.body() != null) {
                            List<SwimlaneResult.SwimlaneData> allData = response.body().data;
                            if (allData != null) {
                                for (SwimlaneResult.SwimlaneData data : allData) {
                                    if (data == null) {
                                        continue;
                                    }

                                    // The config is added before its hosts are read, so a swimlane
                                    // with no hosts map still appears, with an empty configList.
                                    EnvConfig envConfig = new EnvConfig();
                                    result.add(envConfig);

                                    envConfig.feature = data.feature;
                                    envConfig.author = data.author;
                                    // Only an env of exactly "dev" maps to DEV; any other value,
                                    // null included, becomes TEST.
                                    if (StringUtils2.equals("dev", data.env)) {
                                        envConfig.appEnv = AppEnv.DEV;
                                    } else {
                                        envConfig.appEnv = AppEnv.TEST;
                                    }

                                    envConfig.configList = new ArrayList<>();
                                    if (data.hosts == null) {
                                        continue;
                                    }
                                    for (Map.Entry<String, JsonElement> entry : data.hosts.entrySet()) {
                                        JsonElement value = entry.getValue();
                                        // Null, JSON-null and nested-object values are skipped;
                                        // example: hosts {"a":"u1","b":{}} yields one item with
                                        // uniqueKey "a", url "u1" and the swimlane of that data
                                        // entry.
                                        if (value == null || value.isJsonNull() || value.isJsonObject()) {
                                            continue;
                                        }
                                        EnvConfig.Config item = new EnvConfig.Config();
                                        envConfig.configList.add(item);
                                        item.uniqueKey = entry.getKey();
                                        item.url = entry.getValue().getAsString();
                                        item.swimlane = data.swimlane;
                                    }
                                }
                            }
                        }

                        // 1 回调结果
                        callback.onResult(result);
                    }

                    @Override
                    public void onFailure(Call<SwimlaneResult> call, Throwable t) {
                        // Transport failures also answer with an empty list; this one is
                        // immutable, unlike the list passed on a response.
                        callback.onResult(Collections.<EnvConfig>emptyList());
                    }
                });
    }

    /**
     * Network settings used only for the swimlane service: an RxJava2 call adapter, an OkHttp call
     * factory over the default client, and no extra headers, params or interceptors.
     */
    private static final class SwimlaneNetworkConfig implements NetworkProvider {
        @Override
        public List<CallAdapter.Factory> getCallAdapterFactoryList() {
            List<CallAdapter.Factory> factories = new ArrayList<>();
            factories.add(RxJava2CallAdapterFactory.create());
            return factories;
        }

        @Override
        public RawCall.Factory getCallFactory() {
            return OkHttpCallFactory.create(RetrofitClientFactory.createDefaultOkHttpClient());
        }

        @Override
        public HashMap<String, String> getHeaders() {
            return new HashMap<>();
        }

        @Override
        public HashMap<String, String> getParams() {
            return new HashMap<>();
        }

        @Override
        public List<Interceptor> getCustomInterceptors() {
            return Collections.emptyList();
        }

        @Override
        public List<Interceptor> getDefaultInterceptors() {
            return Collections.emptyList();
        }

        @Override
        public long getCurrentTime() {
            return 0;
        }

        @Override
        public String getHost() {
            // Fixed host for the swimlane service, used with the /get_domain path declared in
            // SwimlaneApi.
            return "http://swimlane.example";
        }

        @Override
        public boolean isDebug() {
            return false;
        }

        @Override
        public boolean isUseShark() {
            return false;
        }
    }

}
