package com.sankuai.erp.core.registry;

import com.sankuai.erp.core.bean.DriverType;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Driver Type配置.
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Type {
    /**
     * 其下配置的机型对应的驱动类型.
     *
     * @return 对应驱动类型
     */
    DriverType driverType();
}
