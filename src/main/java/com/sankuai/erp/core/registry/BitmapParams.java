package com.sankuai.erp.core.registry;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 图形打印相关参数配置.
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface BitmapParams {
    /**
     * 单个Bitmap最大的字节数，默认值为5000.
     */
    int maxSize() default 5000;

    /**
     * 池大小，默认值为10.
     */
    int poolSize() default 10;

    /**
     * 获取Bitmap的超时时间，默认2000毫秒.
     */
    int timeoutMillis() default 2000;
}
