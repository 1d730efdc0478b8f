package com.sankuai.erp.core.registry;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 指令执行相关的参数配置.
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface InstructionParams {
    /**
     * 指令超时的时间，默认5000ms.
     */
    int timeoutMillis() default 5 * 1000;

    /**
     * 指令分为多少批次执行，默认100批.
     */
    int batchSize() default 100;

    /**
     * 若批次执行指令超时，延时重试执行的时间间隔，默认2000ms.
     */
    int retryDelay() default 2000;
}
