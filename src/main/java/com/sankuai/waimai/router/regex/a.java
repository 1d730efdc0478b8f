/*
 * Regex-table contract; lazyInit calls a on each instance found.
 */
package com.sankuai.waimai.router.regex;

/**
 * 正则路由表：把各自的正则登记到 registry
 */
public interface a {
    void a(b registry);
}
