/*
 * Prefixes every request URL's path with the gateway path from AppProperties, computing that
 * prefix once and reusing it.
 */
package com.sankuai.sjst.rms.ls.common.cloud.interceptor;

import com.sankuai.ng.retrofit2.HttpUrl;
import com.sankuai.ng.retrofit2.Request;
import com.sankuai.ng.retrofit2.o;
import com.sankuai.ng.retrofit2.raw.b;
import com.sankuai.sjst.local.server.config.config.AppProperties;

import java.io.IOException;

public class UrlPathInterceptor implements o {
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
    public b intercept(o.a chain) throws IOException {
        Request request = chain.a();
        HttpUrl httpUrl = HttpUrl.c(request.b());

        String basePath = getBasePath();
        // With basePath /api and httpUrl.l() giving /order/list, urlPath is /api/order/list; with
        // no gateway path configured it stays /order/list.
        String urlPath = basePath + httpUrl.l();
        HttpUrl newHttpUrl = httpUrl.u().k(urlPath).c();
        Request newRequest = request.a().url(newHttpUrl.toString()).build();
        return chain.a(newRequest);
    }

}
