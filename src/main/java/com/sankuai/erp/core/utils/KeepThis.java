/*
 * 标记混淆时需保留的类或成员（打印 SDK 的对外类型都带此注解）。
 */
package com.sankuai.erp.core.utils;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * CLASS retention keeps the marker in compiled class files, where keep rules can match it, but
 * reflection cannot see it at runtime.
 */
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE, ElementType.METHOD, ElementType.FIELD, ElementType.CONSTRUCTOR})
public @interface KeepThis {
}
