package com.sankuai.erp.core.registry;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 连接相关的参数配置.
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface ConnectionParams {
    /**
     * 连接池大小，默认200个连接.
     */
    int poolSize() default 200;

    /**
     * 连接池等待空闲连接的时间，默认为4000ms.
     */
    int waitTimeout() default 4000;

    /**
     * 连接池建立连接的时间，默认3000ms.
     */
    int connectTimeout() default 3000;

    /**
     * 通讯口读操作的等待时间，默认2000ms.
     */
    int readTimeout() default 2000;

    /**
     * 通讯口写操作的等待时间，默认3000ms.
     */
    int writeTimeout() default 3000;

    /**
     * 连接池创建连接重试的时间间隔，默认1500ms.
     */
    int retryDelay() default 1500;
}
