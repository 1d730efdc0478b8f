package com.sankuai.sjst.print.receipt.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.math.RoundingMode;

/**
 * 票据字段的输出格式：类型（金额、数字、时间、字符串）、格式串、小数位、舍入方式与空值时的默认值，
 * 由 Formater 在填充模板时读取
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.METHOD})
public @interface Output {
    /**
     * 输出类型
     */
    Type value() default Type.string;

    /**
     * 格式串（DecimalFormat、SimpleDateFormat 或 String.format 的格式），空为默认格式
     */
    String format() default "";

    /**
     * 小数位数，空时金额取 2 位、数字取 3 位
     */
    String scale() default "";

    /**
     * 舍入方式
     */
    RoundingMode round() default RoundingMode.HALF_UP;

    /**
     * 值为空时输出的默认值
     */
    String def() default "";
}
