/*
 * Keeps the running HttpServer in a volatile static field, visible across threads.
 */
package com.sankuai.sjst.local.sever.http;

/**
 * 持有当前运行的 HttpServer，供监控等模块取用
 */
public class HttpServerBootStrap {

    public static volatile HttpServer httpServer;

    private HttpServerBootStrap() {
    }
}
