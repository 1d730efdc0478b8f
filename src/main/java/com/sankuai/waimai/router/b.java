/*
 * Short-name aliases for Router: a starts a request and b returns all service instances, each a
 * plain delegation with nothing added.
 */
package com.sankuai.waimai.router;

import com.sankuai.waimai.router.core.UriRequest;

import java.util.List;

/**
 * 路由入口的短名：a = Router.startUri，b = Router.getAllServices
 */
public final class b {

    private b() {
    }

    public static void a(UriRequest request) {
        Router.startUri(request);
    }

    public static <T> List<T> b(Class<T> clazz) {
        return Router.getAllServices(clazz);
    }
}
