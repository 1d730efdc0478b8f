/*
 * Marks a page class with its paths and interceptors. CLASS retention keeps it in the class file
 * but out of reach of reflection at run time.
 */
package com.sankuai.waimai.router.annotation;

import com.sankuai.waimai.router.core.h;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 页面路由注解：path 为页面路径，interceptors 为跳转前依次执行的拦截器。
 * 路由表已生成在 com.sankuai.waimai.router.generated 中
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface RouterPage {
    String[] path();

    Class<? extends h>[] interceptors() default {};
}
