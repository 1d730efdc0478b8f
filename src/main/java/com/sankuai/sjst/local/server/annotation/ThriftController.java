/*
 * Source-only type marker with no members; compilation discards it entirely.
 */
package com.sankuai.sjst.local.server.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.TYPE)
public @interface ThriftController {
}
