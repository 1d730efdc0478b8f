/*
 * 【替身】MSI 容器 SDK：标出 API 方法对外的名字和入参、出参类型，容器据此分发调用、解析入参。
 */
package com.meituan.msi.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface MsiApiMethod {

    String name();

    Class<?> request() default Void.class;

    Class<?> response() default Void.class;
}
