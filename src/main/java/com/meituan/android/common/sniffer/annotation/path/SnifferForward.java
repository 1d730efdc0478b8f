package com.meituan.android.common.sniffer.annotation.path;

import com.meituan.android.common.sniffer.annotation.type.SnifferCondition;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 方法级注解，标记业务链的前向点
 *
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface SnifferForward {

    /**
     * Api业务名
     *
     * @return business name
     */
    String business() default "default";

    /**
     * Api名称
     *
     * @return api name
     */
    String eventName();

    /**
     * Api版本号
     *
     * @return version
     */
    String tag() default "";

    /**
     * 配置额外key
     *
     * @return key
     */
    String description() default "";

    /**
     * 关注参数满足某一条件
     *
     * @return sniffer conditions
     */
    SnifferCondition[] conditions() default {};

    /**
     * 指向目标
     *
     * @return target
     */
    String target() default "";

    /**
     * 向后追踪的层数
     *
     * @return hops
     */
    int hops() default 1;

}
