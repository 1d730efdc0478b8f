/*
 * Immutable description of one route: target, interceptor chain, exported flag and priority. A
 * null interceptor array becomes an empty one, so the handler can walk it by index with no null
 * check.
 */
package com.sankuai.waimai.router.common;

import com.sankuai.waimai.router.core.h;

/**
 * 一条登记的路由：目标（Activity 类名、Class 或 fragment.d）及其拦截器
 */
public final class Route {
    public final Object target;
    public final h[] interceptors;
    public final boolean exported;
    public final int priority;

    public Route(Object target, h[] interceptors, boolean exported, int priority) {
        this.target = target;
        this.interceptors = interceptors == null ? new h[0] : interceptors;
        this.exported = exported;
        this.priority = priority;
    }
}
