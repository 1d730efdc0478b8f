package com.sankuai.sjst.print.receipt.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 票据字段的隐藏（脱敏）规则：隐藏的范围、是否覆盖原字符以及替换符号，由 Formater 在输出时读取
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.METHOD})
public @interface Hide {
    /**
     * 范围
     */
    int[] value() default {};

    /**
     * 是否覆盖原字符
     */
    boolean cover() default true;

    /**
     * 替换符号
     */
    String string() default "*";
}
