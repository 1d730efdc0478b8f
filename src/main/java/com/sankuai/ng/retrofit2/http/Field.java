/*
 * Parameter annotation naming the form field that the argument's value fills; name is required and
 * encoded defaults to false.
 */
package com.sankuai.ng.retrofit2.http;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * HTTP表单字段映射的字段名和值
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface Field {
    String name();

    boolean encoded() default false;
}
