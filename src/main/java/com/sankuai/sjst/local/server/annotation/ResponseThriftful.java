/*
 * Source-only method flag defaulting to true; compilation discards it, so runtime reflection never
 * sees it.
 */
package com.sankuai.sjst.local.server.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 返回thrift指令
 */
@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.METHOD)
public @interface ResponseThriftful {
    boolean value() default true;
}
