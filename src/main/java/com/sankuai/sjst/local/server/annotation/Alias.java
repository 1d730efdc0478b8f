/*
 * Source-only method annotation listing alternative names; compilation discards it, so reflection
 * cannot read it.
 */
package com.sankuai.sjst.local.server.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.METHOD)
public @interface Alias {
    /**
     * 别名列表
     */
    String[] value() default "";

}
