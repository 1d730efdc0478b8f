/*
 * 标在页面类上，声明该页面的网络请求按哪种范围（MonitorScope）统计；只是声明，树中没有读取它的监控代码。
 */
package com.sankuai.erp.waiter.service.actions.scan;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Kept at runtime so the scope can be read by reflection, and allowed only on type declarations
 * such as page classes.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ActionNetMonitor {
    MonitorScope scope();
}
