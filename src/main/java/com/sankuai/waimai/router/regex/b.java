/*
 * Keeps regex routes in two parallel lists that share indexes and are sorted by descending
 * priority at insert time, so match is a first-hit linear scan.
 */
package com.sankuai.waimai.router.regex;

import com.sankuai.waimai.router.common.Route;
import com.sankuai.waimai.router.core.h;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * 正则路由登记处：按 priority 从高到低匹配路径，同优先级按登记顺序
 */
public class b {

    private final List<Pattern> patterns = new ArrayList<>();
    private final List<Route> routes = new ArrayList<>();

    public void a(String regex, Object target, boolean exported, int priority, h... interceptors) {
        if (regex == null || target == null) {
            return;
        }
        Route route = new Route(target, interceptors, exported, priority);
        int index = 0;
        // Skips past every route whose priority is at least the new one: with priorities [5, 0], a
        // new 0 lands at index 2 and a new 3 at index 1, so equal priorities keep registration
        // order.
        while (index < routes.size() && routes.get(index).priority >= priority) {
            index++;
        }
        patterns.add(index, Pattern.compile(regex));
        routes.add(index, route);
    }

    /**
     * 整个路径匹配正则的第一条路由；没有则 null
     */
    public Route match(String path) {
        if (path == null) {
            return null;
        }
        for (int n = 0; n < patterns.size(); n++) {
            if (patterns.get(n).matcher(path).matches()) {
                return routes.get(n);
            }
        }
        return null;
    }
}
