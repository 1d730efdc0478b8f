package com.sankuai.waimai.router.common;

import com.sankuai.waimai.router.core.h;

import java.util.HashMap;
import java.util.Map;

/**
 * 页面路由登记处：路径 -> 路由。uri 可写为 "/path" 或 c + "/path"
 */
public class i {

    /**
     * 页面路由的 scheme 与 host
     */
    public static final String c = "wm_router://page";

    private final Map<String, Route> routes = new HashMap<>();

    /**
     * 登记 path；target 为 Activity 类名、Class 或 fragment.d，重复登记时后者覆盖前者
     */
    public void a(String path, Object target, h... interceptors) {
        if (path == null || target == null) {
            return;
        }
        routes.put(path, new Route(target, interceptors, false, 0));
    }

    public Route get(String path) {
        return routes.get(path);
    }

    public int size() {
        return routes.size();
    }
}
