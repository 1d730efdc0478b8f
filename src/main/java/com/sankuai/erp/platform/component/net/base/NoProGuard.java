package com.sankuai.erp.platform.component.net.base;

/**
 * 标记接口数据类：混淆时保留其类名与字段名（Gson 按字段名解析）。
 */
public @interface NoProGuard {
}
