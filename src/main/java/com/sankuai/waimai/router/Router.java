/*
 * Holds one root handler in a static field and forwards route starts to it. init must run before
 * startUri, which otherwise throws IllegalStateException, and lazyInit before init does nothing.
 * getAllServices reads the service registry directly and works without init.
 */
package com.sankuai.waimai.router;

import com.sankuai.waimai.router.common.DefaultRootUriHandler;
import com.sankuai.waimai.router.core.UriRequest;
import com.sankuai.waimai.router.service.g;

import java.util.List;

/**
 * 路由入口：init 设置根处理器，lazyInit 加载路由表，startUri 执行跳转，getAllServices 取服务实现
 */
public final class Router {

    /**
     * Replaced by every init call, so the last handler passed in is the one used.
     */
    private static DefaultRootUriHandler rootHandler;

    private Router() {
    }

    public static void init(DefaultRootUriHandler handler) {
        rootHandler = handler;
    }

    public static DefaultRootUriHandler getRootHandler() {
        return rootHandler;
    }

    public static void lazyInit() {
        if (rootHandler != null) {
            rootHandler.lazyInit();
        }
    }

    /**
     * 未 init 时抛 IllegalStateException
     */
    public static void startUri(UriRequest request) {
        if (rootHandler == null) {
            throw new IllegalStateException("Router.init has not been called");
        }
        rootHandler.startUri(request);
    }

    public static <T> List<T> getAllServices(Class<T> clazz) {
        return g.getAll(clazz);
    }
}
