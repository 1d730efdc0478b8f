package com.sankuai.sjst.rms.ls.login.tracer;

import com.sankuai.sjst.rms.ls.common.monitor.tracer.TracerAction;
import com.sankuai.sjst.rms.ls.common.monitor.tracer.TracerType;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 登录埋点采集注解
 *
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface LoginTracer{
        /**
         * 登录模块埋点指标 
         */
        TracerAction action();
        /**
         * 埋点主类型
         */
        TracerType type() default TracerType.LOGIN_MODULE;

    }
