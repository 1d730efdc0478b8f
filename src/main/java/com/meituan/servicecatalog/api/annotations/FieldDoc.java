/*
 * Documents one field of a type: descriptive text, examples, allowed values, requiredness, default
 * value, length limit, deprecation note and nested extensions. Every member has a default, so a
 * bare @FieldDoc is legal. The defaults act as "unset" markers: empty strings and arrays,
 * Requiredness.NONE, Object.class for type and Long.MIN_VALUE for maxLength. constraint is the one
 * string member whose default is non-empty text, meaning no constraint. It is kept in class files
 * only.
 */
package com.meituan.servicecatalog.api.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 目前主要是用于 Thrift 场景
 */
@Retention(RetentionPolicy.CLASS)
@Documented
public @interface FieldDoc {
    /**
     * 属性描述信息，Thrift 场景下是用于 Field 的描述信息
     */
    String description() default "";

    /**
     * Empty by default. Nothing in this annotation ties this list to the single type() member
     * below.
     */
    Class<?>[] types() default {};

    /**
     * 属性示例，主要用于对于属性数据格式的展示
     */
    String[] example() default {};

    /**
     * 属性备注
     */
    String remark() default "";

    /**
     * 属性约束条件
     */
    String constraint() default "无约束";

    /**
     * 列举所有可选值列表（如枚举型属性需要标出）
     */
    String[] values() default {};

    String alias() default "";

    String since() default "";

    String version() default "";

    /**
     * 扩展信息
     */
    ExtensionDoc[] extensions() default {};

    /**
     * 是否必填
     */
    Requiredness requiredness() default Requiredness.NONE;

    /**
     * 属性默认值
     */
    String defaultValue() default "";

    /**
     * 如果类型是字符串，则描述其最大值
     */
    long maxLength() default Long.MIN_VALUE;

    /**
     * 属性已废弃时的说明（改用哪个属性）；空表示未废弃
     */
    String deprecated() default "";

    /**
     * 属性名
     */
    String name() default "";

    /**
     * 属性类型
     */
    Class<?> type() default Object.class;

    /**
     * 取值规则说明
     */
    String rule() default "";
}
