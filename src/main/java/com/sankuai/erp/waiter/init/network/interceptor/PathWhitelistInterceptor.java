/*
 * Lets every request run normally and acts only when the rest of the chain throws. The failure is
 * logged and the request path is matched against a static list of patterns. A path that matches
 * none has its failure replaced by a NetworkException, which ConnectLostHandler turns into a
 * network-unavailable message. A whitelisted path rethrows the original exception unchanged.
 */
package com.sankuai.erp.waiter.init.network.interceptor;

import com.sankuai.erp.standard.logan.LoganUtils;
import com.sankuai.erp.waiter.init.network.utils.UrlPathMatcher;
import com.sankuai.ng.business.common.mobile.NetworkException;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.retrofit2.HttpUrl;
import com.sankuai.ng.retrofit2.Interceptor;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 针对接口 URL 的白名单限制拦截器
 */
public class PathWhitelistInterceptor implements Interceptor {

    public static final String TAG = "NetworkExceptionInterceptor";
    /**
     * 白名单URL列表
     */
    public static final List<String> whitelistPaths = new ArrayList<>();
    public static final UrlPathMatcher pathMatcher = new UrlPathMatcher();

    static {
        whitelistPaths.add("/**/api/v1/permissions/accounts/myself");
        whitelistPaths.add("/**/api/v1/devices/**");
        whitelistPaths.add("/**/api/v1/pois/query-core-info");
        whitelistPaths.add("/**/api/v1/cashier/login");
        whitelistPaths.add("/**/api/v1/cashier/logged/merchants");
        whitelistPaths.add("/**/api/v1/cashier/health-check");
        whitelistPaths.add("/**/api/v1/pushes/**");
        whitelistPaths.add("/**/api/v1/fingerprint");
    }

    @Override
    public com.sankuai.ng.retrofit2.raw.Response intercept(Interceptor.Chain chain) throws NetworkException, IOException {
        try {
            return chain.proceed(chain.request());
        } catch (Exception e) {
            Logger2.logException(e);
            // checkWhitelist runs before the rethrow, so for a non-listed path its
            // NetworkException escapes instead of e, and the original exception survives only in
            // the log.
            checkWhitelist(chain);
            throw e;
        }
    }

    private void checkWhitelist(Interceptor.Chain chain) {
        String path = HttpUrl.parse(chain.request().url()).encodedPath();
        for (String whitename : whitelistPaths) {
            if (pathMatcher.match(whitename, path)) {
                return;
            }
        }
        LoganUtils.e(TAG, String.format("HTTP 请求异常，path: %s 不在白名单，抛出 NetworkException", path));
        throw new NetworkException();
    }
}
