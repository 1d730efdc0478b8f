/*
 * Marks a page opened for any path matching regex. CLASS retention hides it from runtime
 * reflection; exported and priority have matching fields in Route, where higher priority is tried
 * first.
 */
package com.sankuai.waimai.router.annotation;

import com.sankuai.waimai.router.core.h;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 正则路由注解：路径匹配 regex 的跳转都打开被注解的页面
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface RouterRegex {
    String regex();

    Class<? extends h>[] interceptors() default {};

    boolean exported() default false;

    int priority() default 0;
}
