/*
 * Page-table contract; lazyInit calls a on each instance found.
 */
package com.sankuai.waimai.router.common;

/**
 * 页面路由表：把各自的路径登记到 registry
 */
public interface e {
    void a(i registry);
}
