/*
 * Defines a type-level counterpart of FieldDoc for the takeout API model classes. Its SOURCE
 * retention means it is discarded at compile time, so it never reaches bytecode or reflection.
 */
package com.sankuai.ng.waimai.sdk.api.bean;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 外卖接口模型的类型说明（仅文档用途）
 */
@Documented
@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.TYPE)
public @interface TypeDoc {

    /**
     * Because the element is named description, not value, a use must write description = "..."
     * explicitly.
     */
    String description() default "";
}
