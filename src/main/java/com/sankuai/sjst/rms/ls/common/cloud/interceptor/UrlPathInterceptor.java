/*
 * Prefixes every request URL's path with the gateway path from AppProperties, computing that
 * prefix once and reusing it.
 */
package com.sankuai.sjst.rms.ls.common.cloud.interceptor;

import com.sankuai.ng.retrofit2.HttpUrl;
import com.sankuai.ng.retrofit2.Request;
import com.sankuai.ng.retrofit2.Interceptor;
import com.sankuai.ng.retrofit2.raw.Response;
import com.sankuai.sjst.local.server.config.config.AppProperties;

import java.io.IOException;

public class UrlPathInterceptor implements Interceptor {
    /**
     * Lazily filled cache: null means not yet computed, and once set it is never recomputed, so
     * later gateway changes are not seen.
     */
    String basePath = null;

    public String getBasePath() {
        if (basePath == null) {
            basePath = AppProperties.getInstance().getGateway().getPath();
            // 获取为null时,赋值为空
            if (basePath == null) {
                basePath = "";
            } else {
                // All slashes are removed and a single leading one is added, so api/ becomes /api
                // and a/b becomes /ab.
                basePath = "/" + basePath.replace("/", "");
            }
        }
        return basePath;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl httpUrl = HttpUrl.parse(request.url());

        String basePath = getBasePath();
        // With basePath /api and httpUrl.encodedPath() giving /order/list, urlPath is /api/order/list; with
        // no gateway path configured it stays /order/list.
        String urlPath = basePath + httpUrl.encodedPath();
        HttpUrl newHttpUrl = httpUrl.newBuilder().encodedPath(urlPath).build();
        Request newRequest = request.newBuilder().url(newHttpUrl.toString()).build();
        return chain.proceed(newRequest);
    }

}
