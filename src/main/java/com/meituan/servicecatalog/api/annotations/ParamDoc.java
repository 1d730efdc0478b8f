package com.meituan.servicecatalog.api.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 参数
 * 目前主要是用于 Thrift 场景
 */
@Retention(RetentionPolicy.CLASS)
@Documented
public @interface ParamDoc {

    /**
     * 参数描述
     */
    String description() default "";

    /**
     * 参数类型列表，对于泛型类型可以设置多个 class
     */
    Class<?>[] types() default {};

    /**
     * 参数示例
     */
    String[] example() default {};

    /**
     * 参数备注
     */
    String remark() default "";

    /**
     * 约束条件
     */
    String constraint() default "无约束";

    /**
     * 列举所有可选值列表（如枚举型属性需要标出）
     */
    String[] values() default {};

    /**
     * 扩展信息
     */
    ExtensionDoc[] extensions() default {};

    /**
     * 是否必填
     */
    Requiredness requiredness() default Requiredness.NONE;

    /**
     * 参数默认值
     */
    String defaultValue() default "";

    /**
     * 参数类型
     */
    ParamType paramType() default ParamType.ORDINARY_PARAM;

    /**
     * 如果类型是字符串，则描述其最大值
     */
    long maxLength() default Long.MIN_VALUE;

    /**
     * 参数名
     */
    String name() default "";

    /**
     * 参数类型
     */
    Class<?> type() default Object.class;
}
