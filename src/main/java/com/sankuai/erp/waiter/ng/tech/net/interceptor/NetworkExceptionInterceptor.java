/*
 * Lets each request proceed down the chain. If that fails, it logs the exception and judges the
 * request by its path: a path matching a whitelist pattern makes intercept return null in place of
 * a response, and any other path throws NetworkException. The whitelist and its UrlPathMatcher are
 * static and filled once when the class loads; intercept and checkWhitelist only read them.
 */
package com.sankuai.erp.waiter.ng.tech.net.interceptor;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.standard.logan.LoganLogger;
import com.sankuai.erp.waiter.init.network.utils.UrlPathMatcher;
import com.sankuai.ng.retrofit2.HttpUrl;
import com.sankuai.ng.retrofit2.Interceptor;
import com.sankuai.ng.retrofit2.raw.Response;

import java.util.ArrayList;
import java.util.List;

public class NetworkExceptionInterceptor implements Interceptor {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = "NetworkExceptionInterceptor";
    /**
     * Path patterns compared with the encoded request path. A match stops a failed request from
     * turning into NetworkException.
     */
    private static final List<String> whitelist;
    private static final UrlPathMatcher pathMatcher;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "9fbc52531aa0c019294600e4f5e4ee85", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "9fbc52531aa0c019294600e4f5e4ee85", new Class[0], Void.TYPE);
            // the patch takes over, the fields stay unset
            whitelist = null;
            pathMatcher = null;
        } else {
            // All eight patterns are added during class initialisation, so the list is complete
            // before any intercept call can read it.
            whitelist = new ArrayList();
            pathMatcher = new UrlPathMatcher();
            whitelist.add("/**/api/v1/permissions/accounts/myself");// 获取当前帐号权限
            whitelist.add("/**/api/v1/devices/**");// 设备相关 API
            whitelist.add("/**/api/v1/pois/query-core-info");// 获取门店信息
            whitelist.add("/**/api/v1/cashier/login");// 登录相关
            whitelist.add("/**/api/v1/cashier/logged/merchants");// 已登录帐号的门店列表
            whitelist.add("/**/api/v1/cashier/health-check");// 获取 Server 是否存活
            whitelist.add("/**/api/v1/pushes/**");// 推送相关
            whitelist.add("/**/api/v1/fingerprint");// 设备指纹相关
        }
    }

    public NetworkExceptionInterceptor() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1a3924b4cb3428fcb47af863b350763b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1a3924b4cb3428fcb47af863b350763b", new Class[0], Void.TYPE);
        }
    }

    @Override // com.sankuai.ng.retrofit2.Interceptor
    public Response intercept(Interceptor.Chain chain) throws NetworkException {
        if (PatchProxy.isSupport(new Object[]{chain}, this, changeQuickRedirect, false, "89051f5b3e662e86a949fd796032b1fa", 4611686018427387904L, new Class[]{Interceptor.Chain.class}, Response.class)) {
            return (Response) PatchProxy.accessDispatch(new Object[]{chain}, this, changeQuickRedirect, false, "89051f5b3e662e86a949fd796032b1fa", new Class[]{Interceptor.Chain.class}, Response.class);
        }
        // Any Exception from proceed is caught, not only I/O errors. checkWhitelist then either
        // returns, so this method returns null, or throws NetworkException out of the catch block
        // to the caller.
        try {
            return chain.proceed(chain.request());
        } catch (Exception e) {
            LoganLogger.logException(e);
            checkWhitelist(chain);
            return null;
        }
    }

    private void checkWhitelist(Interceptor.Chain chain) {
        if (PatchProxy.isSupport(new Object[]{chain}, this, changeQuickRedirect, false, "71da3cf4a017dc73a5d54ed2b6983107", 4611686018427387904L, new Class[]{Interceptor.Chain.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{chain}, this, changeQuickRedirect, false, "71da3cf4a017dc73a5d54ed2b6983107", new Class[]{Interceptor.Chain.class}, Void.TYPE);
            return;
        }
        // The encoded path is used, so percent-escapes stay as they are during comparison and the
        // host and query play no part. For example, a failed request to
        // "/x/api/v1/cashier/login?a=1" is tested as "/x/api/v1/cashier/login".
        String path = HttpUrl.parse(chain.request().url()).encodedPath();
        // The first matching pattern ends the check. Order only affects how many patterns are
        // tried, not the result.
        for (String str : whitelist) {
            if (pathMatcher.match(str, path)) {
                return;
            }
        }
        LoganLogger.error(TAG, String.format("HTTP 请求异常，path: %s 不在白名单，抛出 NetworkException", path));
        // The exception carries no message or cause, so the original failure is visible only in
        // the log written by intercept.
        throw new NetworkException();
    }

    /**
     * Unchecked, so callers of the interceptor chain are not forced to catch it.
     */
    public static class NetworkException extends RuntimeException {
        public static ChangeQuickRedirect changeQuickRedirect;

        public NetworkException() {
        }
    }
}
