/*
 * Documented, source-only parameter annotation carrying one optional string value, empty by
 * default; compilation discards it.
 */
package com.sankuai.sjst.local.server.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.PARAMETER)
public @interface PathVariable {
    String value() default "";
}
