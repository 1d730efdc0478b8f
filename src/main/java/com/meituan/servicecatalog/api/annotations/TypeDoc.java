/*
 * Type-level annotation that documents a data type. It holds prose, a category, aliases, authors,
 * version data and per-field FieldDoc entries, plus extensions. Every member is defaulted, and
 * category falls back to TypeCategory.CLASS. It is kept in class files only.
 */
package com.meituan.servicecatalog.api.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 类型描述
 */
@Retention(RetentionPolicy.CLASS)
@Documented
@Target(ElementType.TYPE)
public @interface TypeDoc {

    /**
     * 类型描述
     */
    String description() default "";

    /**
     * 摘要描述
     */
    String summary() default "";

    /**
     * 类型分类，可以为枚举类（Enum）、联合类（Union）、消息类（Message）等
     */
    TypeCategory category() default TypeCategory.CLASS;

    /**
     * 类型备注
     */
    String remark() default "";

    /**
     * 类型示例
     */
    String example() default "";

    /**
     * 从哪个版本开始存在
     */
    String since() default "";

    /**
     * 类型作者
     */
    String author() default "";

    /**
     * 类型名称的别名列表
     */
    String[] aliases() default {};

    /**
     * 参数值
     */
    FieldDoc[] fields() default {};

    /**
     * 扩展信息
     */
    ExtensionDoc[] extensions() default {};

    /**
     * Numeric identifier. If omitted, it reads as Long.MIN_VALUE, which cannot be told apart from
     * an explicit Long.MIN_VALUE.
     */
    long id() default Long.MIN_VALUE;

    /**
     * 类型名
     */
    String name() default "";

    /**
     * 作者列表
     */
    String[] authors() default {};

    /**
     * 版本说明
     */
    String version() default "";
}
