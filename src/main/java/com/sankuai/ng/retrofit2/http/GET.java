package com.sankuai.ng.retrofit2.http;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 发送GET请求，URL由方法发送指定Path构成，
 * 可以使用{@link Path @Path}定义替换{@link Path}.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface GET {
    /**
     * URL的相对或绝对路径，可以包括
     * 查询参数。
     */
    String value() default "";
}
