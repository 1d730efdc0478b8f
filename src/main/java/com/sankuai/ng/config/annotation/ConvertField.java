/*
 * 字段转换标注：value 为源对象（云端/本地服务 TO）中的字段名；intTrue 用于 int -> boolean 的字段，
 * 源值等于 intTrue 时为 true。
 */
package com.sankuai.ng.config.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ConvertField {

    /**
     * 源字段名
     */
    String value() default "";

    /**
     * int 源值转 boolean 时表示“开”的值
     */
    int intTrue() default 1;
}
