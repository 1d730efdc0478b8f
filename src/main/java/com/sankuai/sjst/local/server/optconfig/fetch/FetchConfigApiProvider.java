/*
 * Builds the option-config client: each query is a JSON POST of the wanted keys to the configured host, carrying the
 * app, device and session identity from PropertiesBuilder as headers, and the answer is read as OptConfigsResp. A
 * non-2xx answer or a network failure reaches the caller as an error.
 */
package com.sankuai.sjst.local.server.optconfig.fetch;

import com.sankuai.sjst.local.server.optconfig.fetch.to.OptConfigsResp;
import com.sankuai.sjst.local.server.optconfig.fetch.to.QueryOptConfigsReq;
import com.sankuai.sjst.local.server.optconfig.properties.PropertiesBuilder;
import com.sankuai.sjst.local.server.utils.GsonUtil;

import java.io.IOException;

import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class FetchConfigApiProvider {

    private static final String QUERY_PATH = "/api/v1/optconfig/query";
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private final PropertiesBuilder properties;
    /**
     * One client is shared by every query from this provider, so OkHttp can reuse its connection
     * pool.
     */
    private final OkHttpClient client = new OkHttpClient();

    public FetchConfigApiProvider(PropertiesBuilder properties) {
        this.properties = properties;
    }

    public FetchConfigApi getApi() {
        // fromCallable sends nothing until subscription, then runs the call on the subscribing
        // thread; a thrown IOException arrives as onError, and each new subscription sends a new
        // request.
        return req -> Observable.fromCallable(() -> query(req));
    }

    private OptConfigsResp query(QueryOptConfigsReq req) throws IOException {
        // The host is prefixed as is, and Request.Builder.url throws IllegalArgumentException if
        // the result is not an http or https URL; each header value goes through String.valueOf,
        // so int ids travel as decimal text and a null property as the text null.
        Request request = new Request.Builder()
                .url(properties.getHost() + QUERY_PATH)
                .header("swimlane", String.valueOf(properties.getSwimlane()))
                .header("appCode", String.valueOf(properties.getAppCode()))
                .header("versionCode", String.valueOf(properties.getVersionCode()))
                .header("versionName", String.valueOf(properties.getVersionName()))
                .header("deviceId", String.valueOf(properties.getDeviceId()))
                .header("masterDeviceId", String.valueOf(properties.getMasterDeviceId()))
                .header("unionId", String.valueOf(properties.getUnionId()))
                .header("brand", String.valueOf(properties.getBrand()))
                .header("model", String.valueOf(properties.getModel()))
                .header("merchantNo", String.valueOf(properties.getMerchantNo()))
                .header("token", String.valueOf(properties.getLoginToken()))
                .post(RequestBody.create(JSON, GsonUtil.t2Json(req)))
                .build();
        // The response is closed on every path, success or error, which releases its connection.
        try (Response response = client.newCall(request).execute()) {
            // Any non-2xx status or absent body becomes an IOException naming the code, e.g. "HTTP
            // 503".
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException("query opt configs: HTTP " + response.code());
            }
            // string() reads the whole body into memory; a blank body makes json2T return null.
            return GsonUtil.json2T(response.body().string(), OptConfigsResp.class);
        }
    }
}
