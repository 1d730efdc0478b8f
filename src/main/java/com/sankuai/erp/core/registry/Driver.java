package com.sankuai.erp.core.registry;

import com.sankuai.erp.core.bean.DriverModel;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Driver 配置.
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Driver {

    /**
     * 对应机器型号.
     */
    DriverModel[] models() default {};


}
