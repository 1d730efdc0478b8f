/*
 * Type-only marker; lacking @Retention, it stays in class files only.
 */
package com.sankuai.sjst.local.server.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
public @interface RestController {
}
